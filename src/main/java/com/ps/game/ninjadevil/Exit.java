/*
 * Shows an exit screen and ends the app's process after EXIT_DELAY milliseconds. onCreate
 * schedules this activity as a one-shot task on a single-thread scheduler; when it fires, run
 * calls nextScreen on that scheduler thread, which shuts the scheduler down and kills the process.
 */
package com.ps.game.ninjadevil;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ps.game.define.Definition;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Exit extends Activity implements Runnable, Definition{
	public static final int EXIT_DELAY = 2000;
	
	private ScheduledExecutorService executor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);
		executor = Executors.newSingleThreadScheduledExecutor();
		executor.schedule(this, EXIT_DELAY, TimeUnit.MILLISECONDS); 	
	}
	
	public void nextScreen() {	
		executor.shutdown();
		System.gc();
		System.gc();
		android.os.Process.killProcess(android.os.Process.myPid());
		finish();
	}

	public void run() {
		nextScreen();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Swallowing Back keeps this screen up until the scheduled exit fires.
		if(keyCode == KeyEvent.KEYCODE_BACK) return true;
		return super.onKeyDown(keyCode, event);
	}
}
