/*
 * Stand-in for the engine's TextureRegionFactory (the engine is served by no registry): reads an
 * asset image's size from its bounds and places it on the texture; a missing image, or one that
 * does not fit its texture, throws.
 */
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final BitmapFactory.Options bounds = readBounds(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY,
			final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options bounds = readBounds(pTexture, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		return new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, bounds.outWidth,
				bounds.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options readBounds(final Texture pTexture, final Context pContext,
			final String pAssetPath, final int pX, final int pY) {
		final BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Only the image's size is read here, and no pixels are ever placed on the texture.
		bounds.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (final IOException e) {
			// In this stub a missing asset throws, unlike the engine, which logs it and goes on.
			throw new IllegalArgumentException("Cannot load asset " + pAssetPath, e);
		}
		if (pX + bounds.outWidth > pTexture.getWidth() || pY + bounds.outHeight > pTexture.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " exceeds the bounds of its texture");
		}
		return bounds;
	}
}
