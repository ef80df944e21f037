/*
 * Stand-in for the engine's SoundFactory (the engine is served by no registry): opens the asset at
 * the path as given, so a missing file throws, and returns its Sound.
 */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Sound();
	}
}
