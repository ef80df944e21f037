/*
 * Stand-in for the engine's ITimerCallback (the engine is served by no registry).
 */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
