/*
 * Stand-in for the engine's HorizontalAlign (the engine is served by no registry).
 */
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
