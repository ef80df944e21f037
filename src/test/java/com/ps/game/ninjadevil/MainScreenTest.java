/*
 * Starts MainScreen on the empty preferences that Robolectric gives each test and checks the menu
 * as a player meets it. Tests cover the first-launch defaults, each button's effect on the layers
 * and on the next intent, the back-key exit question, the touch debounce, and the width taken from
 * the display ratio. Buttons are tapped on their shapes, so their hit areas are tested along with
 * their handlers. After Help, About or High Score is closed, the top layer must hold exactly its
 * five menu entities again.
 */
package com.ps.game.ninjadevil;

import static com.ps.game.ninjadevil.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private MainScreen menu() {
		// An explicit intent, as Android would build for this activity.
		return start(MainScreen.class, new Intent(RuntimeEnvironment.getApplication(), MainScreen.class));
	}

	@Test
	public void firstLaunchTurnsVolumeOnPlaysStoryAndSeedsHighScores() {
		// A first launch stores volume and lauch as true, starts the story music and seeds five
		// default scores from 7708 down to 500. The background sprite is the bottom layer's first
		// entity.
		MainScreen menu = menu();
		Scene scene = scene(menu);
		assertTrue(holds(scene.getTopLayer(), menu.buttonNew));
		assertTrue(holds(scene.getBottomLayer(), menu.buttonVolume));
		assertEquals(menu.loadTexture.mBackgroundTextureRegion, ((Sprite) scene.getBottomLayer().getEntity(0)).getTextureRegion());
		assertTrue(menu.pref.getBoolean("volume", false));
		assertTrue(menu.pref.getBoolean("lauch", false));
		assertTrue(menu.storyMusic.isPlaying());
		assertEquals("Player 1", menu.pref.getString("NAME1", ""));
		assertEquals(7708, menu.pref.getLong("SCORE1", 0));
		assertEquals(500, menu.pref.getLong("SCORE5", 0));
		// The default test display matches no known ratio, so the width is 400 high times the
		// fallback ratio, which gives 600.
		assertEquals(600, menu.screenWidth, 0);
	}

	@Test
	public void storedHighScoresAreNotReseeded() {
		// Written before the menu starts, into the same preference file the screens open.
		RuntimeEnvironment.getApplication().getSharedPreferences("NinjaQuy_pref", 0).edit()
				.putString("NAME3", "Lan").putLong("SCORE3", 42).commit();
		MainScreen menu = menu();
		// One stored entry is enough to skip seeding: NAME1 stays empty and entry 3 keeps 42.
		assertEquals("", menu.pref.getString("NAME1", ""));
		assertEquals(42, menu.pref.getLong("SCORE3", 0));
	}

	@Test
	public void newGameOpensPlayScreen() {
		MainScreen menu = menu();
		// New game starts PlayScreen with NEW_GAME true and finishes the menu.
		tap(menu, menu.buttonNew);
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(PlayScreen.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("NEW_GAME", false));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void continueIsTintedAndIgnoresTapsWithoutSavedGame() {
		MainScreen menu = menu();
		// Without flag_continue the button's red channel is 0, which tints it, and a tap starts
		// nothing.
		assertEquals(0f, menu.buttonContinue.getRed(), 0);
		tap(menu, menu.buttonContinue);
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void continueWithSavedGameOpensPlayScreenToContinue() {
		RuntimeEnvironment.getApplication().getSharedPreferences("NinjaQuy_pref", 0).edit()
				.putBoolean("flag_continue", true).commit();
		MainScreen menu = menu();
		// With flag_continue stored, red is back at 1 and the intent carries NEW_GAME false.
		assertEquals(1f, menu.buttonContinue.getRed(), 0);
		tap(menu, menu.buttonContinue);
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(PlayScreen.class.getName(), next.getComponent().getClassName());
		assertFalse(next.getBooleanExtra("NEW_GAME", true));
	}

	@Test
	public void helpOpensGuideThatBackCloses() {
		MainScreen menu = menu();
		Scene scene = scene(menu);
		tap(menu, menu.buttonHelp);
		assertNotNull(text(scene.getTopLayer(), "Guide"));
		// The guide panel puts its instruction sprite at index 6 of the top layer, above the
		// menu's own entities.
		assertEquals(menu.loadTexture.ttr_instruction, ((Sprite) scene.getTopLayer().getEntity(6)).getTextureRegion());
		// the menu below does not answer while the panel is open
		tap(menu, menu.buttonNew);
		assertNull(shadowOf(menu).getNextStartedActivity());
		// The panel's back button sits 40 in from the bottom-right corner. Closing the panel lets
		// the menu answer taps again.
		tap(menu, menu.screenWidth - 40, menu.screenHeight - 40);
		assertNull(text(scene.getTopLayer(), "Guide"));
		assertEquals(5, scene.getTopLayer().getEntityCount());
		tap(menu, menu.buttonNew);
		assertNotNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void aboutShowsTheAboutTextThatBackCloses() {
		MainScreen menu = menu();
		Scene scene = scene(menu);
		tap(menu, menu.buttonAbout);
		assertNotNull(text(scene.getTopLayer(), "About"));
		// The about text is the string resource, shown as a Text that closing removes.
		assertNotNull(text(scene.getTopLayer(), menu.getString(R.string.gioithieu)));
		tap(menu, menu.screenWidth - 40, menu.screenHeight - 40);
		assertNull(text(scene.getTopLayer(), menu.getString(R.string.gioithieu)));
		assertEquals(5, scene.getTopLayer().getEntityCount());
	}

	@Test
	public void highScoreShowsTheStoredTableThatBackCloses() {
		MainScreen menu = menu();
		Scene scene = scene(menu);
		tap(menu, menu.buttonHightScore);
		// With the seeded table, the panel shows Player 1 to Player 5 and scores from 7708 to 500.
		for (int i = 1; i <= 5; i++) {
			assertNotNull(text(scene.getTopLayer(), "Player " + i));
		}
		assertNotNull(text(scene.getTopLayer(), "7708"));
		assertNotNull(text(scene.getTopLayer(), "500"));
		tap(menu, menu.screenWidth - 40, menu.screenHeight - 40);
		assertNull(text(scene.getTopLayer(), "Player 1"));
		assertEquals(5, scene.getTopLayer().getEntityCount());
	}

	@Test
	public void volumeButtonPausesAndPlaysTheStory() {
		MainScreen menu = menu();
		Scene scene = scene(menu);
		// The first tap pauses the music, stores volume false and adds the off icon to the bottom
		// layer. A second tap undoes all three.
		tap(menu, menu.buttonVolume);
		assertFalse(menu.storyMusic.isPlaying());
		assertFalse(menu.pref.getBoolean("volume", true));
		assertTrue(holds(scene.getBottomLayer(), menu.buttonOffVolume));
		tap(menu, menu.buttonVolume);
		assertTrue(menu.storyMusic.isPlaying());
		assertTrue(menu.pref.getBoolean("volume", false));
		assertFalse(holds(scene.getBottomLayer(), menu.buttonOffVolume));
	}

	@Test
	public void exitAsksAndNoClosesTheQuestion() {
		MainScreen menu = menu();
		Scene scene = scene(menu);
		tap(menu, menu.buttonExit);
		assertNotNull(text(scene.getTopLayer(), "Exit Game?"));
		// The question is a child MenuScene. Item 0 closes it, leaves the scene without a child
		// and starts nothing.
		MenuScene question = (MenuScene) scene.getChildScene();
		tap(menu, question.getMenuItem(0).getX() + 1, question.getMenuItem(0).getY() + 1);
		assertFalse(scene.hasChildScene());
		assertNull(text(scene.getTopLayer(), "Exit Game?"));
		assertEquals(0f, menu.buttonContinue.getRed(), 0);
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void backKeyAsksAndYesOpensExit() {
		MainScreen menu = menu();
		Scene scene = scene(menu);
		// The back key raises the same question. Item 1 starts Exit, stores lauch false and
		// finishes the menu.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNotNull(text(scene.getTopLayer(), "Exit Game?"));
		MenuScene question = (MenuScene) scene.getChildScene();
		tap(menu, question.getMenuItem(1).getX() + 1, question.getMenuItem(1).getY() + 1);
		assertEquals(Exit.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertFalse(menu.pref.getBoolean("lauch", true));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void touchDebounceAcceptsOnlyAfterHalfASecond() throws InterruptedException {
		MainScreen menu = menu();
		// checkTouchTime accepts a call, then refuses calls for about half a second of real time;
		// 520 ms of sleep passes that window.
		assertTrue(menu.checkTouchTime());
		assertFalse(menu.checkTouchTime());
		Thread.sleep(520);
		assertTrue(menu.checkTouchTime());
		assertFalse(menu.checkTouchTime());
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp-land-mdpi")
	public void screenIsFourHundredHighAndAsWideAsAKnownDisplayRatio() {
		// the default 470 x 320 display has no known ratio and gives 600 (see the tests above)
		MainScreen menu = menu();
		assertEquals(400, menu.screenHeight, 0);
		assertEquals(400 * 800 / 480f, menu.screenWidth, 0.001);
		assertEquals(menu.screenWidth, menu.getEngine().getCamera().getWidth(), 0);
	}
}
