/*
 * Prints the scene that the game's launch path ends in. The splash is waited out in real time, the
 * activity it asked for is built with the same intent, and three seconds of looper time are idled.
 * The bottom and top layers are then listed entity by entity, and each entity is labelled by the
 * screen field that refers to it, when there is one.
 */
package com.ps.game.ninjadevil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host's part of starting the game, as Android's launcher would: starts the manifest's
 * launcher activity, waits out the splash, starts the screen it asks for, lets the engine run and
 * prints what runs. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ps.game.ninjadevil");
		Activity welcome = Robolectric.buildActivity(Welcome.class, launch).setup().get();
		System.out.println("Started " + welcome.getLocalClassName() + " (splash)");
		// Thread.sleep waits in real time, not looper time; the 500 ms beyond _splashTime gives
		// the splash room to ask for the next screen.
		Thread.sleep(Welcome.class.cast(welcome)._splashTime + 500);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		// The screen that follows is read from the intent, so this code works whichever activity
		// the splash chooses.
		Class<? extends Activity> screenClass = Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
		// Three seconds of looper time let the engine's updates run before the layers are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println(screen.getLocalClassName() + " running");
		Scene scene = ((BaseGameActivity) screen).getEngine().getScene();
		print(screen, "bottom layer", scene.getBottomLayer());
		print(screen, "top layer", scene.getTopLayer());
	}

	private static void print(Activity screen, String title, Layer layer) throws IllegalAccessException {
		System.out.println(title + ":");
		for (int i = 0; i < layer.getEntityCount(); i++) {
			Shape shape = layer.getEntity(i);
			String name = shape instanceof Text ? "text \"" + ((Text) shape).getText() + "\"" : "sprite";
			// getDeclaredFields lists only the screen class's own fields, not inherited ones. If
			// several fields hold the same entity, the last one listed gives the name; with none,
			// the label stays "text ..." or "sprite".
			for (Field field : screen.getClass().getDeclaredFields()) {
				field.setAccessible(true);
				if (field.get(screen) == shape) name = field.getName();
			}
			// The name is padded to 18 characters, and positions and sizes are rounded to whole
			// numbers in 4-wide columns.
			System.out.printf("  %-18s at %4.0f,%4.0f size %4.0f x %4.0f%n", name, shape.getX(), shape.getY(),
					shape.getWidth(), shape.getHeight());
		}
	}
}
