/*
 * Stand-in for the engine's AnimatedSprite (the engine is served by no registry): a sprite of one
 * tile of a tiled region, as large as a tile unless given a size. Its tiles advance by the elapsed
 * update time; a non-looping animation stops on its last tile.
 */
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private long mAnimationDuration;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private double mAnimationProgress;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		final long[] frameDurations = new long[this.mTileCount];
		Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, 0, this.mTileCount - 1, pLoop);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		// Durations are cut or padded with zeros to the tile range here, and a range of one tile
		// is accepted; AndEngine throws IllegalArgumentException when the array length differs
		// from that range or fewer than two tiles are given.
		this.mFrameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mAnimationDuration = 0;
		for (final long duration : this.mFrameDurations) {
			this.mAnimationDuration += duration;
		}
		this.mAnimationProgress = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
		this.mAnimationRunning = true;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mAnimationRunning) {
			return;
		}
		this.mAnimationProgress += pSecondsElapsed * 1000.0;
		if (!this.mLoop && this.mAnimationProgress >= this.mAnimationDuration) {
			this.mCurrentTileIndex = this.mFirstTileIndex + this.mFrameDurations.length - 1;
			this.mAnimationRunning = false;
			return;
		}
		long time = (long) (this.mAnimationProgress % this.mAnimationDuration);
		int frame = 0;
		while (time >= this.mFrameDurations[frame]) {
			time -= this.mFrameDurations[frame];
			frame++;
		}
		this.mCurrentTileIndex = this.mFirstTileIndex + frame;
	}
}
