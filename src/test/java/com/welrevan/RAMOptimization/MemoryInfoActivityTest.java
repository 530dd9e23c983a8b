/*
 * Tests the memory screen and its pie view. The first test takes MemoryInfoActivity through setup
 * and lets its periodic updates run with runTask. It checks the meminfo text, the free and used
 * figures and the pie bitmap, and then checks that updates stop once the activity is paused. The
 * second test draws a MemoryPieView onto a bitmap canvas and reads the recorded arcs back from
 * ShadowCanvas.
 */
package com.welrevan.RAMOptimization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class MemoryInfoActivityTest {

	private static void setAvailMem(long mb) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// Converts megabytes to bytes: 512 becomes 536870912.
		info.availMem = mb * 1048576L;
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
	}

	private static String text(MemoryInfoActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Lets the task's passes run for a while and hands their updates to the UI thread. */
	private static void runTask(long millis) throws InterruptedException {
		// Works in 50 ms steps, so a value of 1500 gives 30 sleeps, each followed by draining the
		// main looper so that posted updates reach the views.
		for (long waited = 0; waited < millis; waited += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void showsMeminfoAndPieAndRefreshesOnlyWhileResumed() throws Exception {
		setAvailMem(512);
		// While the prompt file exists the root prompt is pending: opening the screen must not wait
		// for it. Answering it after 20 s only keeps a screen that waits from hanging the test.
		Path prompt = Paths.get(System.getenv("SU_ROOT"), "prompt");
		Files.createDirectories(prompt.getParent());
		Files.write(prompt, new byte[0]);
		Thread answer = new Thread(() -> {
			try {
				Thread.sleep(20000);
				Files.deleteIfExists(prompt);
			} catch (Exception e) {
			}
		});
		answer.start();
		ActivityController<MemoryInfoActivity> controller = Robolectric.buildActivity(MemoryInfoActivity.class).setup();
		// A true result proves the prompt file still existed after setup, so setup returned
		// without waiting for the answer.
		assertTrue(Files.deleteIfExists(prompt));
		// The interrupt wakes the sleeping thread, and its empty catch lets it end without
		// deleting anything.
		answer.interrupt();
		MemoryInfoActivity activity = controller.get();
		runTask(1500);

		String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
		// The first meminfo line is MemTotal in kB. Keeping only its digits and dividing by 1024
		// gives MB, so 2048000 kB becomes 2000.
		int maxMem = Integer.parseInt(memTotal.replaceAll("\\D", "")) / 1024;
		assertTrue(text(activity, R.id.text_mem_info).startsWith(memTotal + "\n"));
		assertTrue(text(activity, R.id.text_mem_info).contains("\nMemFree:"));
		assertEquals("\u53ef\u7528\u5185\u5b58: 512 MB", text(activity, R.id.text_free_mem));
		// Used memory is the total minus the available memory, so 2000 minus 512 gives 1488.
		assertEquals("\u5df2\u7528\u5185\u5b58: " + (maxMem - 512) + " MB", text(activity, R.id.text_used_mem));
		LinearLayout pie = activity.findViewById(R.id.mem_pie);
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) pie.getChildAt(0)).getDrawable()).getBitmap();
		// The pie bitmap's width is the screen width divided by 1.7 and truncated, so 1080 gives
		// 635.
		assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels / 1.7), bitmap.getWidth());

		setAvailMem(256);
		runTask(1500);
		assertEquals("\u53ef\u7528\u5185\u5b58: 256 MB", text(activity, R.id.text_free_mem));
		assertEquals("\u5df2\u7528\u5185\u5b58: " + (maxMem - 256) + " MB", text(activity, R.id.text_used_mem));
		// After a refresh the layout still holds one child, so the new pie replaces the old one
		// instead of being added next to it.
		assertEquals(1, pie.getChildCount());

		controller.pause();
		runTask(1000);
		setAvailMem(128);
		runTask(1000);
		// The 128 MB set while paused must not appear, so the 256 MB text stays.
		assertEquals("\u53ef\u7528\u5185\u5b58: 256 MB", text(activity, R.id.text_free_mem));
	}

	@Test
	public void slicesFollowEachOtherSizedByCountOverMax() {
		List<PieChartItem> items = new ArrayList<PieChartItem>();
		for (int count : new int[] {250, 750}) {
			PieChartItem item = new PieChartItem();
			item.count = count;
			item.color = Color.GRAY;
			items.add(item);
		}
		MemoryPieView view = new MemoryPieView(RuntimeEnvironment.getApplication());
		// These gaps give an oval from (10, 5) to (180, 85), which the last four assertions check.
		view.setGeometry(200, 100, 10, 20, 5, 15, R.drawable.pie_okraj);
		view.setSkinParams(Color.TRANSPARENT);
		// Counts of 250 and 750 out of 1000 give sweeps of 90 and 270 degrees, and the second
		// sweep starts at 90.
		view.setData(items, 1000);
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		view.draw(canvas);

		ShadowCanvas shadow = shadowOf(canvas);
		assertEquals(2, shadow.getArcPaintHistoryCount());
		assertEquals(0f, shadow.getDrawnArc(0).startAngle, 0.001f);
		assertEquals(90f, shadow.getDrawnArc(0).sweepAngle, 0.001f);
		assertEquals(90f, shadow.getDrawnArc(1).startAngle, 0.001f);
		assertEquals(270f, shadow.getDrawnArc(1).sweepAngle, 0.001f);
		assertEquals(10f, shadow.getDrawnArc(1).oval.left, 0f);
		assertEquals(5f, shadow.getDrawnArc(1).oval.top, 0f);
		assertEquals(180f, shadow.getDrawnArc(1).oval.right, 0f);
		assertEquals(85f, shadow.getDrawnArc(1).oval.bottom, 0f);
	}
}
