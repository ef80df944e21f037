/*
 * Builds every texture, texture region and font that gameplay draws, all at once in the
 * constructor, from image and font files in the app's assets. Each image gets its own power-of-two
 * Texture with the picture placed at its top-left corner, and the resulting region is stored in a
 * public field that game code reads directly. Animated sprites get tiled regions whose frame
 * counts come from constants in Definition. Three parallel background sets (plain, _b and _c) are
 * built the same way. The constructor only creates these objects; it does not hand any texture or
 * font to the engine's managers.
 */
package com.ps.game.loadTexture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.ps.game.define.Definition;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Implements Definition only so that GHOST_TYPE and the FRAME_ constants can be used unqualified
 * below; no method of it is called here.
 */
public class LoadTexture implements Definition{
	// font
	public Texture mTextureFont;
	public Texture mTextureBigFont;
	public Texture mTextureSmallFont;
	public Texture mTextureMediumFont;
	public Texture tt_dartFont;
	public Texture tt_titleFont;
	
	/**
	 * Each Font renders its glyphs into the texture declared at the same position above: font into
	 * mTextureFont, bigFont into mTextureBigFont, smallFont into mTextureSmallFont, mediumFont
	 * into mTextureMediumFont, dartFont into tt_dartFont and titleFont into tt_titleFont.
	 */
	public Font font;
	public Font bigFont;
	public Font smallFont;
	public Font mediumFont;
	public Font dartFont;
	public Font titleFont;
	
	// share variables
	public Texture mTextureVolume;
	public Texture mTextureOffVolume;
	/**
	 * Each TextureRegion field covers one image placed at the top-left of the Texture field
	 * declared next to it; the Texture is the GPU surface, and the region is what sprites draw
	 * from.
	 */
	public TextureRegion volumeTextureRegion;
	public TextureRegion volumeOffTextureRegion;
	
	public Texture tt_nextLevel;
	public TextureRegion ttr_nextLevel;
	
	public Texture tt_backBtn;
	public TextureRegion ttr_backBtn;
	
	public Texture tt_backgroundContent;
	public TextureRegion ttr_backgroundContent;
	
	public Texture tt_frame;
	public TextureRegion ttr_frame;
	// menu
	public Texture tt_menu;
	public TextureRegion ttr_menu;
	
	// backgrounds
	public Texture tt_background;
	public TextureRegion ttr_background;
	
	public Texture tt_ground;
	public TextureRegion ttr_ground;
	
	public Texture tt_tree1;
	public TextureRegion ttr_tree1;
	
	public Texture tt_tree2;
	public TextureRegion ttr_tree2;
	
	public Texture tt_grass1;
	public TextureRegion ttr_grass1;
	
	// backgrounds b
	public Texture tt_background_b;
	public TextureRegion ttr_background_b;
	
	public Texture tt_ground_b;
	public TextureRegion ttr_ground_b;
	
	public Texture tt_tree1_b;
	public TextureRegion ttr_tree1_b;
	
	public Texture tt_tree2_b;
	public TextureRegion ttr_tree2_b;
	
	public Texture tt_grass1_b;
	public TextureRegion ttr_grass1_b;
	
	// backgrounds c
	public Texture tt_background_c;
	public TextureRegion ttr_background_c;
	
	public Texture tt_ground_c;
	public TextureRegion ttr_ground_c;
	
	public Texture tt_tree1_c;
	public TextureRegion ttr_tree1_c;
	
	public Texture tt_tree2_c;
	public TextureRegion ttr_tree2_c;
	
	public Texture tt_grass1_c;
	public TextureRegion ttr_grass1_c;
	
	// jump
	public Texture tt_jumpBtn;
	/**
	 * Tiled regions split one image into equal frames, so a sprite can switch frames to animate or
	 * to show a pressed state.
	 */
	public TiledTextureRegion ttr_jumpBtn;
	
	public Texture tt_fightBtn;
	public TiledTextureRegion ttr_fightBtn;
	
	// boy
	public Texture tt_boy_go;
	public TiledTextureRegion ttr_boy_go;
	
	public Texture tt_boy_go_fight;
	public TiledTextureRegion ttr_boy_go_fight;
	
	public Texture tt_boy_jump_fight;
	public TiledTextureRegion ttr_boy_jump_fight;
	
	public Texture tt_boy_die;
	public TiledTextureRegion ttr_boy_die;
	
	// dart
	public Texture tt_track;
	public TiledTextureRegion ttr_track;
	public Texture tt_dart;
	public TextureRegion ttr_dart;
	public Texture tt_bigDart;
	public TiledTextureRegion ttr_bigDart;

	// enemy
	public Texture tt_cycle;
	public TiledTextureRegion ttr_cycle;
	
	// obstacle
	public Texture tt_barricade;
	public TextureRegion ttr_barricade;
	
	// heart
	public Texture tt_heart;
	public TextureRegion ttr_heart;

	// door
	public Texture tt_comeIn;
	public TextureRegion ttr_comeIn;
	
	public Texture tt_getOut;
	public TextureRegion ttr_getOut;
	
	// ghost
	public Texture[] tt_ghost_go;
	/**
	 * Arrays indexed by ghost type; each walking animation has its own texture and frame count,
	 * while the death animation below is one region shared by every type.
	 */
	public TiledTextureRegion[] ttr_ghost_go;
	public Texture tt_ghost_die;
	public TiledTextureRegion ttr_ghost_die;

	/**
	 * Needs a Context to open assets; every field is assigned here, so an instance is fully
	 * populated once construction returns.
	 */
	public LoadTexture(Context context){
		// Font
    	Typeface font_UVN = Typeface.createFromAsset(context.getAssets(), "font/UVNBanhMi.TTF");

		// All six glyph textures are 1024×128 with plain bilinear filtering and no premultiplied
		// alpha, unlike the image textures below; each Font must fit every glyph it caches into
		// its own 1024×128 surface.
		mTextureFont = new Texture(1024, 128, TextureOptions.BILINEAR);
    	mTextureBigFont = new Texture(1024, 128, TextureOptions.BILINEAR);
    	mTextureSmallFont = new Texture(1024, 128, TextureOptions.BILINEAR);
    	mTextureMediumFont = new Texture(1024, 128, TextureOptions.BILINEAR);
    	tt_dartFont = new Texture(1024, 128, TextureOptions.BILINEAR);
    	tt_titleFont = new Texture(1024, 128, TextureOptions.BILINEAR);
    	
    	// Typeface.create derives the bold, italic or normal style from the asset face; smallFont
    	// uses the system sans-serif face instead. The boolean turns on antialiasing, and the last
    	// argument sets the text colour.
    	font = new Font(mTextureFont, Typeface.create(font_UVN, Typeface.BOLD_ITALIC), 24, true, Color.parseColor("#fffd00"));
    	bigFont = new Font(mTextureBigFont, Typeface.create(font_UVN, Typeface.BOLD), 70, true, Color.RED);
    	smallFont = new Font(mTextureSmallFont, Typeface.SANS_SERIF, 20, true, Color.YELLOW);
    	mediumFont = new Font(mTextureMediumFont, Typeface.create(font_UVN,Typeface.NORMAL), 50, true, Color.RED);
    	dartFont = new Font(tt_dartFont, Typeface.create(font_UVN,Typeface.NORMAL), 22, true, Color.parseColor("#e34320"));
    	titleFont = new Font(tt_titleFont, Typeface.create(font_UVN,Typeface.NORMAL), 30, true, Color.YELLOW);

    	//volume
		mTextureVolume = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// On and off icons get separate 128×128 textures, so either icon can be swapped in without
		// sharing a surface with the other.
		mTextureOffVolume = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		volumeTextureRegion = TextureRegionFactory.createFromAsset(
				mTextureVolume, context, "gfx/volume_on.png", 0, 0);
		volumeOffTextureRegion = TextureRegionFactory.createFromAsset(
				mTextureOffVolume, context, "gfx/volume_off.png", 0, 0);
		
		// next level
		tt_nextLevel = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The two zeros are the x and y position of the image inside the texture; the engine
		// rejects an image that would extend past the texture's edge, so each texture size here
		// must be at least the size of its asset.
		ttr_nextLevel = TextureRegionFactory.createFromAsset(
				tt_nextLevel, context, "gfx/next.png", 0, 0);
		// back button
		tt_backBtn = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_backBtn = TextureRegionFactory.createFromAsset(
				tt_backBtn, context, "gfx/back.png", 0, 0);
		// background content
		tt_backgroundContent = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Full-screen art uses 1024×512, the smallest power-of-two size used for these wide
		// images, because the engine's Texture accepts only power-of-two dimensions.
		ttr_backgroundContent = TextureRegionFactory.createFromAsset(
				tt_backgroundContent, context, "gfx/background_content.png", 0, 0);
		// frame
		tt_frame = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_frame = TextureRegionFactory.createFromAsset(
				tt_frame, context, "gfx/frame.png", 0, 0);
		//menu
		tt_menu = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_menu = TextureRegionFactory.createFromAsset(
				tt_menu, context, "gfx/menu.png", 0, 0);
		// background texture regions
		tt_background = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Background set: sky, ground strip, two tree layers and a grass layer; the _b and _c sets
		// below repeat the same five layers with different asset files.
		ttr_background = TextureRegionFactory.createFromAsset(
				tt_background, context, "gfx/background_play.png", 0, 0);
		
		tt_ground = new Texture(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_ground = TextureRegionFactory.createFromAsset(
				tt_ground, context, "gfx/ground.png", 0, 0);
		
		tt_tree1 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_tree1 = TextureRegionFactory.createFromAsset(
				tt_tree1, context, "gfx/tree1.png", 0, 0);
		
		tt_tree2 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_tree2 = TextureRegionFactory.createFromAsset(
				tt_tree2, context, "gfx/tree2.png", 0, 0);
		
		tt_grass1 = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_grass1 = TextureRegionFactory.createFromAsset(
				tt_grass1, context, "gfx/grass1.png", 0, 0);
		//backgrounds b
		tt_background_b = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Same sizes as the first set, so the _b images must fit the same bounds.
		ttr_background_b = TextureRegionFactory.createFromAsset(
				tt_background_b, context, "gfx/background_play_b.png", 0, 0);
				
		tt_ground_b = new Texture(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_ground_b = TextureRegionFactory.createFromAsset(
				tt_ground_b, context, "gfx/ground_b.png", 0, 0);
				
		tt_tree1_b = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_tree1_b = TextureRegionFactory.createFromAsset(
				tt_tree1_b, context, "gfx/tree1_b.png", 0, 0);
			
		tt_tree2_b = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_tree2_b = TextureRegionFactory.createFromAsset(
				tt_tree2_b, context, "gfx/tree2_b.png", 0, 0);
					
		tt_grass1_b = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_grass1_b = TextureRegionFactory.createFromAsset(
				tt_grass1_b, context, "gfx/grass1_b.png", 0, 0);
		// backgrounds c
		tt_background_c = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_background_c = TextureRegionFactory.createFromAsset(
				tt_background_c, context, "gfx/background_play_c.png", 0, 0);
				
		tt_ground_c = new Texture(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_ground_c = TextureRegionFactory.createFromAsset(
				tt_ground_c, context, "gfx/ground_c.png", 0, 0);
				
		tt_tree1_c = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_tree1_c = TextureRegionFactory.createFromAsset(
				tt_tree1_c, context, "gfx/tree1_c.png", 0, 0);
			
		// In the _c set, tree2 and grass1 use narrower textures (256 wide) than in the other two
		// sets; a wider replacement image must come with a larger texture here.
		tt_tree2_c = new Texture(256, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_tree2_c = TextureRegionFactory.createFromAsset(
				tt_tree2_c, context, "gfx/tree2_c.png", 0, 0);
					
		tt_grass1_c = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_grass1_c = TextureRegionFactory.createFromAsset(
				tt_grass1_c, context, "gfx/grass1_c.png", 0, 0);

		// jump
		tt_jumpBtn = new Texture(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// One column by FRAME_BUTTON rows, so the button states are stacked vertically and each
		// tile's height is the image height divided by that count; the 128×256 texture is taller
		// than it is wide to hold the stack.
		ttr_jumpBtn = TextureRegionFactory.createTiledFromAsset(
				tt_jumpBtn, context, "gfx/jump_btn.png", 0, 0, 1, FRAME_BUTTON);
		
		tt_fightBtn = new Texture(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_fightBtn = TextureRegionFactory.createTiledFromAsset(
				tt_fightBtn, context, "gfx/fight_btn.png", 0, 0, 1, FRAME_BUTTON);
		// boy
		tt_boy_go = new Texture(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// FRAME_BOY_GO columns in one row, so the walk cycle is a horizontal strip and each tile's
		// width is the image width divided by the frame count; for example, a 3-frame strip 300 px
		// wide would give 100 px tiles.
		ttr_boy_go = TextureRegionFactory.createTiledFromAsset(
				tt_boy_go, context, "gfx/boy_go.png", 0, 0, FRAME_BOY_GO, 1);
		
		tt_boy_go_fight = new Texture(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_boy_go_fight = TextureRegionFactory.createTiledFromAsset(
				tt_boy_go_fight, context, "gfx/boy_go_fight.png", 0, 0, FRAME_BOY_GO_FIGHT, 1);
		
		tt_boy_jump_fight = new Texture(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Uses FRAME_BOY_JUMP_GENERAL for the column count, so this image must hold exactly that
		// many frames side by side.
		ttr_boy_jump_fight = TextureRegionFactory.createTiledFromAsset(
				tt_boy_jump_fight, context, "gfx/boy_jump_fight.png", 0, 0, FRAME_BOY_JUMP_GENERAL, 1);
		
		tt_boy_die = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_boy_die = TextureRegionFactory.createTiledFromAsset(
				tt_boy_die, context, "gfx/boy_die.png", 0, 0, FRAME_BOY_DIE, 1);
		
		// dart
		tt_track = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Horizontal strip of FRAME_TRACK frames.
		ttr_track = TextureRegionFactory.createTiledFromAsset(
				tt_track, context, "gfx/track.png", 0, 0, FRAME_TRACK, 1);
		
		tt_dart = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The small dart is a single still image, while the big dart below is a FRAME_BIG_DART
		// strip in a 512×64 texture.
		ttr_dart = TextureRegionFactory.createFromAsset(
				tt_dart, context, "gfx/dart.png", 0, 0);
		
		tt_bigDart = new Texture(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_bigDart = TextureRegionFactory.createTiledFromAsset(
				tt_bigDart, context, "gfx/big_dart.png", 0, 0, FRAME_BIG_DART, 1);
		
		// cycle
		tt_cycle = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Enemy animation stored as a horizontal strip of FRAME_CYCLE frames.
		ttr_cycle = TextureRegionFactory.createTiledFromAsset(
				tt_cycle, context, "gfx/cycle.png", 0, 0, FRAME_CYCLE, 1);
		
		// barricade
		tt_barricade = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_barricade = TextureRegionFactory.createFromAsset(
				tt_barricade, context, "gfx/barricade.png", 0, 0);
		
		// heart
		tt_heart = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_heart = TextureRegionFactory.createFromAsset(
				tt_heart, context, "gfx/heart.png", 0, 0);
		
		// door
		tt_comeIn = new Texture(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Both door images get their own 128×256 texture; each region is a single frame.
		ttr_comeIn = TextureRegionFactory.createFromAsset(
				tt_comeIn, context, "gfx/come_in.png", 0, 0);		
		tt_getOut = new Texture(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_getOut = TextureRegionFactory.createFromAsset(
				tt_getOut, context, "gfx/get_out.png", 0, 0);
		
		// enemy
		tt_ghost_go = new Texture[GHOST_TYPE];
		// Both arrays have GHOST_TYPE slots, but only indexes 0 to 5 are filled below; any slot
		// past 5 stays null, and a GHOST_TYPE under six makes these writes throw
		// ArrayIndexOutOfBoundsException.
		ttr_ghost_go = new TiledTextureRegion[GHOST_TYPE];
		// Ghost textures vary in size per type: types 0 and 1 use 2048-wide textures, with type 1
		// also 256 tall, and the rest use 1024×128. Each has its own FRAME_GHOST_n_GO column
		// count.
		tt_ghost_go[0] = new Texture(2048, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_ghost_go[0] = TextureRegionFactory.createTiledFromAsset(
				tt_ghost_go[0], context, "gfx/ghost_1_go.png", 0, 0, FRAME_GHOST_1_GO, 1);
		tt_ghost_go[1] = new Texture(2048, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_ghost_go[1] = TextureRegionFactory.createTiledFromAsset(
				tt_ghost_go[1], context, "gfx/ghost_2_go.png", 0, 0, FRAME_GHOST_2_GO, 1);
		tt_ghost_go[2] = new Texture(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_ghost_go[2] = TextureRegionFactory.createTiledFromAsset(
				tt_ghost_go[2], context, "gfx/ghost_3_go.png", 0, 0, FRAME_GHOST_3_GO, 1);
		tt_ghost_go[3] = new Texture(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_ghost_go[3] = TextureRegionFactory.createTiledFromAsset(
				tt_ghost_go[3], context, "gfx/ghost_4_go.png", 0, 0, FRAME_GHOST_4_GO, 1);
		tt_ghost_go[4] = new Texture(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_ghost_go[4] = TextureRegionFactory.createTiledFromAsset(
				tt_ghost_go[4], context, "gfx/ghost_5_go.png", 0, 0, FRAME_GHOST_5_GO, 1);
		tt_ghost_go[5] = new Texture(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_ghost_go[5] = TextureRegionFactory.createTiledFromAsset(
				tt_ghost_go[5], context, "gfx/ghost_6_go.png", 0, 0, FRAME_GHOST_6_GO, 1);
		
		// Death strip is 2048 wide with FRAME_GHOST_DIE columns and is reused for every ghost
		// type.
		tt_ghost_die = new Texture(2048, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ttr_ghost_die = TextureRegionFactory.createTiledFromAsset(
				tt_ghost_die, context, "gfx/ghost_die.png", 0, 0, FRAME_GHOST_DIE, 1);
		
	}
}
