package com.ps.game.ninjadevil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.ps.game.define.Definition;

public class Welcome extends Activity implements Definition, View.OnTouchListener{
	
	public static boolean available;
	public static boolean status;
	
	/** True if the splash screen is active */
	protected boolean _active = true;
	protected int _splashTime = 2000;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		findViewById(R.id.splash).setOnTouchListener(this);
		
		/** The thread that waits for the splash screen to time out */
		Thread splashTread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// Counts in 100 ms steps, so the 2000 ms splash ends after about 20 sleeps; if
					// _active turns false, the loop stops early.
					while (_active && (waited < _splashTime)) {
						sleep(100);
						if (_active) waited += 100;
					}
				} catch (InterruptedException e) {
				// do nothing
				} finally {
					// In finally, so the next screen opens even if the sleep is interrupted.
					nextScreen();
				}
		   }
		};
		splashTread.start();
		
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A tap ends the wait; the splash thread then opens the next screen, once.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			_active = false;
		}
		// Returns true, consuming every touch event.
		return true;
	}

	private void nextScreen() {		
		// A splash that the player left (Back or Home, see noHistory) opens nothing.
		if (isFinishing()) return;
		Intent nextIntent = new Intent(this, MainScreen.class);
		startActivity(nextIntent);
		finish();
	}
}
