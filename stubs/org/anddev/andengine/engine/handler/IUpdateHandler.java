/*
 * Stand-in for the engine's IUpdateHandler (the engine is served by no registry): called on every
 * update of the scene it is registered with.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
