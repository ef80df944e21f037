/*
 * Manages one enemy sprite: movement, animation, and hit tests against the boy and against a
 * weapon box. The caller sets action and isAppear, calls updateXY each frame, then the two check
 * methods, and reads the isTouchBoy and isTouchWeapon results. The checks run only while the ghost
 * is shown and not in DIE, so stale results stay set until the caller clears them with the
 * setters. initGhost must run first. updateGhostSprite replaces the sprite object, so references
 * taken earlier go out of date.
 */
package com.ps.game.objects;

import com.ps.game.define.Definition;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Ghost implements Definition {
	private AnimatedSprite ghost;

	private byte action = GO;
	private byte type;
	private boolean isAppear = false;
	private boolean isInit = true;
	private boolean isTouchBoy = false;
	private boolean isTouchWeapon = false;

	public void initGhost(float mX, float mY, TiledTextureRegion ttr_ghost,
			byte type) {
		ghost = new AnimatedSprite(mX, mY, ttr_ghost);
		this.type = type;
	}

	/**
	 * Rebuilds the sprite at the same position with a new texture. A looping walk starts for GO
	 * and a single death run for DIE; other actions leave the sprite still on tile 0.
	 */
	public void updateGhostSprite(TiledTextureRegion ttr_ghost) {
		ghost = new AnimatedSprite(ghost.getX(), ghost.getY(), ttr_ghost);
		ghost.setCurrentTileIndex(0);
		if (action == GO) {
			ghost.animate(GHOST_ANIMATED, true);
		} else if (action == DIE) {
			ghost.animate(GHOST_DIE_ANIMATED, false);
		}
	}

	/**
	 * With stopMoving set, the ghost shifts left a fixed 3 units whatever its action. Otherwise a
	 * dying ghost moves right by GHOST_DIE_SPEED and a live one left by GHOST_SPEED.
	 */
	public void updateXY(boolean stopMoving) {
		if (stopMoving) {
			ghost.setPosition(this.ghost.getX() - 3, this.ghost.getY());
		} else {
			if (action == DIE) {
				ghost.setPosition(this.ghost.getX() + GHOST_DIE_SPEED, this.ghost.getY());
			} else {
				ghost.setPosition(this.ghost.getX() - GHOST_SPEED, this.ghost.getY());
			}
		}
	}

	// luu y viec tinh toan va gap gioi han trong vong lap chay
	public void checkTouchBoy(Boy mBoy) {
		// The ghost's hit box is narrowed to the strip from 40% to 90% of its width, at full
		// height, and is tested against eight points on the boy. Example: boy x=100, width 50,
		// y=200, height 100 gives right_X 125 and top_Y 250; a ghost at x=90 with width 80 and
		// y=180 with height 100 yields a box 122..162 by 180..280, so it touches.
		if (this.isAppear == true && action != DIE) {
			float left_X = mBoy.getX() + 0.4f * mBoy.getWidth();
			float right_X = mBoy.getX() + 0.5f * mBoy.getWidth();
			float top_Y = mBoy.getY() + 0.5f * mBoy.getHeight();
			float bottom_Y = mBoy.getY() + 0.3f * mBoy.getHeight();
			float center_X = mBoy.getX() + mBoy.getWidth() / 2;
			float center_Y = mBoy.getY() + mBoy.getHeight() / 2;
			float x = this.ghost.getX() + 0.4f * this.ghost.getWidth();
			float y = this.ghost.getY();
			float width = 0.5f * this.ghost.getWidth();
			float height = this.ghost.getHeight();

			if (x <= right_X && right_X <= x + width && y <= top_Y
					&& top_Y <= y + height) {
				this.isTouchBoy = true;
			} else if (x <= left_X && left_X <= x + width && y <= top_Y
					&& top_Y <= y + height) {
				this.isTouchBoy = true;
			} else if (x <= right_X && right_X <= x + width && y <= bottom_Y
					&& bottom_Y <= y + height) {
				this.isTouchBoy = true;
			} else if (x <= left_X && left_X <= x + width && y <= bottom_Y
					&& bottom_Y <= y + height) {
				this.isTouchBoy = true;
			} else if (x <= center_X && center_X <= x + width && y <= center_Y
					&& center_Y <= y + height) {
				this.isTouchBoy = true;
			} else if (x <= center_X && center_X <= x + width && y <= top_Y
					&& top_Y <= y + height) {
				this.isTouchBoy = true;
			} else if (x <= right_X && right_X <= x + width && y <= center_Y
					&& center_Y <= y + height) {
				this.isTouchBoy = true;
			} else if (x <= center_X && center_X <= x + width && y <= bottom_Y
					&& bottom_Y <= y + height) {
				this.isTouchBoy = true;
			} else {
				this.isTouchBoy = false;
			}

		}
	}

	// luu y viec tinh toan va gap gioi han trong vong lap chay
	public void checkTouchWeapon(float weapon_X, float weapon_Y,
			float weapon_width, float weapon_height, byte type) {
		// Dart types place the weapon's right sample point at half its width; any other type
		// places it at 0.8. Both use left, center and 0.2/0.5/0.8 height points, and seven point
		// pairs are tested.
		if (this.isAppear == true && action != DIE) {
			float left_X, right_X, top_Y, bottom_Y, center_X, center_Y;
			if ((type == WEAPON_DART) || (type == WEAPON_BIG_DART)) {
				left_X = weapon_X;
				right_X = weapon_X + 0.5f * weapon_width;
				top_Y = weapon_Y + 0.2f * weapon_height;
				bottom_Y = weapon_Y + 0.8f * weapon_height;
				center_X = weapon_X + weapon_width / 2;
				center_Y = weapon_Y + weapon_height / 2;
			} else {
				left_X = weapon_X;
				right_X = weapon_X + 0.8f * weapon_width;
				top_Y = weapon_Y + 0.2f * weapon_height;
				bottom_Y = weapon_Y + 0.8f * weapon_height;
				center_X = weapon_X + weapon_width / 2;
				center_Y = weapon_Y + weapon_height / 2;
			}
			float x = this.ghost.getX();
			float y = this.ghost.getY();
			// Only the left half of the ghost counts as hittable by a weapon.
			float width = this.ghost.getWidth() / 2;
			float height = this.ghost.getHeight();
			if (x <= left_X && left_X <= x + width && y <= top_Y
					&& top_Y <= y + height) {
				this.isTouchWeapon = true;
			} else if (x <= left_X && left_X <= x + width && y <= bottom_Y
					&& bottom_Y <= y + height) {
				this.isTouchWeapon = true;
			} else if (x <= right_X && right_X <= x + width && y <= top_Y
					&& top_Y <= y + height) {
				this.isTouchWeapon = true;
			} else if (x <= right_X && right_X <= x + width && y <= bottom_Y
					&& bottom_Y <= y + height) {
				this.isTouchWeapon = true;
			} else if (x <= center_X && center_X <= x + width && y <= top_Y
					&& top_Y <= y + height) {
				this.isTouchWeapon = true;
			} else if (x <= left_X && left_X <= x + width && y <= center_Y
					&& center_Y <= y + height) {
				this.isTouchWeapon = true;
			} else if (x <= center_X && center_X <= x + width && y <= bottom_Y
					&& bottom_Y <= y + height) {
				this.isTouchWeapon = true;
			} else {

				this.isTouchWeapon = false;
			}
		}
	}

	public AnimatedSprite getAnimatedSprite() {
		return ghost;
	}

	public float getX() {
		// A hidden ghost reports 0 for x and y whatever its sprite holds.
		return !this.isAppear ? 0 : this.ghost.getX();
	}

	public float getY() {
		return !this.isAppear ? 0 : this.ghost.getY();
	}

	public boolean getIsAppear() {
		return this.isAppear;
	}

	public void setIsAppear(boolean isAppear) {
		this.isAppear = isAppear;
	}

	public boolean getIsInit() {
		return this.isInit;
	}

	public void setIsInit(boolean isInit) {
		this.isInit = isInit;
	}

	public boolean getIsTouchBoy() {
		return this.isTouchBoy;
	}

	public void setIsTouchBoy(boolean isTouch) {
		this.isTouchBoy = isTouch;
	}

	public boolean getIsTouchWeapon() {
		return this.isTouchWeapon;
	}

	public void setIsTouchWeapon(boolean isTouch) {
		this.isTouchWeapon = isTouch;
	}

	public byte getAction() {
		return this.action;
	}

	public void setAction(byte action) {
		this.action = action;
	}

	public void setX(float x) {
		this.ghost.setPosition(x, this.ghost.getY());
	}

	public byte getType() {
		return this.type;
	}
}
