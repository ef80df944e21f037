/*
 * Plays PlayScreen on the engine clock. Each test starts a game with NEW_GAME true or false,
 * advances the looper with run, and acts by tapping fixed places: jump at 90 from the left, fight
 * 60 in from the right (both 40 above the bottom), volume at 20,20, and back 40 in from the
 * bottom-right. The tests cover scrolling and spawning, jumps, attacks and darts, damage and
 * protection, bonuses, doors, sound, the debounce, pausing, saving to and restoring from the
 * database, the game-over dialogs with the high-score table, and the next-level button.
 */
package com.ps.game.ninjadevil;

import static com.ps.game.ninjadevil.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.ps.game.database.DatabaseAdapter;
import com.ps.game.objects.Ghost;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {
	@After
	public void closeDatabase() {
		// Closed after every test, whether or not that test saved anything.
		DatabaseAdapter.getInstance(RuntimeEnvironment.getApplication()).close();
	}

	/**
	 * Searches from the top of the layer down, so the sprite added last with that region wins.
	 * Regions are compared by reference.
	 */
	static Sprite find(Layer layer, TextureRegion region) {
		for (int i = layer.getEntityCount() - 1; i >= 0; i--)
			if (layer.getEntity(i) instanceof Sprite && ((Sprite) layer.getEntity(i)).getTextureRegion() == region)
				return (Sprite) layer.getEntity(i);
		return null;
	}

	/**
	 * Counters are found by their exact x, such as the distance at screenWidth - 235 and the darts
	 * at screenWidth - 110; a float compare means the position must match exactly.
	 */
	static Text textAt(Layer layer, float x) {
		for (int i = 0; i < layer.getEntityCount(); i++)
			if (layer.getEntity(i) instanceof Text && layer.getEntity(i).getX() == x) return (Text) layer.getEntity(i);
		return null;
	}

	/**
	 * A type 2 ghost already shown at the boy's height. It is added both to ghostList and to the
	 * top layer so that updates and drawing see it.
	 */
	private static Ghost ghostAt(PlayScreen play, float x) {
		Ghost ghost = new Ghost();
		ghost.initGhost(x, play.levelManage.mBoy.getY(), play.loadTexture.ttr_ghost_go[2], (byte) 2);
		ghost.setIsAppear(true);
		play.levelManage.ghostList.add(ghost);
		play.levelManage.getScene().getTopLayer().addEntity(ghost.getAnimatedSprite());
		return ghost;
	}

	@Test
	public void levelScrollsCountsAndBringsBonusBarricadeAndGhosts() {
		PlayScreen play = play(true);
		Level level = play.levelManage;
		// 50 lives keep twenty seconds of hits from ending the run.
		level.setLive(50);
		level.setDart(5);
		Scene scene = scene(play);
		Sprite tree = find(scene.getBottomLayer(), play.loadTexture.ttr_tree1);
		float treeX = tree.getX();
		boolean bonus = false, barricade = false, ghost = false;
		for (int second = 0; second < 20; second++) {
			// Positions are taken before each second, so an object counts only if it was shown and
			// moved left during that second.
			float bonusX = level.mBonus.getX(), barricadeX = level.mBarricade.getX();
			run(1000);
			bonus |= level.mBonus.getIsAppear() && level.mBonus.getX() < bonusX;
			barricade |= level.mBarricade.getIsAppear() && level.mBarricade.getX() < barricadeX;
			for (Ghost g : level.ghostList) ghost |= g.getIsAppear() && g.getX() < play.screenWidth;
		}
		assertTrue(bonus && barricade && ghost);
		assertNotEquals(treeX, tree.getX(), 0);
		// the counters show the tick before the last one
		assertEquals((level.getDistance() - 8) / 10 + "", textAt(scene.getTopLayer(), play.screenWidth - 235).getText());
		// Still x5, because the screen never fights on its own, so no dart is thrown.
		assertEquals("x5", textAt(scene.getTopLayer(), play.screenWidth - 110).getText());
		assertTrue(level.getDistance() > 2000);
	}

	@Test
	public void jumpButtonJumpsAndASecondTapJumpsHigher() {
		PlayScreen play = play(true);
		Level level = play.levelManage;
		float ground = level.mBoy.getY();
		// One tap lifts the boy 126 units; a second tap 60 ms into the jump lifts him 207 units.
		// Both jumps end back on the ground.
		assertEquals(126, highestJump(play, false), 0);
		assertEquals(ground, level.mBoy.getY(), 0);
		assertEquals(207, highestJump(play, true), 0);
		assertEquals(ground, level.mBoy.getY(), 0);
	}

	private static float highestJump(PlayScreen play, boolean twice) {
		Level level = play.levelManage;
		float ground = level.mBoy.getY(), top = ground;
		tap(play, 90, play.screenHeight - 40);
		run(60);
		if (twice) tap(play, 90, play.screenHeight - 40);
		// The first 50 ms step runs whatever the action is. The loop then stops when the action is
		// 5, or after 100 steps (five seconds); top keeps the smallest y seen.
		for (int i = 0; i < 100 && (i == 0 || level.mBoy.getAction() != 5); i++) {
			run(50);
			top = Math.min(top, level.mBoy.getY());
		}
		return ground - top;
	}

	@Test
	public void fightButtonSwingsTrackThrowsDartsAndAfterAHoldTheBigDart() {
		PlayScreen play = play(true);
		Level level = play.levelManage;
		Scene scene = scene(play);
		AnimatedSprite track = (AnimatedSprite) find(scene.getTopLayer(), play.loadTexture.ttr_track);
		float fightX = play.screenWidth - 60, fightY = play.screenHeight - 40;
		// Without darts a tap sets action 6 and swings the track sprite ahead of the boy,
		// animated, without throwing a dart.
		tap(play, fightX, fightY);
		assertEquals(6, level.mBoy.getAction());
		boolean swung = false;
		for (int i = 0; i < 10; i++) {
			run(50);
			swung |= track.getX() > level.mBoy.getX() && track.isAnimationRunning();
		}
		assertTrue(swung);
		assertTrue(level.dartList.isEmpty());

		// With 2 darts a tap throws one, which leaves 1, and the thrown dart moves right.
		level.setDart(2);
		tap(play, fightX, fightY);
		run(300);
		assertEquals(1, level.dartList.size());
		assertEquals(1, level.getNumDart());
		float dartX = level.dartList.get(0).getX();
		run(100);
		assertTrue(level.dartList.get(0).getX() > dartX);

		// After a 1000 ms hold the ttr_cycle sprite is not shown; by 1400 ms it is. Releasing
		// removes it and sends the big dart without spending a dart.
		touch(play, MotionEvent.ACTION_DOWN, fightX, fightY);
		run(1000);
		assertNull(find(scene.getTopLayer(), play.loadTexture.ttr_cycle));
		run(400);
		assertNotNull(find(scene.getTopLayer(), play.loadTexture.ttr_cycle));
		touch(play, MotionEvent.ACTION_UP, fightX, fightY);
		assertNull(find(scene.getTopLayer(), play.loadTexture.ttr_cycle));
		run(100);
		assertTrue(level.mBigDart.getIsAppear());
		assertEquals(1, level.getNumDart());

		// big darts sent one after another, each as soon as the last has gone, meet the ticks at every
		// phase; each one leaves past the edge, so the next charged release sends a new one
		level.setLive(50);
		for (int launch = 0; launch < 8; launch++) {
			for (int frame = 0; frame < 200 && level.mBigDart.getIsAppear(); frame++) run(16);
			assertFalse(level.mBigDart.getIsAppear());
			touch(play, MotionEvent.ACTION_DOWN, fightX, fightY);
			run(1400);
			touch(play, MotionEvent.ACTION_UP, fightX, fightY);
			run(100);
			assertTrue(level.mBigDart.getIsAppear());
		}
		// Eight big darts later the single normal dart is still there.
		assertEquals(1, level.getNumDart());
	}

	@Test
	public void ghostAndBarricadeCostALifeOnlyWhenUnprotected() {
		PlayScreen play = play(true);
		Level level = play.levelManage;
		Scene scene = scene(play);
		// A ghost on the boy takes one of the three starting lives within one 60 ms step. It
		// vibrates for 100 ms and makes the boy protected; on the next step he is drawn at alpha
		// 0.3 and the bottom layer shows two hearts.
		ghostAt(play, level.mBoy.getX());
		run(60);
		assertEquals(2, level.getLive());
		assertEquals(100, shadowOf((Vibrator) play.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertTrue(level.mBoy.getIsProtected());
		run(60);
		assertEquals(0.3f, level.mBoy.getAnimatedSprite().getAlpha(), 0);
		int hearts = 0;
		for (int i = 0; i < scene.getBottomLayer().getEntityCount(); i++)
			if (((Sprite) scene.getBottomLayer().getEntity(i)).getTextureRegion() == play.loadTexture.ttr_heart) hearts++;
		assertEquals(2, hearts);
		// still protected: the barricade does no harm
		level.mBarricade.initBonus(level.mBoy.getX(), 285, 60, 45, play.loadTexture.ttr_barricade, (byte) 2);
		level.mBarricade.setIsAppear(true);
		run(60);
		assertEquals(2, level.getLive());
		// After 3 s more, protection has ended, and a barricade 10 units ahead takes a life.
		run(3000);
		assertFalse(level.mBoy.getIsProtected());
		level.mBarricade.initBonus(level.mBoy.getX() + 10, 285, 60, 45, play.loadTexture.ttr_barricade, (byte) 2);
		level.mBarricade.setIsAppear(true);
		run(60);
		assertEquals(1, level.getLive());
	}

	@Test
	public void bonusesAddALifeOrSixtyDarts() {
		PlayScreen play = play(true);
		Level level = play.levelManage;
		// A type 0 heart bonus overlapping the boy gives a fourth life and hides. A type 1 bonus
		// then leaves 60 darts and the lives unchanged.
		level.mBonus.initBonus(level.mBoy.getX() + 45, level.mBoy.getY() + 45, 30, 30, play.loadTexture.ttr_heart, (byte) 0);
		level.mBonus.setIsAppear(true);
		run(60);
		assertEquals(4, level.getLive());
		assertFalse(level.mBonus.getIsAppear());
		level.mBonus.initBonus(level.mBoy.getX() + 20, level.mBoy.getY() + 40, 50, 50, play.loadTexture.ttr_dart, (byte) 1);
		level.mBonus.setIsAppear(true);
		run(60);
		assertEquals(60, level.getNumDart());
		assertEquals(4, level.getLive());
	}

	@Test
	public void trackDartsAndBigDartKillTheGhostsTheyTouch() {
		PlayScreen play = play(true);
		Level level = play.levelManage;
		float fightX = play.screenWidth - 60, fightY = play.screenHeight - 40;
		// The track swing kills a ghost 90 ahead, which sets its action to 9, and no life is lost.
		Ghost ghost = ghostAt(play, level.mBoy.getX() + 90);
		tap(play, fightX, fightY);
		run(200);
		assertEquals(9, ghost.getAction());
		assertEquals(3, level.getLive());

		// After 500 ms, a throw at a ghost 130 ahead kills it and uses the only dart.
		level.setDart(1);
		run(500);
		ghost = ghostAt(play, level.mBoy.getX() + 130);
		tap(play, fightX, fightY);
		run(250);
		assertEquals(9, ghost.getAction());
		assertEquals(0, level.getNumDart());

		run(1000);
		// A 1400 ms hold and release sends the big dart, which kills a ghost 160 ahead, again
		// without losing a life.
		touch(play, MotionEvent.ACTION_DOWN, fightX, fightY);
		run(1400);
		touch(play, MotionEvent.ACTION_UP, fightX, fightY);
		ghost = ghostAt(play, level.mBoy.getX() + 160);
		run(250);
		assertTrue(level.mBigDart.getIsAppear());
		assertEquals(9, ghost.getAction());
		assertEquals(3, level.getLive());
	}

	@Test
	public void doorsAtTwelveAndTwentyThousandChangeTheScenery() {
		PlayScreen play = play(true);
		Level level = play.levelManage;
		Scene scene = scene(play);
		// One step from 11992 reaches the 12000 door and shows comeIn. 3.5 s later getOut shows
		// and background b replaces the first background; 3.5 s after that, getOut is gone and the
		// boy is back at x 80. The 20000 door does the same with background c.
		level.setDistance(11992);
		run(60);
		assertTrue(level.window_1_Appear);
		assertTrue(holds(scene.getTopLayer(), level.comeIn));
		run(3500);
		assertTrue(level.window_2_Appear);
		assertTrue(holds(scene.getTopLayer(), level.getOut));
		assertNotNull(find(scene.getBottomLayer(), play.loadTexture.ttr_background_b));
		assertNull(find(scene.getBottomLayer(), play.loadTexture.ttr_background));
		run(3500);
		assertFalse(level.window_2_Appear);
		assertEquals(80, level.mBoy.getX(), 0);
		assertFalse(holds(scene.getTopLayer(), level.getOut));

		level.setDistance(19992);
		run(7000);
		assertNotNull(find(scene.getBottomLayer(), play.loadTexture.ttr_background_c));
		assertNull(find(scene.getBottomLayer(), play.loadTexture.ttr_background_b));
		assertEquals(80, level.mBoy.getX(), 0);
	}

	@Test
	public void volumeButtonTurnsSoundAndMusicOffAndOn() throws InterruptedException {
		PlayScreen play = play(true);
		// A new game starts with sound off because no volume is stored. Each tap on the volume
		// button flips the stored flag, the sound manager and the melody together.
		assertFalse(play.soundManager.getSoundEnable());
		tap(play, 20, 20);
		assertTrue(play.pref.getBoolean("volume", false));
		assertTrue(play.soundManager.getSoundEnable());
		assertTrue(play.melody.isPlaying());
		// Real time must pass the touch debounce before the second tap counts.
		Thread.sleep(300);
		tap(play, 20, 20);
		assertFalse(play.pref.getBoolean("volume", true));
		assertFalse(play.soundManager.getSoundEnable());
		assertFalse(play.melody.isPlaying());
	}

	@Test
	public void touchDebounceAcceptsOnlyAfterAQuarterSecond() throws InterruptedException {
		PlayScreen play = play(true);
		// The window here is about a quarter second of real time, so a 270 ms sleep passes it.
		assertTrue(play.checkTouchTime());
		assertFalse(play.checkTouchTime());
		Thread.sleep(270);
		assertTrue(play.checkTouchTime());
		assertFalse(play.checkTouchTime());
	}

	/**
	 * Runs half a second of play, then pauses the activity through its controller; callers either
	 * resume it or read it while paused.
	 */
	private static ActivityController<PlayScreen> paused() {
		ActivityController<PlayScreen> controller = Robolectric.buildActivity(PlayScreen.class,
				new Intent(RuntimeEnvironment.getApplication(), PlayScreen.class).putExtra("NEW_GAME", true)).setup();
		run(500);
		return controller.pause();
	}

	@Test
	public void leavingPausesUnderTheMenuAndChoiTiepResumes() {
		// On resume the scene carries a child MenuScene, and the distance stays frozen for a
		// second. Item 0 closes the menu and the distance grows again.
		PlayScreen play = paused().resume().get();
		Scene scene = scene(play);
		assertTrue(scene.hasChildScene());
		long distance = play.levelManage.getDistance();
		run(1000);
		assertEquals(distance, play.levelManage.getDistance());
		MenuScene menu = (MenuScene) scene.getChildScene();
		tap(play, menu.getMenuItem(0).getX() + 1, menu.getMenuItem(0).getY() + 1);
		assertFalse(scene.hasChildScene());
		run(1000);
		assertTrue(play.levelManage.getDistance() > distance);
	}

	@Test
	public void pauseMenuItemMenuSavesAndReturnsToTheMainMenu() {
		PlayScreen play = paused().get();
		MenuScene menu = (MenuScene) scene(play).getChildScene();
		// Item 1 starts MainScreen and finishes the game. It stores flag_continue, and DISTANCE
		// equal to the level's distance, plus one database row per ghost and three more.
		tap(play, menu.getMenuItem(1).getX() + 1, menu.getMenuItem(1).getY() + 1);
		// run(0) runs whatever work is already due on the main looper before the checks.
		run(0);
		assertEquals(MainScreen.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
		assertTrue(play.isFinishing());
		assertTrue(play.pref.getBoolean("flag_continue", false));
		assertEquals(play.levelManage.getDistance(), play.pref.getLong("DISTANCE", 0));
		assertEquals(1 + play.levelManage.ghostList.size() + 2, DatabaseAdapter.getInstance(play).getCount());
	}

	private static void back(PlayScreen play) {
		play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(0);
	}

	@Test
	public void backSavesTheGameAndContinueRestoresItFrozenUnderThePauseMenu() throws Exception {
		PlayScreen play = play(true);
		Level level = play.levelManage;
		run(1000);
		level.setDart(3);
		tap(play, play.screenWidth - 60, play.screenHeight - 40);
		run(300);
		ghostAt(play, 400);
		level.mBonus.initBonus(300, 170, 30, 30, play.loadTexture.ttr_heart, (byte) 0);
		level.mBonus.setIsAppear(true);
		level.mBarricade.initBonus(350, 285, 60, 45, play.loadTexture.ttr_barricade, (byte) 2);
		level.mBarricade.setIsAppear(true);
		level.setLive(2);
		level.setDistance(5000);
		float dartX = level.dartList.get(0).getX(), boyY = level.mBoy.getY();
		// The back key saves this state as five rows, sets flag_continue and returns to
		// MainScreen.
		back(play);
		assertTrue(play.isFinishing());
		assertEquals(MainScreen.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
		assertTrue(play.pref.getBoolean("flag_continue", false));
		assertEquals(5, DatabaseAdapter.getInstance(play).getCount());

		// play(false) loads the saved state: positions, types, lives, darts and distance come
		// back. The game stays at 5000 under the pause menu until item 0 is tapped.
		PlayScreen resumed = play(false);
		Level restored = resumed.levelManage;
		assertEquals(boyY, restored.mBoy.getY(), 0);
		assertEquals(1, restored.ghostList.size());
		assertEquals(400, restored.ghostList.get(0).getX(), 0);
		assertEquals(2, restored.ghostList.get(0).getType());
		assertEquals(0, restored.mBonus.getType());
		assertEquals(300, restored.mBonus.getX(), 0);
		assertEquals(350, restored.mBarricade.getX(), 0);
		assertEquals(dartX, restored.dartList.get(0).getX(), 0);
		assertEquals(2, restored.getLive());
		assertEquals(2, restored.getNumDart());
		assertEquals(5000, restored.getDistance());
		Scene scene = scene(resumed);
		run(1000);
		assertEquals(5000, restored.getDistance());
		MenuScene menu = (MenuScene) scene.getChildScene();
		tap(resumed, menu.getMenuItem(0).getX() + 1, menu.getMenuItem(0).getY() + 1);
		run(1000);
		assertTrue(restored.getDistance() > 5000);
	}

	/**
	 * Presses the dialog button and then runs the work the click has posted.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		run(0);
	}

	/**
	 * Sets the distance 8 short with no lives left, so the next step reaches the given distance
	 * and ends the game within 2 s; it returns the newest AlertDialog. The stored score is the
	 * distance divided by 10.
	 */
	private static AlertDialog gameOver(PlayScreen play, long distance) {
		play.levelManage.setDistance(distance - 8);
		play.levelManage.setLive(0);
		run(2000);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void rankingDistanceAsksForANameThatOkStoresInItsRank() {
		PlayScreen play = play(true);
		// 50000 scores 5000, between 6040 and 4400 in the seeded table, so it takes place 3 and
		// the lower entries move down. The newline is dropped from the entered name, and the name
		// is cut to 19 characters.
		AlertDialog dialog = gameOver(play, 50000);
		assertEquals("Win!!! Enter Your Name ", shadowOf(dialog).getTitle());
		((EditText) shadowOf(dialog).getView()).setText("Lan\nthe ghost hunter of the woods");
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Lanthe ghost hunter", play.pref.getString("NAME3", ""));
		assertEquals(5000, play.pref.getLong("SCORE3", 0));
		assertEquals(4400, play.pref.getLong("SCORE4", 0));
		assertEquals("Player 4", play.pref.getString("NAME5", ""));
		assertNotNull(text(scene(play).getTopLayer(), "Lanthe ghost hunter"));
		// A finished game clears flag_continue, and the back key then returns to MainScreen.
		assertFalse(play.pref.getBoolean("flag_continue", true));
		play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainScreen.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void replayFromTheNameDialogStartsFromZero() {
		PlayScreen play = play(true);
		// 80000 scores 8000. The dialog's negative button replays: a new scene starts, with the
		// distance back under 1000 and 3 lives.
		AlertDialog dialog = gameOver(play, 80000);
		Scene highScores = scene(play);
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertNotSame(highScores, scene(play));
		run(1000);
		assertTrue(play.levelManage.getDistance() < 1000);
		assertEquals(3, play.levelManage.getLive());
	}

	@Test
	public void lowerDistanceAsksReplayWhereCancelStaysAndOkStartsAgain() {
		PlayScreen play = play(true);
		// 1000 scores 100, which ranks nowhere, so the dialog only asks to replay. The negative
		// button closes it and keeps the high-score scene with the table unchanged; the positive
		// one starts a new scene from distance 0.
		AlertDialog dialog = gameOver(play, 1000);
		assertEquals("Replay?", shadowOf(dialog).getMessage());
		Scene highScores = scene(play);
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertSame(highScores, scene(play));
		assertEquals(780, play.pref.getLong("SCORE5", 0));
		dialog = gameOver(play, 1000);
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertNotSame(highScores, scene(play));
		run(500);
		assertTrue(play.levelManage.getDistance() < 500);
	}

	@Test
	public void highScoreBackButtonReturnsToTheMenu() {
		PlayScreen play = play(true);
		click(gameOver(play, 1000), DialogInterface.BUTTON_NEGATIVE);
		// From the high-score scene, the back button in the bottom-right corner opens MainScreen
		// and finishes the game.
		tap(play, play.screenWidth - 40, play.screenHeight - 40);
		assertEquals(MainScreen.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
		assertTrue(play.isFinishing());
	}

	@Test
	public void nextLevelButtonRaisesTheLevelAndStartsItsScene() {
		PlayScreen play = play(true);
		Scene first = scene(play);
		// showPassLevel puts a button at the screen centre. Tapping it raises the level to 2 and
		// stores UNLOCKED_LEVEL 2. The engine then shows the level's new scene.
		play.showPassLevel();
		tap(play, play.screenWidth / 2, play.screenHeight / 2);
		assertEquals(2, play.levelManage.getLevel());
		assertEquals(2, play.pref.getInt("UNLOCKED_LEVEL", 1));
		assertNotSame(first, scene(play));
		assertSame(play.levelManage.getScene(), scene(play));
	}
}
