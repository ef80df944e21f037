/*
 * Fills a level with two ghosts, a bonus, a big dart, a distance and the window_2_Appear flag,
 * presses Back, then checks the Level that play(false) hands back; a second test saves a boy with
 * no lives left.
 */
package com.ps.game.ninjadevil;

import static com.ps.game.ninjadevil.Game.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.ps.game.database.DatabaseAdapter;
import com.ps.game.objects.Ghost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveRestoreTest {
	/**
	 * Closes the adapter that getInstance gives for the application once each test is over.
	 */
	@After
	public void closeDatabase() {
		DatabaseAdapter.getInstance(RuntimeEnvironment.getApplication()).close();
	}

	/**
	 * Ghosts are appended to ghostList, so the restored list is checked by index in the order they
	 * were built here.
	 */
	private static Ghost ghost(PlayScreen play, float x, int action, boolean appear) {
		Ghost ghost = new Ghost();
		ghost.initGhost(x, 100, play.loadTexture.ttr_ghost_go[4], (byte) 4);
		ghost.setAction((byte) action);
		ghost.setIsAppear(appear);
		play.levelManage.ghostList.add(ghost);
		return ghost;
	}

	private static Level saveAndContinue(PlayScreen play) {
		// Only a Back key-down is sent; the test relies on it, followed by run(0), to save the
		// level before play(false) is read.
		play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(0);
		return play(false).levelManage;
	}

	@Test
	public void eachRowTypeComesBackAsSaved() {
		PlayScreen play = play(true);
		Level level = play.levelManage;
		ghost(play, 300, 5, false);
		ghost(play, 250, 9, true);
		level.mBonus.initBonus(320, 170, 50, 50, play.loadTexture.ttr_dart, (byte) 1);
		level.mBonus.setIsAppear(true);
		level.mBigDart.initDart(150, 240, 70, 70, play.loadTexture.ttr_bigDart);
		level.mBigDart.setIsAppear(true);
		level.setDistance(12400);
		level.window_2_Appear = true;

		Level restored = saveAndContinue(play);
		assertEquals(2, restored.ghostList.size());
		assertFalse(restored.ghostList.get(0).getIsAppear());
		assertEquals(9, restored.ghostList.get(1).getAction());
		// The second ghost was built at x 250 but is expected back at the screen width, not at its
		// saved x.
		assertEquals(play.screenWidth, restored.ghostList.get(1).getX(), 0);
		assertEquals(1, restored.mBonus.getType());
		assertEquals(50, restored.mBonus.getSprite().getWidth(), 0);
		// The barricade was never set up or shown, so it must come back hidden.
		assertFalse(restored.mBarricade.getIsAppear());
		assertTrue(restored.mBigDart.getIsAppear());
		assertEquals(150, restored.mBigDart.getX(), 0);
		assertTrue(restored.window_2_Appear);
		assertNotNull(PlayScreenTest.find(restored.getScene().getBottomLayer(),
				restored.getPlayScreen().loadTexture.ttr_background_b));
	}

	@Test
	public void aDeadBoyComesBackDeadWithTheDistanceAtZero() {
		PlayScreen play = play(true);
		play.levelManage.setDistance(4000);
		play.levelManage.setLive(0);
		// updateBoy runs after the lives drop to 0 and before the save; the distance of 4000 set
		// above is expected back as 0.
		play.levelManage.updateBoy();
		Level restored = saveAndContinue(play);
		assertEquals(9, restored.mBoy.getAction());
		assertEquals(0, restored.getDistance());
	}
}
