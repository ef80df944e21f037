/*
 * Stand-in for the engine's TextureManager (the engine is served by no registry). Without OpenGL
 * there is nothing to upload, so loading textures does nothing here.
 */
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTextures(final Texture... pTextures) {
	}
}
