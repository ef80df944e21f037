/*
 * Builds the textures, regions and fonts used by the menu screens, all at once in the constructor,
 * following the same pattern as the gameplay loader: one power-of-two Texture per image, with the
 * picture placed at its top-left corner. Several assets (volume icons, frame, content background
 * and back button) are the same files that gameplay loads, but here they get their own Texture
 * objects, so the menu set and the game set do not share GPU surfaces. Nothing here hands the
 * textures or fonts to the engine's managers.
 */
package com.ps.game.loadTexture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class MenuLoadTexture {
	// background texture
    public Texture mBackgroundTexture;
    public TextureRegion mBackgroundTextureRegion;
	
	// font
	public Texture mTextureFont;
	public Texture mTextureBigFont;
	public Texture mTextureSmallFont;
	public Texture tt_titleFont;
	
	public Font font;
	public Font bigFont;
	public Font smallFont;
	public Font titleFont;
	
	// texture button
	public Texture mTextureNew;
	public TextureRegion newTextureRegion;
	
	public Texture mTextureContinue;
	public TextureRegion continueTextureRegion;
	
	public Texture mTextureAbout;
	public TextureRegion aboutTextureRegion;
	
	public Texture mTextureHelp;
	public TextureRegion helpTextureRegion;
	
	public Texture mTextureHight;
	public TextureRegion hightTextureRegion;
	
	public Texture mTextureExit;
	public TextureRegion exitTextureRegion;
	
	public Texture tt_tournament;
	public TextureRegion ttr_tournament;
	
	//volume
	public Texture mTextureVolume;
	public Texture mTextureOffVolume;
	public TextureRegion volumeTextureRegion;
	public TextureRegion volumeOffTextureRegion;
	
	public Texture mTextureFrame;
	public TextureRegion frameTextureRegion;
	public Texture tt_backgroundContent;
	public TextureRegion ttr_backgroundContent;
	
	// instruction
	public Texture tt_instruction;
	public TextureRegion ttr_instruction;
	
	// back button
	public Texture mTextureBack;
	public TextureRegion backTextureRegion;
	
	/**
	 * Every public field is assigned in this constructor; the Context supplies the asset manager
	 * for both images and the font file.
	 */
	public MenuLoadTexture(Context context){
		// background
        mBackgroundTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
        // The menu background alone uses TextureOptions.DEFAULT instead of bilinear
        // premultiplied-alpha filtering, in a 1024×1024 texture large enough for a full-screen
        // image.
        mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(
        		mBackgroundTexture, context, "gfx/background_menu.png", 0, 0);
		
        // Font
    	Typeface font_UVN = Typeface.createFromAsset(context.getAssets(), "font/UVNBanhMi.TTF");
    	// The system sans-serif face backs font and smallFont; only bigFont and titleFont use the
    	// asset font.
    	Typeface font_SAN = Typeface.SANS_SERIF;

    	// Each Font below caches its glyphs in its own 1024×128 bilinear texture, in the same
    	// order as declared.
    	mTextureFont = new Texture(1024, 128, TextureOptions.BILINEAR);
    	mTextureBigFont = new Texture(1024, 128, TextureOptions.BILINEAR);
    	mTextureSmallFont = new Texture(1024, 128, TextureOptions.BILINEAR);
    	tt_titleFont = new Texture(1024, 128, TextureOptions.BILINEAR);
    	
    	// bigFont is 50 px here, smaller than the 70 px big font used in gameplay; the boolean
    	// turns on antialiasing.
    	font = new Font(mTextureFont, font_SAN, 30, true, Color.RED);
    	bigFont = new Font(mTextureBigFont, Typeface.create(font_UVN, Typeface.BOLD), 50, true, Color.RED);
    	smallFont = new Font(mTextureSmallFont, font_SAN, 20, true, Color.YELLOW);
    	titleFont = new Font(tt_titleFont, Typeface.create(font_UVN,Typeface.NORMAL), 30, true, Color.YELLOW);

    	// texture region button
		mTextureNew = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Wide text buttons (new, continue, help) use 512×128 textures, and icon buttons (about,
		// hight, exit) use 64×64, so each image must fit within its texture.
		newTextureRegion = TextureRegionFactory.createFromAsset(
				mTextureNew, context, "gfx/newgame.png", 0, 0);
		
		mTextureContinue = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		continueTextureRegion = TextureRegionFactory.createFromAsset(
				mTextureContinue, context, "gfx/continuegame.png", 0, 0);
		
		mTextureAbout = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		aboutTextureRegion = TextureRegionFactory.createFromAsset(
				mTextureAbout, context, "gfx/about.png", 0, 0);
		
		mTextureHelp = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		helpTextureRegion = TextureRegionFactory.createFromAsset(
				mTextureHelp, context, "gfx/help.png", 0, 0);
		
		mTextureHight = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		hightTextureRegion = TextureRegionFactory.createFromAsset(
				mTextureHight, context, "gfx/hight.png", 0, 0);
		
		mTextureExit = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		exitTextureRegion = TextureRegionFactory.createFromAsset(
				mTextureExit, context, "gfx/exit_button.png", 0, 0);
		
		tt_tournament = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_tournament = TextureRegionFactory.createFromAsset(
				tt_tournament, context, "gfx/btn_tournament.png", 0, 0);
		
		//volume
		mTextureVolume = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureOffVolume = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Separate on and off icons, so the menu can swap the region shown when the sound setting
		// changes.
		volumeTextureRegion = TextureRegionFactory.createFromAsset(
				mTextureVolume, context, "gfx/volume_on.png", 0, 0);
		volumeOffTextureRegion = TextureRegionFactory.createFromAsset(
				mTextureOffVolume, context, "gfx/volume_off.png", 0, 0);
		
		// background content
		mTextureFrame = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// frame.png and background_content.png are loaded again here into their own 1024×512
		// textures, even though gameplay loads the same files.
		frameTextureRegion = TextureRegionFactory.createFromAsset(
				mTextureFrame, context, "gfx/frame.png", 0, 0);
		tt_backgroundContent = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_backgroundContent = TextureRegionFactory.createFromAsset(
				tt_backgroundContent, context, "gfx/background_content.png", 0, 0);
		
		// instruction
		tt_instruction = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Instruction screen art, sized 1024×512 like the other full-panel images.
		ttr_instruction = TextureRegionFactory.createFromAsset(
				tt_instruction, context, "gfx/instruction.png", 0, 0);
		
		//back button
		mTextureBack = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Back button art, 128×64, the same file and size that gameplay uses.
		backTextureRegion = TextureRegionFactory.createFromAsset(
				mTextureBack, context, "gfx/back.png", 0, 0);
	}
}
