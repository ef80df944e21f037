/*
 * Checks hit rules of the game objects on plain JUnit, with texture regions that have no texture:
 * when a ghost touches the boy or a weapon, that a hidden or dying ghost keeps its last result,
 * that bonus edges count, and which boy x reaches a door.
 */
package com.ps.game.objects;

import static org.junit.Assert.*;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

public class TouchRulesTest {
	/**
	 * Tiles split the width evenly: a boy frame is 768 / 8 = 96 wide and a ghost frame 720 / 6 =
	 * 120 wide, both 120 high.
	 */
	private static final TiledTextureRegion BOY = new TiledTextureRegion(null, 0, 0, 768, 120, 8, 1);
	private static final TiledTextureRegion GHOST = new TiledTextureRegion(null, 0, 0, 720, 120, 6, 1);
	private static final TextureRegion HEART = new TextureRegion(null, 0, 0, 30, 30);

	private static Boy boy() {
		Boy boy = new Boy();
		boy.initBoy(80, 215, BOY);
		return boy;
	}

	private static Ghost ghost(float x, boolean appear) {
		Ghost ghost = new Ghost();
		ghost.initGhost(x, 215, GHOST, (byte) 0);
		ghost.setIsAppear(appear);
		return ghost;
	}

	@Test
	public void ghostTouchesTheBoyOnlyWithTheMiddleOfItsBody() {
		Ghost ghost = ghost(80, true);
		// At 80 the ghost's box starts at 80 + 48 = 128, exactly the boy's point, and that still
		// counts as a touch.
		ghost.checkTouchBoy(boy());
		assertTrue(ghost.getIsTouchBoy());
		// its hit box starts at 40% of its width: a ghost at 140 reaches from 188, past the boy's 128
		ghost = ghost(140, true);
		ghost.checkTouchBoy(boy());
		assertFalse(ghost.getIsTouchBoy());
	}

	@Test
	public void hiddenOrDyingGhostIgnoresTheBoyAndWeaponsAndKeepsItsLastState() {
		Ghost hidden = ghost(80, false);
		hidden.checkTouchBoy(boy());
		hidden.checkTouchWeapon(80, 215, 30, 30, (byte) 1);
		assertFalse(hidden.getIsTouchBoy());
		assertFalse(hidden.getIsTouchWeapon());
		assertEquals(0, hidden.getX(), 0);

		Ghost dying = ghost(80, true);
		dying.checkTouchBoy(boy());
		dying.setAction((byte) 9);
		// The anonymous subclass builds a boy at 500, 0, far from the ghost; with action 9 the
		// earlier touch result stays true.
		dying.checkTouchBoy(new Boy() {{ initBoy(500, 0, BOY); }});
		dying.checkTouchWeapon(85, 220, 30, 30, (byte) 1);
		assertTrue(dying.getIsTouchBoy());
		assertFalse(dying.getIsTouchWeapon());
	}

	@Test
	public void trackReachesFurtherThanDartsIntoTheLeftHalfOfTheGhost() {
		// the ghost's left half spans 200 to 260; a weapon from 130, 100 wide, ends its reach at
		// 80% (210) for the track and at 50% (180) for darts and the big dart
		for (byte type = 0; type <= 2; type++) {
			Ghost ghost = ghost(200, true);
			ghost.checkTouchWeapon(130, 250, 100, 40, type);
			assertEquals("weapon " + type, type == 0, ghost.getIsTouchWeapon());
		}
		Ghost ghost = ghost(200, true);
		// From 270 the weapon starts past the left half's end at 260, though the ghost's body runs
		// on to 320.
		ghost.checkTouchWeapon(270, 250, 30, 30, (byte) 1);
		assertFalse(ghost.getIsTouchWeapon());
		// a dart with only its top left sample (250, 328) in the ghost still hits
		ghost.checkTouchWeapon(250, 320, 48, 40, (byte) 1);
		assertTrue(ghost.getIsTouchWeapon());
	}

	@Test
	public void bonusTouchIncludesEdgesAndHiddenBonusKeepsItsState() {
		Bonus bonus = new Bonus();
		// the boy's centre is at 128, 275
		bonus.initBonus(98, 245, 30, 30, HEART, (byte) 0);
		bonus.setIsAppear(true);
		// The bonus spans 98 to 128 and 245 to 275, so the boy's centre sits on its lower right
		// corner and still counts.
		bonus.checkTouchBoy(boy());
		assertTrue(bonus.getIsTouch());
		bonus.setIsAppear(false);
		bonus.initBonus(400, 0, 30, 30, HEART, (byte) 0);
		// Hidden and moved to 400, 0, the bonus keeps its earlier true.
		bonus.checkTouchBoy(boy());
		assertTrue(bonus.getIsTouch());
		bonus.setIsAppear(true);
		bonus.checkTouchBoy(boy());
		assertFalse(bonus.getIsTouch());
	}

	@Test
	public void boyReachesTheDoorAtItsTestPoint() {
		org.anddev.andengine.entity.sprite.Sprite door = new org.anddev.andengine.entity.sprite.Sprite(100, 155, 100, 200, HEART);
		Boy boy = boy();
		boy.setX(123);
		// Only boy x from 124 to 220 reaches the door; each bound is checked next to the first
		// value outside it.
		assertFalse(boy.checkTouchWindow(door));
		boy.setX(124);
		assertTrue(boy.checkTouchWindow(door));
		boy.setX(220);
		assertTrue(boy.checkTouchWindow(door));
		boy.setX(221);
		assertFalse(boy.checkTouchWindow(door));
	}
}
