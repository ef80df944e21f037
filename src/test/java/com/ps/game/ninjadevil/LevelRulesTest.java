/*
 * Drives Level's update methods by hand, tick by tick, on a new game's levelManage, without the
 * engine clock. It covers the door marks, the spawn-free zone around each door, removing darts at
 * the right edge, which bonus type may appear for a given life count, and how long the fight
 * button is held when picking a weapon. moveTo sets the distance 8 below the target and runs one
 * updateDistance step, so that step lands on the target as in normal play.
 */
package com.ps.game.ninjadevil;

import static com.ps.game.ninjadevil.Game.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.ps.game.objects.Dart;
import com.ps.game.objects.Ghost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest {
	private final PlayScreen play = play(true);
	private final Level level = play.levelManage;

	private void moveTo(long distance) {
		level.setDistance(distance - 8);
		level.updateDistance();
	}

	@Test
	public void doorsAppearOnlyAtTheirMarks() {
		// One step before and one step after the 12000 mark leave window_1_Appear false. Landing
		// exactly on 20000 sets it.
		moveTo(11992);
		assertFalse(level.window_1_Appear);
		moveTo(12008);
		assertFalse(level.window_1_Appear);
		moveTo(20000);
		assertTrue(level.window_1_Appear);
	}

	@Test
	public void nothingSpawnsFromFourHundredBeforeToFourHundredAfterADoor() {
		// A ghost at the right edge that updateGhost may bring in; it counts as spawned once
		// getIsAppear turns true.
		Ghost slot = new Ghost();
		slot.initGhost(play.screenWidth, 100, play.loadTexture.ttr_ghost_go[0], (byte) 0);
		level.ghostList.add(slot);
		// The distances are exactly 400 before each door and 392 after it. 300 ticks at each bring
		// no ghost, bonus or barricade, because the distance does not change between them.
		for (long distance : new long[] { 11600, 12392, 19600, 20392 }) {
			moveTo(distance);
			for (int tick = 0; tick < 300; tick++) {
				level.updateGhost();
				level.updateBonus();
				level.updateBarricade();
			}
			assertFalse(slot.getIsAppear() || level.mBonus.getIsAppear() || level.mBarricade.getIsAppear());
		}
		// Exactly 400 past the 20000 door is open again; within 251 ticks each of the three
		// appears at least once.
		moveTo(20400);
		boolean ghost = false, bonus = false, barricade = false;
		for (int tick = 0; tick <= 250; tick++) {
			level.updateGhost();
			level.updateBonus();
			level.updateBarricade();
			ghost |= slot.getIsAppear();
			bonus |= level.mBonus.getIsAppear();
			barricade |= level.mBarricade.getIsAppear();
		}
		assertTrue(ghost && bonus && barricade);
	}

	private Dart dart(float x) {
		Dart dart = new Dart();
		dart.initDart(x, 300, 30, 30, play.loadTexture.ttr_bigDart);
		level.dartList.add(dart);
		level.getScene().getTopLayer().addEntity(dart.getAnimatedSprite());
		return dart;
	}

	@Test
	public void dartsPastTheRightEdgeLeaveTogetherAndOnlyThey() {
		// The dart at exactly screenWidth already counts as gone, so the edge is inclusive. One
		// updateWeapon call removes both outside darts from the list and from the top layer, and
		// keeps the dart still inside.
		Dart flying = dart(100), gone = dart(play.screenWidth), alsoGone = dart(play.screenWidth + 5);
		level.updateWeapon();
		assertEquals(1, level.dartList.size());
		assertSame(flying, level.dartList.get(0));
		assertTrue(holds(level.getScene().getTopLayer(), flying.getAnimatedSprite()));
		assertFalse(holds(level.getScene().getTopLayer(), gone.getAnimatedSprite()));
		assertFalse(holds(level.getScene().getTopLayer(), alsoGone.getAnimatedSprite()));
	}

	/**
	 * Lets up to 40 bonuses appear at the given life count and reports whether any was type 0.
	 * After each one, the bonus is hidden and marked for init again, so updateBonus builds a new
	 * one.
	 */
	private boolean heartBonusSpawns(int lives) {
		level.setLive(lives);
		for (int spawn = 0; spawn < 40; spawn++) {
			while (!level.mBonus.getIsAppear()) level.updateBonus();
			if (level.mBonus.getType() == 0) return true;
			level.mBonus.setIsAppear(false);
			level.mBonus.setIsInit(true);
		}
		return false;
	}

	@Test
	public void fromEightLivesOnlyDartBonusesSpawn() {
		assertFalse(heartBonusSpawns(8));
		assertFalse(heartBonusSpawns(12));
		// With 7 lives a type 0 bonus shows up within 40 spawns; with 8 or 12 lives none does.
		assertTrue(heartBonusSpawns(7));
	}

	/**
	 * Presses the fight button, 60 in from the right edge and 40 up from the bottom, and holds it
	 * for the given number of updateOnClick ticks. It returns the weapon set on release.
	 */
	private byte weaponAfterHold(int ticks) {
		float x = play.screenWidth - 60, y = play.screenHeight - 40;
		touch(play, MotionEvent.ACTION_DOWN, x, y);
		for (int tick = 0; tick < ticks; tick++) level.updateOnClick();
		touch(play, MotionEvent.ACTION_UP, x, y);
		return level.mBoy.getTypeWeapon();
	}

	@Test
	public void holdTimeAndDartsHeldChooseTheWeapon() {
		// Up to 24 ticks gives 0 without darts and 1 with one dart; 25 ticks gives 2. While the
		// big dart is out, even 40 ticks falls back to 1, or to 0 with no darts.
		assertEquals(0, weaponAfterHold(24));
		level.setDart(1);
		assertEquals(1, weaponAfterHold(24));
		assertEquals(2, weaponAfterHold(25));
		level.mBigDart.setIsAppear(true);
		assertEquals(1, weaponAfterHold(40));
		level.setDart(0);
		assertEquals(0, weaponAfterHold(40));
		// in the air the same choice is made, with the jumping attack
		level.mBigDart.setIsAppear(false);
		// With the boy's action set to 7, 30 ticks still give weapon 2, and the action becomes 8
		// afterwards.
		level.mBoy.setAction((byte) 7);
		assertEquals(2, weaponAfterHold(30));
		assertEquals(8, level.mBoy.getAction());
	}
}
