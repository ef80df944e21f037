/*
 * Stand-in for the engine's FontManager (the engine is served by no registry). Without OpenGL
 * there are no glyphs to upload, so loading a font does nothing here.
 */
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
