/*
 * Sends ACTION_BOOT_COMPLETED and checks the app's effects in two places: the files under the
 * directory named by SU_ROOT, and two preference stores. The default preferences hold the boot and
 * launcher switches, while myPrefs holds stored tuning values and swap settings. One test covers
 * boot turned on and the other covers boot turned off.
 */
package com.welrevan.RAMOptimization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
	private final SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
	/**
	 * Kernel paths such as proc/swaps are resolved under this directory by read.
	 */
	private final File device = new File(System.getenv("SU_ROOT"));
	private final File swapFile = new File(Environment.getExternalStorageDirectory(), "rammanager/swapfile");

	private void boot() {
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Draining the main looper lets the receiver run before the assertions look at its
		// results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String read(String path) throws IOException {
		// trim drops any trailing newline written with the value.
		return new String(Files.readAllBytes(new File(device, path).toPath())).trim();
	}

	@Test
	public void bootOnReappliesStoredValuesAndTurnsSwapOn() throws IOException {
		// Removing proc/swaps first means its later content can only come from this boot.
		new File(device, "proc/swaps").delete();
		swapFile.getParentFile().mkdirs();
		defaults.edit().putBoolean("boot", true).putBoolean("launcher", false).commit();
		String[][] values = {
			{"adj", "sys/module/lowmemorykiller/parameters/adj", "0,1,2,4,6,15"},
			{"lmk", "sys/module/lowmemorykiller/parameters/minfree", "1536,2048,4096,8192"},
			{"swp", "proc/sys/vm/swappiness", "60"},
			{"vcp", "proc/sys/vm/vfs_cache_pressure", "100"},
			{"dec", "proc/sys/vm/dirty_expire_centisecs", "200"},
			{"dwc", "proc/sys/vm/dirty_writeback_centisecs", "500"},
			{"dra", "proc/sys/vm/dirty_ratio", "20"},
			{"dbr", "proc/sys/vm/dirty_background_ratio", "5"},
			{"drc", "proc/sys/vm/drop_caches", "3"}};
		// A swap_file of "1" must produce a swap file of 1048576 bytes.
		SharedPreferences.Editor editor = myPrefs.edit().putString("swap_file", "1");
		for (String[] value : values) {
			editor.putString(value[0], value[2]);
		}
		editor.commit();

		boot();

		for (String[] value : values) {
			// The key is passed as the assertion message, so a failure names the value that was
			// not written.
			assertEquals(value[0], value[2], read(value[1]));
		}
		assertEquals(1048576L, swapFile.length());
		// The swap entry must begin with the swap file path followed by a tab.
		assertTrue(read("proc/swaps").startsWith(swapFile.getPath() + "\t"));

		// On the second boot the launcher switch is on, while the stored adj is still
		// 0,1,2,4,6,15. The expected adj of 0,2,5,7,14,15 shows that the launcher setting wins
		// over the stored value.
		defaults.edit().putBoolean("launcher", true).commit();
		myPrefs.edit().putString("swap_file", "0").commit();
		boot();
		assertEquals("0,2,5,7,14,15", read("sys/module/lowmemorykiller/parameters/adj"));
	}

	@Test
	public void bootOffDeletesSwapFileAndResetsOptions() throws IOException {
		swapFile.getParentFile().mkdirs();
		// A swap file left over from an earlier run must be deleted when boot is off.
		swapFile.createNewFile();
		defaults.edit().putBoolean("boot", false).putBoolean("launcher", true).commit();
		myPrefs.edit().putString("swap_file", "64").putString("active_option", "3").commit();

		boot();

		assertFalse(swapFile.exists());
		// With boot off, swap_file is reset to "0", active_option to "8", and launcher is switched
		// off.
		assertEquals("0", myPrefs.getString("swap_file", null));
		assertEquals("8", myPrefs.getString("active_option", null));
		assertFalse(defaults.getBoolean("launcher", true));
	}
}
