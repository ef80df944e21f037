/*
 * Stand-in for the engine's TouchOptions (the engine is served by no registry). Touches and
 * updates both run on the main looper here, so touches always run on the update thread.
 */
package org.anddev.andengine.engine.options;

public class TouchOptions {
	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		return this;
	}
}
