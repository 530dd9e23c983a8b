/*
 * Shows RAM usage as a pie chart next to the text of /proc/meminfo, refreshing while the screen is
 * in front. getMemInfo reads /proc/meminfo through a root shell and stores the total in MB and the
 * remaining lines in "myPrefs". The views are filled from those stored values plus the available
 * memory reported by ActivityManager, and updateView redraws the two-slice chart. onResume starts
 * a background loop that repeats the read about every 300 ms and publishes progress to refresh the
 * views, and onPause sets the flag that ends that loop.
 */
package com.welrevan.RAMOptimization;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MemoryInfoActivity extends Activity {

	private TextView textMemInfo;
	private TextView textFreeMem;
	private TextView textUsedMem;
	/**
	 * Keys in "myPrefs": memInfo holds the meminfo text without its first line, and maxMem holds
	 * the total in MB.
	 */
	private final String memInfo = "meminfo";
	private final String maxMem = "max_mem";
	
	/**
	 * Loop-stop flag. false keeps the background loop running and true ends it after its current
	 * pass. onResume clears it and onPause sets it.
	 */
	private boolean runTask = false;
	/**
	 * Reused by updateView, which clears it and then adds one gray slice for free memory and one
	 * white slice for used memory.
	 */
	List<PieChartItem> PieData = new ArrayList<PieChartItem>(0);
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mem_info); 
         
        // Runs on AsyncTask's serial executor, ahead of the task that onResume starts, so the main
        // thread never waits for su. The views below show the values stored last until that task's
        // first pass refreshes them.
        AsyncTask.execute(new Runnable() {
        	public void run() {
        		getMemInfo();	//read /proc/meminfo
        	}
        });
                                
        SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        textMemInfo = (TextView)findViewById(R.id.text_mem_info);
        textFreeMem = (TextView)findViewById(R.id.text_free_mem);
        textUsedMem = (TextView)findViewById(R.id.text_used_mem);
        // On the very first start these reads return 0 and "", until getMemInfo has stored real
        // values.
        int prefMaxMem = myPrefs.getInt(maxMem, 0);
        textMemInfo.setText(myPrefs.getString(memInfo, ""));
        
      //get free RAM
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
	    ActivityManager activityMgr = (ActivityManager)this.getSystemService(Activity.ACTIVITY_SERVICE);
	    activityMgr.getMemoryInfo( memoryInfo );
	    // availMem is in bytes, and dividing by 1048576 gives whole MB. For example, 1572864000
	    // bytes becomes 1500.
	    long freeMem = memoryInfo.availMem / 1048576L;
	     
	    updateView((int)freeMem, prefMaxMem);
		// Used memory is the total minus the available memory, for example 2000 - 1500 = 500 MB.
		// While maxMem is still 0, the result is the negative of the free memory.
		int usedMem = prefMaxMem - (int)(freeMem);	    
	    
	    textFreeMem.setText("\u53ef\u7528\u5185\u5b58: "+(int)(freeMem)+" MB");
        textUsedMem.setText("\u5df2\u7528\u5185\u5b58: "+usedMem+" MB");
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		// Cleared before the task starts, so a flag left set by an earlier onPause doesn't stop
		// the new loop at once.
		runTask = false;
		new memoryInfoTask().execute();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The loop checks the flag only at the top of each pass, so one more read and refresh can
		// happen after pausing.
		runTask = true;
	}
	
	/**
	 * Rebuilds the chart from scratch on every call. It refills PieData, draws a MemoryPieView
	 * into a new bitmap sized from the screen width, and replaces the image held by the mem_pie
	 * layout.
	 */
	protected void updateView(int setFreeMem, int setMaxMem)
	{		
		int usedMem = setMaxMem - setFreeMem;
		
		PieData.clear();
		for(int i = 0; i < 2; i++)
		{
			PieChartItem item = new PieChartItem();
			if(i == 0)
			{
				item.count = setFreeMem;
				item.color = Color.GRAY;
			}
			else
			{
				item.count = usedMem;
				item.color = Color.WHITE;
			}
			PieData.add(item);
		}
		
		int background = Color.TRANSPARENT;
		
		int overlayId = R.drawable.pie_okraj;
		
		DisplayMetrics dMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
		int width = dMetrics.widthPixels;
		// The 300 px size is kept only when the orientation is neither portrait nor landscape.
		double size = 300.0;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
        	double factor = 1.7;
        	// For example, a width of 1080 in portrait gives 1080 / 1.7, about 635 px, and a width
        	// of 2400 in landscape gives 2400 / 2.5 = 960 px.
        	size = width / factor;       	
	    } 
        else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) 
        {
        	double factor = 2.5;
        	size = width / factor;
	    }
        
		Bitmap mBackgroundImage = Bitmap.createBitmap((int)size, (int)size, Bitmap.Config.ARGB_8888);
		MemoryPieView PieChartView = new MemoryPieView(this);                      
		PieChartView.setGeometry((int)size, (int)size, 10, 10, 10, 10, overlayId);                         
		PieChartView.setSkinParams( background);                         
		PieChartView.setData(PieData, setMaxMem);                         
		PieChartView.invalidate();                         
		
		Canvas mCanvas = new Canvas(mBackgroundImage);                             
		// The view is never attached to a layout. draw renders it straight onto the bitmap's
		// canvas, and that bitmap is what gets shown.
		PieChartView.draw(mCanvas);                         
		
		ImageView mImageView = new ImageView(this);                         
		mImageView.setBackgroundColor(background);                         
		mImageView.setImageBitmap(mBackgroundImage);                        
		LinearLayout TargetPieView = (LinearLayout)findViewById(R.id.mem_pie);                                
		// Removing the old children first keeps exactly one chart image in the layout across
		// repeated refreshes.
		TargetPieView.removeAllViews();                         
		TargetPieView.addView(mImageView);
	}
	
	/**
	 * Blocks until the root shell exits and then parses its output, so both callers run it off the
	 * main thread.
	 */
	protected void getMemInfo()	//read /proc/meminfo
	{
		SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		Process process = null;
		try 
        {
	    	process = Runtime.getRuntime().exec("su");
			DataOutputStream dOS = new DataOutputStream(process.getOutputStream());
			// awk prints only the first line, so the output begins with MemTotal and is followed
			// by the whole file, whose first line is MemTotal again.
			dOS.writeBytes("awk 'NR==1' /proc/meminfo\n");
			dOS.writeBytes("cat /proc/meminfo\n");
			dOS.writeBytes("exit\n");
			dOS.flush();
			try 
            {
                process.waitFor();
            }
            catch (InterruptedException e) 
            {
                e.printStackTrace();
            } 
            
			BufferedReader bf = new BufferedReader(new InputStreamReader(process.getInputStream()));
			// i counts lines, so only awk's line is parsed as the total. Every later line,
			// including cat's copy of MemTotal, goes into the text.
			int i = 0;
			StringBuilder text = new StringBuilder();
			long linePom;
		   	while(true)
		   	{
		   		String line = bf.readLine();
		   		if(line == null)
		   		{
		   			break;
		   		}
		   		else
		   		{
		   			if(i == 0)
		   			{
		   				// For "MemTotal:     2048000 kB", dropping 9 chars, the trailing "kB" and
		   				// the spaces leaves 2048000. Integer division by 1024 gives 2000 MB, the unit
		   				// of the free memory.
		   				line = line.substring(9);	   				
		   				linePom = Integer.parseInt(line.substring(0, line.length()-2).replaceAll("\\s", ""))/1024;
		   				prefsEditor.putInt(maxMem, (int)linePom).commit();
		   			}
		   			else
		   			{
		   				text.append(line);
		   				text.append("\n");
		   			}
		   		}
		   		i++;
		   	}
		   	// commit writes synchronously, so onProgressUpdate reads back the values from this
		   	// pass.
		   	prefsEditor.putString(memInfo, text.toString()).commit();
        } 
		catch (IOException ex) 
        {
            ex.printStackTrace();
        }
		finally
		{
			// Also closes the process's streams, so no pass leaves its descriptors open.
			if (process != null) process.destroy();
		}
	}
	
	/**
	 * Polling loop. doInBackground does the su read off the main thread, and onProgressUpdate runs
	 * on the main thread, where it may touch views.
	 */
	private class memoryInfoTask extends AsyncTask<String, Void, Object> 
	{
		@Override
		protected Void doInBackground(String... params) 
		{
			while(runTask == false)
			{
				getMemInfo();
				
				// Carries no values. It only makes onProgressUpdate run on the main thread.
				publishProgress();
				
				try 
	            {
					// The 300 ms pause sets the refresh interval between passes.
					Thread.sleep(300);
	            }
	            catch (InterruptedException e) 
	            {
	                e.printStackTrace();
	            } 	
			} 
			return null;	
		}
		
		@Override
		protected void onProgressUpdate(Void... arg) 
		{
			// Reads back the values that getMemInfo just committed instead of receiving them
			// through publishProgress.
			SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
			int prefMaxMem = myPrefs.getInt(maxMem, 0);
			textMemInfo.setText(myPrefs.getString(memInfo, ""));
			
			//get free RAM
			ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			ActivityManager activityMgr = (ActivityManager)getSystemService(Activity.ACTIVITY_SERVICE);
			activityMgr.getMemoryInfo( memoryInfo );
			long freeMem = memoryInfo.availMem / 1048576L;
			     
			updateView((int)freeMem, prefMaxMem);
			int usedMem = prefMaxMem - (int)(freeMem);	    
		    
			textFreeMem.setText("\u53ef\u7528\u5185\u5b58: "+(int)(freeMem)+" MB");
			textUsedMem.setText("\u5df2\u7528\u5185\u5b58: "+usedMem+" MB");
		}
	}
}
