/*
 * Holds one ground tile sprite that the caller positions through setX; initGround must be called
 * first. isAppear and isInit are plain flags the caller reads and sets.
 */
package com.ps.game.objects;

import com.ps.game.define.Definition;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Ground implements Definition {

	private Sprite ground;
	/**
	 * Unlike Bonus and Ghost, a ground tile starts shown and not yet initialized.
	 */
	private boolean isAppear = true;
	private boolean isInit = false;

	public void initGround(float mX, float mY, float mWidth, float mHeight,
			TextureRegion ttr_ground) {
		ground = new Sprite(mX, mY, mWidth, mHeight, ttr_ground);
	}

	public Sprite getSprite() {
		return this.ground;
	}

	public void setX(float x) {
		this.ground.setPosition(x, this.ground.getY());
	}

	public float getX() {
		return this.ground.getX();
	}

	public boolean getIsAppear() {
		return this.isAppear;
	}

	public void setIsAppear(boolean isAppear) {
		this.isAppear = isAppear;
	}

	public void setIsInit(boolean isInit) {
		this.isInit = isInit;
	}

	public boolean getIsInit() {
		return this.isInit;
	}
}
