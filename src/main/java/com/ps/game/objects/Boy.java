/*
 * Drives the player sprite and a two-stage jump. The caller sets action, then calls updateXY each
 * frame: during JUMP or JUMP_FIGHT the boy rises BOY_JUMP_SPEED per call until tempJump reaches
 * jumpHeight, then falls by the same step. Nothing here stops the fall, so the caller must detect
 * ground and call whenTouchGround to reset the jump state. A second jump is requested by setting
 * jump2time while jump1time is false, which lifts the peak from 120 to 200 counted from the same
 * start, since tempJump is not reset. Weapon type and protection are stored for the caller.
 */
package com.ps.game.objects;

import com.ps.game.define.Definition;
import com.ps.game.ninjadevil.SoundManager;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Boy implements Definition {
	private AnimatedSprite boy;

	private float tempJump = 0;
	private float jumpHeight = 0;
	private byte action = GO;
	private boolean flagJump = true;
	private boolean jump1time = true;
	private boolean jump2time = false;
	private byte typeWeapon = WEAPON_TRACK;
	private boolean isProtected = false;

	public void initBoy(float mX, float mY, TiledTextureRegion ttr_boy) {
		boy = new AnimatedSprite(mX, mY, ttr_boy);
	}

	/**
	 * Builds a new sprite at the same position with the new texture and restarts the animation
	 * that matches the current action. Because the sprite object is replaced, any reference taken
	 * earlier from getAnimatedSprite still points to the old sprite.
	 */
	public void updateBoySprite(TiledTextureRegion ttr_boy) {
		initBoy(boy.getX(), boy.getY(), ttr_boy);
		boy.setCurrentTileIndex(0);
		if (action == GO)
			boy.animate(BOY_ANIMATED, true);
		else if (action == GO_FIGHT)
			boy.animate(BOY_ANIMATED, false);
		else if (action == JUMP) {
			// Plays frame 0 and then frame 1 once each, each lasting BOY_ANIMATED.
			boy.animate(new long[] { BOY_ANIMATED, BOY_ANIMATED }, 0, 1, false);
		} else if (action == JUMP_FIGHT)
			boy.animate(BOY_ANIMATED, false);
		else if (action == DIE)
			boy.animate(200, false);
	}

	/**
	 * The first rising call sets jumpHeight to 120 and clears jump1time. A later call with
	 * jump2time set raises it to 200 and toggles the tile between 0 and 1. Outside the two jump
	 * actions this method does nothing.
	 */
	public void updateXY(SoundManager soundManager) {
		if (this.action == JUMP || this.action == JUMP_FIGHT) {
			if (flagJump) {
				tempJump += BOY_JUMP_SPEED;
				boy.setPosition(boy.getX(), boy.getY() - BOY_JUMP_SPEED);
				if (jump1time) {
					jumpHeight = 120;
					jump1time = false;
				} else if (jump2time) {
					jumpHeight = 200;
					jump2time = false;
					boy.setCurrentTileIndex((boy.getCurrentTileIndex() + 1) % 2);
				}
				if (tempJump >= jumpHeight)
					flagJump = false;

				// The sound plays only while rising, and only when tempJump lands exactly on 18 or
				// 135.
				if (tempJump == 18) {
					soundManager.playJumping();
				} else if (tempJump == 135) {
					soundManager.playJumping();
				}

			} else {
				tempJump -= BOY_JUMP_SPEED;
				boy.setPosition(boy.getX(), boy.getY() + BOY_JUMP_SPEED);
			}
		}

	}

	/**
	 * Restores the state a new jump expects, so the next updateXY takes the first-jump branch
	 * again.
	 */
	public void whenTouchGround() {
		tempJump = 0;
		flagJump = true;
		jump1time = true;
		jump2time = false;
		jumpHeight = 0;
	}

	/**
	 * Tests one point, 1.2 window widths right of the window's x and at its vertical middle,
	 * against the boy's full box. Example: a window at x=300 with width 50 gives point x=360,
	 * which hits if the boy spans it.
	 */
	public boolean checkTouchWindow(Sprite window) {
		boolean isTouchWindow = false;
		float center_X = window.getX() + 1.2f * window.getWidth();
		float center_Y = window.getY() + 0.5f * window.getHeight();
		float x = this.boy.getX();
		float y = this.boy.getY();
		float width = this.boy.getWidth();
		float height = this.boy.getHeight();
		if (x <= center_X && center_X <= x + width && y <= center_Y
				&& center_Y <= y + height) {
			isTouchWindow = true;
		} else {
			isTouchWindow = false;
		}
		return isTouchWindow;
	}

	public AnimatedSprite getAnimatedSprite() {
		return boy;
	}

	public float getX() {
		return this.boy.getX();
	}

	public float getY() {
		return this.boy.getY();
	}

	public void setY(float y) {
		this.boy.setPosition(this.boy.getX(), y);
	}

	public void setX(float x) {
		this.boy.setPosition(x, this.boy.getY());
	}

	public float getWidth() {
		return this.boy.getWidth();
	}

	public float getHeight() {
		return this.boy.getHeight();
	}

	public byte getAction() {
		return action;
	}

	public void setAction(byte action) {
		this.action = action;
	}

	public void setTempJump(float tempJump) {
		this.tempJump = tempJump;
	}

	public void setFlagJump(boolean flagJump) {
		this.flagJump = flagJump;
	}

	public boolean getFlagJump() {
		return this.flagJump;
	}

	public void setJump1Time(boolean jump1time) {
		this.jump1time = jump1time;
	}

	public void setJump2Time(boolean jump2time) {
		this.jump2time = jump2time;
	}

	public boolean getJump1Time() {
		return this.jump1time;
	}

	public boolean getJump2Time() {
		return this.jump2time;
	}

	public byte getTypeWeapon() {
		return this.typeWeapon;
	}

	public void setTypeWeapon(byte typeWeapon) {
		this.typeWeapon = typeWeapon;
	}

	public void setIsProtected(boolean isProtected) {
		this.isProtected = isProtected;
	}

	public boolean getIsProtected() {
		return this.isProtected;
	}
}
