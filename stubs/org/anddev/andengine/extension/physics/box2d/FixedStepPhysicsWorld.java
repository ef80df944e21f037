/*
 * Stand-in for the engine's Box2D extension FixedStepPhysicsWorld (served by no registry): a
 * PhysicsWorld stepped at a fixed rate.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
	}
}
