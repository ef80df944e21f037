/*
 * Stand-in for the engine's Box2D extension PhysicsWorld (served by no registry). Box2D's native
 * world is not loaded: the game makes no bodies, so a step has nothing to move and no contact to
 * report to its listener.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
	}

	public void setContactListener(final ContactListener pContactListener) {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}
}
