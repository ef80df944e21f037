/*
 * Stand-in for the engine's Music (the engine is served by no registry): keeps its playing state.
 * No audio device is driven, so looping has no effect.
 */
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
	}
}
