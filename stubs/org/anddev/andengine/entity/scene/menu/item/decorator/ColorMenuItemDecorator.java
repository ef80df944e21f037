/*
 * Stand-in for the engine's ColorMenuItemDecorator (the engine is served by no registry): colours
 * the item it wraps with one colour while selected and another while not.
 */
package org.anddev.andengine.entity.scene.menu.item.decorator;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;

public class ColorMenuItemDecorator implements IMenuItem {
	private final TextMenuItem mMenuItem;
	private final float[] mSelectedColor;
	private final float[] mUnselectedColor;

	public ColorMenuItemDecorator(final TextMenuItem pMenuItem, final float pSelectedRed,
			final float pSelectedGreen, final float pSelectedBlue, final float pUnselectedRed,
			final float pUnselectedGreen, final float pUnselectedBlue) {
		this.mMenuItem = pMenuItem;
		this.mSelectedColor = new float[] { pSelectedRed, pSelectedGreen, pSelectedBlue };
		this.mUnselectedColor = new float[] { pUnselectedRed, pUnselectedGreen, pUnselectedBlue };
		this.onUnselected();
	}

	@Override
	public int getID() {
		return this.mMenuItem.getID();
	}

	@Override
	public float getX() {
		return this.mMenuItem.getX();
	}

	@Override
	public float getY() {
		return this.mMenuItem.getY();
	}

	@Override
	public float getWidth() {
		return this.mMenuItem.getWidth();
	}

	@Override
	public float getHeight() {
		return this.mMenuItem.getHeight();
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mMenuItem.setPosition(pX, pY);
	}

	@Override
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mMenuItem.setBlendFunction(pSourceBlendFunction, pDestinationBlendFunction);
	}

	@Override
	public void onSelected() {
		this.mMenuItem.setColor(this.mSelectedColor[0], this.mSelectedColor[1], this.mSelectedColor[2]);
	}

	@Override
	public void onUnselected() {
		this.mMenuItem.setColor(this.mUnselectedColor[0], this.mUnselectedColor[1], this.mUnselectedColor[2]);
	}
}
