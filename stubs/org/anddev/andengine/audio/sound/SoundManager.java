/*
 * Stand-in for the engine's SoundManager (the engine is served by no registry). With no audio
 * device there is nothing to manage; it is handed to SoundFactory as on the engine.
 */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
