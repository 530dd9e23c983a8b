/*
 * Shows the about screen. onCreate inflates the about layout, looks up the app's version name and
 * appends it to the version label, makes four labels follow the links in their text, shows a toast
 * when the bugs label is tapped, and closes the screen from its button.
 */
package com.welrevan.RAMOptimization;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import compat.PackageInfoLookup;

public class AboutActivity extends Activity {
	
	private Button btnClose;
	private TextView textPlay;
	private TextView textXda;
	private TextView textTwitterGoogleplus;
	private TextView textBugs;
	private TextView textVersion;
	private TextView textWeb;
	String versionName;
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);   
        
        // If the package lookup fails, the stack trace is printed and versionName stays null, so
        // the version label then reads the prefix followed by "null".
        try {
			versionName = PackageInfoLookup.getPackageInfo(getPackageManager(), getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        
        btnClose = (Button)findViewById(R.id.btn_about);
		textPlay = (TextView)findViewById(R.id.text_play);
		textXda = (TextView)findViewById(R.id.text_xda);
		textTwitterGoogleplus = (TextView)findViewById(R.id.text_twitter_googleplus);
		textBugs = (TextView)findViewById(R.id.text_bugs);
		textVersion = (TextView)findViewById(R.id.text_version);
		textWeb = (TextView)findViewById(R.id.text_web);
		
		textVersion.setText(getString(R.string.ver)+" "+versionName);
		
		// LinkMovementMethod makes the links inside these texts clickable. textBugs doesn't get it
		// and reacts through its own click listener instead.
		textPlay.setMovementMethod(LinkMovementMethod.getInstance());
		textXda.setMovementMethod(LinkMovementMethod.getInstance());
		textTwitterGoogleplus.setMovementMethod(LinkMovementMethod.getInstance());
		textWeb.setMovementMethod(LinkMovementMethod.getInstance());
			
		textBugs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {	
				final Toast toast = Toast.makeText(AboutActivity.this, "bugs@mail.example", Toast.LENGTH_LONG);
				toast.show();
			}
		});
		
		btnClose.setOnClickListener(new Button.OnClickListener() {		
			@Override
			public void onClick(View v) {
				// finish() ends only this activity, so the user returns to the screen that started
				// it.
				finish();
			}
		});	
	}
}
