/*
 * Shows the about layout and sends its button's clicks to a PosterClickListener given this
 * activity.
 */
package net.evmerix.ad.testact;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.welrevan.RAMOptimization.R;

public class AppPosterActivity extends Activity {
	
	private Button posterButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		// findViewById returns null if the about layout lacks btn_about, making the next line
		// throw.
		posterButton = (Button)this.findViewById(R.id.btn_about);
		posterButton.setOnClickListener(new PosterClickListener(this));
	}
}
