/*
 * Stand-in for the engine's RatioResolutionPolicy (the engine is served by no registry). Nothing
 * is rendered, so the ratio shapes no surface here.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidth, final float pHeight) {
	}
}
