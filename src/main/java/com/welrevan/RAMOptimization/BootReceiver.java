/*
 * Reapplies stored kernel memory settings when a broadcast arrives, or resets the swap state when
 * the boot option is off. With "boot" set, it opens one root shell and echoes each value kept in
 * "myPrefs" into its lowmemorykiller or /proc/sys/vm file. Then, if a swap size other than "0" is
 * stored, a second shell creates, formats and enables a swap file under external storage.
 * Otherwise it deletes that file and stores reset values in both preference sets. Each shell is
 * fed its commands and then "exit", and the receiver waits for it to end.
 */
package com.welrevan.RAMOptimization;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

public class BootReceiver extends BroadcastReceiver 
{
	/**
	 * Keys in "myPrefs" for the stored kernel values. onReceive maps each key to the file it is
	 * written to.
	 */
	private final String ADJ = "adj";
	private final String LMK = "lmk";
	private final String SWP = "swp";
	private final String VCP = "vcp";
	private final String DEC = "dec";
	private final String DWC = "dwc";
	private final String DRA = "dra";
	private final String DBR = "dbr";
	private final String DRC = "drc";
	/**
	 * Key for the swap size in MB, stored as a string. "0" means no swap file.
	 */
	private final String swapFile = "swap_file";
	private final String activeOption = "active_option";
	
	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) 
	{	
		boolean prefBoot;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefBoot = prefs.getBoolean("boot", false);
		
		boolean prefLauncher;
		prefLauncher = prefs.getBoolean("launcher", false);
		
		SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		// The default "0" makes a key that was never set behave as "no swap file".
		String prefSwapFile = myPrefs.getString(swapFile, "0");
		
		if(prefBoot == true)	//Linux kernel settings
		{
			try 
	        {
				// One su process receives every write. The commands run in order, and the final
				// exit ends the shell so that waitFor can return.
				Process process = Runtime.getRuntime().exec("su");	
	           	DataOutputStream os = new DataOutputStream(process.getOutputStream());
	           	// Unless "launcher" is set, the stored adj string is written. With it set, the
	           	// fixed list below is written instead.
	           	if(prefLauncher == false)
	           	{
	           		// An unset key gives "", so echo writes an empty line into that file.
	           		os.writeBytes("echo \"" + myPrefs.getString(ADJ, "") + "\" > /sys/module/lowmemorykiller/parameters/adj\n");  
	           	}
	           	else
	           	{
	           		os.writeBytes("echo '0,2,5,7,14,15' > /sys/module/lowmemorykiller/parameters/adj\n");
				}
	           	os.writeBytes("echo \"" + myPrefs.getString(LMK, "") + "\" > /sys/module/lowmemorykiller/parameters/minfree\n");  
	           	os.writeBytes("echo \"" + myPrefs.getString(SWP, "") + "\" > /proc/sys/vm/swappiness\n");  
	           	os.writeBytes("echo \"" + myPrefs.getString(VCP, "") + "\" > /proc/sys/vm/vfs_cache_pressure\n");  
	           	os.writeBytes("echo \"" + myPrefs.getString(DEC, "") + "\" > /proc/sys/vm/dirty_expire_centisecs\n");  
	           	os.writeBytes("echo \"" + myPrefs.getString(DWC, "") + "\" > /proc/sys/vm/dirty_writeback_centisecs\n"); 
	           	os.writeBytes("echo \"" + myPrefs.getString(DRA, "") + "\" > /proc/sys/vm/dirty_ratio\n");  
	           	os.writeBytes("echo \"" + myPrefs.getString(DBR, "") + "\" > /proc/sys/vm/dirty_background_ratio\n");  
	           	os.writeBytes("echo \"" + myPrefs.getString(DRC, "") + "\" > /proc/sys/vm/drop_caches\n");  
	           	// exit closes the root shell. Without it the shell would keep waiting for input
	           	// and waitFor below would not return.
	           	os.writeBytes("exit\n");  
	           	os.flush();
	           	try 
	                {
	                    process.waitFor();
	                }
	                catch (InterruptedException e) 
	                {
	                    e.printStackTrace();
	                }           	
	        } 
			catch (IOException ex) 
	        {
	            ex.printStackTrace();
	        }        
			
			if(prefSwapFile.equals("0") == false)	//Swap file in external storage
			{
				// The stored size must parse as an int. Any other string makes parseInt throw, and
				// this line sits outside the try, so no catch here handles it.
				int swapSize = Integer.parseInt(prefSwapFile);
				try 
		        {
					// Turns MB into 1 KiB blocks for dd. For example, "256" becomes count=262144
					// with bs=1024, which is 256 MiB of zeros.
					swapSize = swapSize * 1024;
		           	Process process = Runtime.getRuntime().exec("su");	
		           	DataOutputStream os = new DataOutputStream(process.getOutputStream());
		           	// The order matters: the file is filled with zeros, formatted as swap, limited
		           	// to owner read and write, and only then enabled.
		           	os.writeBytes("dd if=/dev/zero of=" + Environment.getExternalStorageDirectory().toString() + "/rammanager/swapfile bs=1024 count=\"" + swapSize + "\"\n");	
		           	os.writeBytes("mkswap " + Environment.getExternalStorageDirectory().toString() + "/rammanager/swapfile\n");  
		           	os.writeBytes("chmod 0600 " + Environment.getExternalStorageDirectory().toString() + "/rammanager/swapfile\n");  
		           	os.writeBytes("swapon " + Environment.getExternalStorageDirectory().toString() + "/rammanager/swapfile\n");  
		           	os.writeBytes("exit\n");  
		           	os.flush();
		           	try 
		                {
		                    process.waitFor();
		                }
		                catch (InterruptedException e) 
		                {
		                    e.printStackTrace();
		                }           	
		        } 
				catch (IOException ex) 
		        {
		            ex.printStackTrace();
		        }
			}
		}
		else // Back to the default settings
		{
			// The result of delete is ignored. Setting the stored size back to "0" makes later
			// runs skip swap creation.
			final File file = new File(Environment.getExternalStorageDirectory().toString() + "/rammanager/swapfile");
			file.delete();
			myPrefs.edit().putString(swapFile, "0").commit();
			// Each edit() is committed on its own and synchronously, so both values are on disk
			// before the receiver returns.
			myPrefs.edit().putString(activeOption, "8").commit();
			// Clearing "launcher" stops the fixed adj list from being used on the next run.
			prefs.edit().putBoolean("launcher", false).commit();
		}
	}
}
