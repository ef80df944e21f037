/*
 * Stand-in for the engine's MenuScene (the engine is served by no registry). buildAnimations lays
 * the items out centred in the camera, one under the other; a touch down or move on an item
 * selects it, a touch up on it reports the click.
 */
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
				float pMenuItemLocalY);
	}

	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		super(1);
		this.mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
	}

	public IMenuItem getMenuItem(final int pIndex) {
		return this.mMenuItems.get(pIndex);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pListener) {
		this.mOnMenuItemClickListener = pListener;
	}

	/**
	 * This stub ignores the flag, unlike the engine, where it turns drawing of the scene's
	 * background on or off.
	 */
	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	public void buildAnimations() {
		float totalHeight = 0;
		for (final IMenuItem item : this.mMenuItems) {
			totalHeight += item.getHeight();
		}
		float y = (this.mCamera.getHeight() - totalHeight) / 2;
		for (final IMenuItem item : this.mMenuItems) {
			item.setPosition((this.mCamera.getWidth() - item.getWidth()) / 2, y);
			y += item.getHeight();
		}
	}

	@Override
	public void reset() {
		super.reset();
		this.select(null);
		this.buildAnimations();
	}

	private void select(final IMenuItem pSelected) {
		for (final IMenuItem item : this.mMenuItems) {
			if (item == pSelected) {
				item.onSelected();
			} else {
				item.onUnselected();
			}
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		IMenuItem touched = null;
		for (final IMenuItem item : this.mMenuItems) {
			if (item.getX() <= x && x <= item.getX() + item.getWidth() && item.getY() <= y
					&& y <= item.getY() + item.getHeight()) {
				touched = item;
			}
		}
		if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) {
			this.select(touched);
			return touched != null;
		}
		this.select(null);
		return touched != null && this.mOnMenuItemClickListener != null
				&& this.mOnMenuItemClickListener.onMenuItemClicked(this, touched, x - touched.getX(), y - touched.getY());
	}
}
