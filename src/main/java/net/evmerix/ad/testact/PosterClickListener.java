package net.evmerix.ad.testact;

import android.app.Activity;
import android.view.View;

/**
 * Closes the poster: a tap finishes the activity it was given.
 */
public class PosterClickListener implements View.OnClickListener {
	
	private final Activity activity;
	
	public PosterClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
