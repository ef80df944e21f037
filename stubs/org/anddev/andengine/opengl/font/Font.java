/*
 * Stand-in for the engine's Font (the engine is served by no registry): measures strings with an
 * Android Paint of its typeface and size. It renders no glyphs.
 */
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
	private final Paint mPaint = new Paint();
	private final float mSize;

	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias,
			final int pColor) {
		this.mSize = pSize;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public float getSize() {
		return this.mSize;
	}

	public float getStringWidth(final String pText) {
		return this.mPaint.measureText(pText);
	}
}
