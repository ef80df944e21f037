/*
 * Starts the Welcome splash with the package's launch intent and polls for the activity it starts:
 * MainScreen after the timer, at once and only once on a tap, and nothing after Back. The Exit
 * activity must ignore Back and kill the process only after a delay.
 */
package com.ps.game.ninjadevil;

import static com.ps.game.ninjadevil.Game.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SplashAndExitTest {
	/**
	 * The launch intent comes from the package manager, as a launcher would send it.
	 */
	private Welcome launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ps.game.ninjadevil");
		return start(Welcome.class, intent);
	}

	/** Waits up to the given time for the screen that the splash starts (its timer runs on its own thread). */
	private static Intent next(Welcome splash, long millis) throws InterruptedException {
		Intent next = null;
		// Checks every 50 ms, so millis 1500 allows up to 30 checks; getNextStartedActivity
		// removes the intent it returns, so a later call sees only newer starts, and null means
		// nothing started in time.
		for (long waited = 0; next == null && waited < millis; waited += 50) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	@Test
	public void splashOpensMenuAfterTwoSeconds() throws InterruptedException {
		Welcome splash = launch();
		// Nothing may start in the first 1.5 s; the second wait, of up to 10 s, then has to catch
		// the timed start.
		assertNull(next(splash, 1500));
		assertEquals(MainScreen.class.getName(), next(splash, 10000).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tapOnSplashOpensMenuAtOnceAndOnce() throws InterruptedException {
		Welcome splash = launch();
		long now = SystemClock.uptimeMillis();
		splash.findViewById(R.id.splash).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(MainScreen.class.getName(), next(splash, 1000).getComponent().getClassName());
		// The tap's intent was consumed above; 2.5 s is longer than the two-second timer, so null
		// here means the timer did not open a second menu.
		assertNull(next(splash, 2500));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backOnTheSplashOpensNothing() throws InterruptedException {
		Welcome splash = launch();
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(splash.isFinishing());
		assertNull(next(splash, 3000));
	}

	@Test
	public void exitSwallowsBackAndEndsTheAppAfterTwoSeconds() throws InterruptedException {
		Exit exit = start(Exit.class, new Intent(RuntimeEnvironment.getApplication(), Exit.class));
		exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(exit.isFinishing());
		// At 1.5 s the process must still be alive; the loop below then waits up to 200 × 50 ms =
		// 10 s for Exit to finish.
		Thread.sleep(1500);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		for (int i = 0; i < 200 && !exit.isFinishing(); i++) Thread.sleep(50);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(exit.isFinishing());
	}
}
