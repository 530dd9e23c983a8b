/*
 * Checks that AppPosterActivity shows the about layout, found by its version view, and that
 * clicking btn_about finishes the activity.
 */
package net.evmerix.ad.testact;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welrevan.RAMOptimization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPosterActivityTest {

	@Test
	public void showsAboutLayoutAndButtonClosesIt() {
		AppPosterActivity activity = Robolectric.buildActivity(AppPosterActivity.class).setup().get();

		assertNotNull(activity.findViewById(R.id.text_version));
		activity.findViewById(R.id.btn_about).performClick();
		assertTrue(activity.isFinishing());
	}
}
