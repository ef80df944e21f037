/*
 * Holds up to ten game sound effects and plays them on request, gated by one shared on/off flag.
 * SetSound must be called to fill the slots; before that, or for any slot given null, the matching
 * play method does nothing. Sound starts disabled, so nothing plays until setSoundEnabled(true) is
 * called.
 */
package com.ps.game.ninjadevil;

import com.ps.game.define.Definition;

import org.anddev.andengine.audio.sound.Sound;

public class SoundManager implements Definition {
	
		
	public Sound jumping = null;
	public Sound track = null;
	public Sound dart = null;
	public Sound bigDart = null;
	public Sound bonus = null;
	public Sound passWindow = null;
	public Sound gameOver = null;
	public Sound ghostDie = null;
	public Sound boyHurt = null;
	public Sound click = null;
	
	/**
	 * Starts false; every play method checks it together with its slot, so a sound plays only when
	 * it is loaded and this flag is on.
	 */
	private boolean soundEnabled = false;
	
	/**
	 * Overwrites all ten slots at once; passing null for one clears that slot, silencing its play
	 * method.
	 */
	public void SetSound(Sound jumping, Sound track, Sound dart, Sound bigDart,
			Sound bonus, Sound passWindow, Sound gameOver, Sound ghostDie, Sound boyHurt, Sound click) {
		this.jumping = jumping;
		this.track = track;
		this.dart = dart;
		this.bigDart = bigDart;
		this.bonus = bonus;
		this.passWindow = passWindow;
		this.gameOver = gameOver;
		this.ghostDie = ghostDie;
		this.boyHurt = boyHurt;
		this.click = click;
	}
	
	public void playJumping() {
		if (jumping != null && soundEnabled) jumping.play();
	}
	
	public void playTrack() {
		if (track != null && soundEnabled) track.play();
	}
	
	public void playDart() {
		if (dart != null && soundEnabled) dart.play();
	}
	
	public void playBigDart() {
		if (bigDart != null && soundEnabled) bigDart.play();
	}
	
	public void playBonus() {
		if (bonus != null && soundEnabled) bonus.play();
	}
	
	public void playPassWindow() {
		if (passWindow != null && soundEnabled) passWindow.play();
	}
	
	public void playGameOver() {
		if (gameOver != null && soundEnabled) gameOver.play();
	}
	
	public void playGhostDie() {
		if (ghostDie != null && soundEnabled) ghostDie.play();
	}
	
	public void playBoyHurt() {
		if (boyHurt != null && soundEnabled) boyHurt.play();
	}
	
	public void playClick() {
		if (click != null && soundEnabled) click.play();
	}
	
	public void setSoundEnabled(boolean b) {
		soundEnabled = b;
	}
	
	public boolean getSoundEnable() {
		return soundEnabled;
	}
	
}
