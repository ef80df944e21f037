/*
 * Holds one collectible bonus sprite that scrolls left with the background and reports when the
 * boy overlaps it. initBonus must run before any method that reads the sprite, since the sprite
 * field starts null. The caller drives the frame: updateXY moves it, setIsAppear marks it live,
 * and checkTouchBoy then sets isTouch, which the caller reads with getIsTouch and may reset.
 * isInit is only stored here for the caller to use.
 */
package com.ps.game.objects;

import com.ps.game.define.Definition;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Bonus implements Definition {

	private Sprite bonus;
	/**
	 * Stays BONUS_DART until initBonus passes a different type.
	 */
	private byte type = BONUS_DART;
	private boolean isAppear = false;
	private boolean isInit = true;
	private boolean isTouch = false;

	public void initBonus(float mX, float mY, float mWidth, float mHeight,
			TextureRegion ttr_bonus, byte type) {
		this.bonus = new Sprite(mX, mY, mWidth, mHeight, ttr_bonus);
		this.type = type;
	}

	public void updateXY() {
		this.bonus.setPosition(this.bonus.getX() - BACKGROUND_SPEED, this.bonus.getY());
	}

	/**
	 * Runs only while the bonus is shown; otherwise isTouch keeps its last value. It samples eight
	 * points on the boy (left, center and right columns at 0.2, 0.5 and 0.8 of his height, without
	 * left-center) and hits if any lies inside the bonus, edges included. Example: boy x=100,
	 * width 50, y=200, height 100 gives right_X 130 and top_Y 220; a bonus at 120,210 sized 20x20
	 * spans 120..140 and 210..230, so it touches.
	 */
	public void checkTouchBoy(Boy mBoy) {
		if (this.isAppear == true) {
			float left_X = mBoy.getX();
			float right_X = mBoy.getX() + 0.6f * mBoy.getWidth();
			float top_Y = mBoy.getY() + 0.2f * mBoy.getHeight();
			float bottom_Y = mBoy.getY() + 0.8f * mBoy.getHeight();
			float center_X = mBoy.getX() + mBoy.getWidth() / 2;
			float center_Y = mBoy.getY() + mBoy.getHeight() / 2;
			float x = this.bonus.getX();
			float y = this.bonus.getY();
			float width = this.bonus.getWidth();
			float height = this.bonus.getHeight();

			if (x <= right_X && right_X <= x + width && y <= top_Y
					&& top_Y <= y + height) {
				this.isTouch = true;
			} else if (x <= left_X && left_X <= x + width && y <= top_Y
					&& top_Y <= y + height) {
				this.isTouch = true;
			} else if (x <= right_X && right_X <= x + width && y <= bottom_Y
					&& bottom_Y <= y + height) {
				this.isTouch = true;
			} else if (x <= left_X && left_X <= x + width && y <= bottom_Y
					&& bottom_Y <= y + height) {
				this.isTouch = true;
			} else if (x <= center_X && center_X <= x + width && y <= center_Y
					&& center_Y <= y + height) {
				this.isTouch = true;
			} else if (x <= center_X && center_X <= x + width && y <= top_Y
					&& top_Y <= y + height) {
				this.isTouch = true;
			} else if (x <= right_X && right_X <= x + width && y <= center_Y
					&& center_Y <= y + height) {
				this.isTouch = true;
			} else if (x <= center_X && center_X <= x + width && y <= bottom_Y
					&& bottom_Y <= y + height) {
				this.isTouch = true;
			} else {
				this.isTouch = false;
			}
		}
	}

	public Sprite getSprite() {
		return this.bonus;
	}

	public float getX() {
		// A hidden bonus reports 0 wherever its sprite sits; getY does the same.
		return !this.isAppear ? 0 : this.bonus.getX();
	}

	public float getY() {
		return !this.isAppear ? 0 : this.bonus.getY();
	}

	public void setX(float mX) {
		// While hidden, the y coordinate is also reset to 0.
		if (!isAppear)
			this.bonus.setPosition(mX, 0);
		else
			this.bonus.setPosition(mX, this.bonus.getY());
	}

	public boolean getIsAppear() {
		return isAppear;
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

	public boolean getIsTouch() {
		return this.isTouch;
	}

	public void setIsTouch(boolean isTouch) {
		this.isTouch = isTouch;
	}

	public byte getType() {
		return this.type;
	}
}
