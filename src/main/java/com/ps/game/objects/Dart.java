/*
 * Holds a projectile sprite that travels right by DART_SPEED on each updateXY. initDart must be
 * called before any other method. isAppear is only a flag the caller sets and reads to know
 * whether the dart is in play.
 */
package com.ps.game.objects;

import com.ps.game.define.Definition;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Dart implements Definition {
	private AnimatedSprite dart;
	private boolean isAppear = false;

	public void initDart(float mX, float mY, float mWidth, float mHeight, TiledTextureRegion aTexture) {
		this.dart = new AnimatedSprite(mX, mY, mWidth, mHeight, aTexture);
	}

	/**
	 * Only x changes, so a dart keeps the height it was given through setY.
	 */
	public void updateXY() {
		this.dart.setPosition(this.dart.getX() + DART_SPEED, this.dart.getY());
	}

	public AnimatedSprite getAnimatedSprite() {
		return this.dart;
	}

	public float getX() {
		return this.dart.getX();
	}

	public void setY(float y) {
		this.dart.setPosition(this.dart.getX(), y);
	}

	public float getY() {
		return this.dart.getY();
	}

	public float getWidth() {
		return this.dart.getWidth();
	}

	public float getHeight() {
		return this.dart.getHeight();
	}

	public void setIsAppear(boolean isAppear) {
		this.isAppear = isAppear;
	}

	public boolean getIsAppear() {
		return this.isAppear;
	}
}
