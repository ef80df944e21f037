/*
 * Stand-in for the engine's Shape (the engine is served by no registry): a rectangle with a
 * position, size, scale, colour and alpha, hit-tested with its edges included. It draws nothing.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.input.touch.TouchEvent;

public class Shape {
	private final float mInitialX;
	private final float mInitialY;
	private float mX;
	private float mY;
	protected float mWidth;
	protected float mHeight;
	private float mScale = 1;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mInitialX = pX;
		this.mInitialY = pY;
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public float getRed() {
		return this.mRed;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	/** Restores what the shape was built with: position, scale 1, white, opaque. */
	public void reset() {
		this.mX = this.mInitialX;
		this.mY = this.mInitialY;
		this.mScale = 1;
		this.setColor(1, 1, 1);
		this.mAlpha = 1;
	}

	public boolean contains(final float pX, final float pY) {
		return this.mX <= pX && pX <= this.mX + this.mWidth && this.mY <= pY && pY <= this.mY + this.mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	public void onUpdate(final float pSecondsElapsed) {
	}
}
