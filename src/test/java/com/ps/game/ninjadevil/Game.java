/*
 * Helpers that drive screens the way a player would under Robolectric. start builds an activity
 * through setup, and next follows the last intent an activity started, passing that same intent
 * on. run advances the main looper's clock, so delayed work falls due. touch and tap turn scene
 * coordinates into view pixels and dispatch MotionEvents to the engine's view. holds and text
 * search a layer's entities, by identity or by a Text's content.
 */
package com.ps.game.ninjadevil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens as Android does, and lets a player's time and touches reach them. */
final class Game {
	/**
	 * setup() takes the activity through create, start and resume, so the screen returned is
	 * already running.
	 */
	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static PlayScreen play(boolean newGame) {
		return start(PlayScreen.class, new Intent(RuntimeEnvironment.getApplication(), PlayScreen.class)
				.putExtra("NEW_GAME", newGame));
	}

	/** Starts the screen that the activity asked for last. */
	static Activity next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Because the same intent is passed on, extras such as NEW_GAME reach the new screen.
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	static void run(long millis) {
		// Only the looper's clock moves; code that waits in real time needs Thread.sleep instead,
		// as the debounce tests do.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Scene scene(BaseGameActivity screen) {
		return screen.getEngine().getScene();
	}

	/** A touch at scene coordinates, sent to the engine's view in its pixels. */
	static void touch(BaseGameActivity screen, int action, float x, float y) {
		View view = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		// Scales by the ratio of view pixels to camera units. For example, with a 600-unit camera
		// on a 470-pixel view, x = 300 becomes 235 pixels.
		float px = x * view.getWidth() / screen.getEngine().getCamera().getWidth();
		float py = y * view.getHeight() / screen.getEngine().getCamera().getHeight();
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant. The event is recycled after dispatch
		// because obtain takes it from a shared pool.
		MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(BaseGameActivity screen, float x, float y) {
		touch(screen, MotionEvent.ACTION_DOWN, x, y);
		touch(screen, MotionEvent.ACTION_UP, x, y);
	}

	static void tap(BaseGameActivity screen, Shape shape) {
		// Aims at the shape's centre: a 100 x 50 shape at 20,30 is tapped at 70,55.
		tap(screen, shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}

	/**
	 * Compares by reference, so an equal but different shape does not count.
	 */
	static boolean holds(Layer layer, Shape shape) {
		for (int i = 0; i < layer.getEntityCount(); i++)
			if (layer.getEntity(i) == shape) return true;
		return false;
	}

	/**
	 * Returns the first Text whose content equals the string, or null when none does.
	 */
	static Text text(Layer layer, String string) {
		for (int i = 0; i < layer.getEntityCount(); i++)
			if (layer.getEntity(i) instanceof Text && string.equals(((Text) layer.getEntity(i)).getText()))
				return (Text) layer.getEntity(i);
		return null;
	}
}
