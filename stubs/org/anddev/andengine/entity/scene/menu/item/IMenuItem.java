/*
 * Stand-in for the engine's IMenuItem (the engine is served by no registry): an item of a
 * MenuScene with its id, its place and its selected state.
 */
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();

	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);

	void onSelected();

	void onUnselected();
}
