/*
 * Starts AboutActivity through a full Robolectric setup and checks, in one pass, the version line,
 * the four link views, the bugs click and the close button.
 */
package com.welrevan.RAMOptimization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void showsVersionAndLinksToastsBugsAndCloses() {
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

		// The version view must show the ver string followed by " 1.0".
		assertEquals(activity.getString(R.string.ver) + " 1.0", ((TextView) activity.findViewById(R.id.text_version)).getText().toString());
		for (int id : new int[] {R.id.text_play, R.id.text_xda, R.id.text_twitter_googleplus, R.id.text_web}) {
			TextView link = activity.findViewById(id);
			Spanned text = (Spanned) link.getText();
			// Each link text must be a Spanned holding exactly one URLSpan, and it must have a
			// LinkMovementMethod so the span reacts to taps.
			assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
			assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
		}

		activity.findViewById(R.id.text_bugs).performClick();
		// Clicking the bugs view must raise a toast carrying the contact text.
		assertEquals("bugs@mail.example", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.btn_about).performClick();
		assertTrue(activity.isFinishing());
	}
}
