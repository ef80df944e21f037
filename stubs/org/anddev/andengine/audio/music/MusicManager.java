/*
 * Stand-in for the engine's MusicManager (the engine is served by no registry). With no audio
 * device there is nothing to manage; it is handed to MusicFactory as on the engine.
 */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
