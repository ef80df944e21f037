/*
 * Stand-in for the engine's Sound (the engine is served by no registry). No audio device is
 * driven, so play() makes no sound.
 */
package org.anddev.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
