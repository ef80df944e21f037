/*
 * Builds the game's main menu on AndEngine and routes its buttons to a new game, a resumed game,
 * Guide, About and High Score panels, a music toggle and an exit confirmation. The engine
 * callbacks run in order: onLoadEngine sets up a landscape camera and seeds default high scores,
 * onLoadResources loads fonts, textures and the menu music, and onLoadScene builds the two-layer
 * scene through menuScreen. Touch handlers share menuStatus and the frame, back and text fields,
 * which each panel overwrites when it opens and removes through its back button. Settings live in
 * pref under the keys volume, lauch, flag_continue, NAME1 to NAME5 and SCORE1 to SCORE5.
 */
package com.ps.game.ninjadevil;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.ps.game.define.Definition;
import com.ps.game.loadTexture.MenuLoadTexture;

import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Main menu activity. menuStatus gates every button: MENU means the menu is idle and accepts
 * presses, 4 means a Guide, About or High Score panel covers it, and EXIT means the exit
 * confirmation is showing. Only a panel's back button or the "No" item set it back to MENU.
 */
public class MainScreen extends BaseGame implements Definition,MenuScene.IOnMenuItemClickListener {
	/**
	 * Holds every font, texture and region used here; it is created in onLoadResources, so no
	 * sprite or text can be built before that call.
	 */
	public MenuLoadTexture loadTexture;
	protected MenuScene mMenuScene;
	/**
	 * IDs given to the confirmation's "No" and "Yes" items, 0 and 1; onMenuItemClicked switches on
	 * them.
	 */
	protected static final int MENU_RESET = 0;
	protected static final int MENU_QUIT = MENU_RESET + 1;
	EngineOptions options;
	Music storyMusic;
	private Camera camera;
	protected int gameStatus;
	private Scene scene;
	private Sprite back,instruction,frame;
	private Text textTitle,textContent,confirmText;
	/**
	 * Time in milliseconds of the last touch accepted by checkTouchTime; -1 means no touch has
	 * been seen yet.
	 */
	long lDateTime = -1;
	boolean turnSound = false;
	int menuStatus = MENU;
	/**
	 * Set true only at the end of menuScreen; onKeyDown checks it because scene and mMenuScene are
	 * null until then.
	 */
	boolean loaded = false;
	/**
	 * resetButton restores all of these except the volume pair, which toggle by adding and
	 * removing buttonOffVolume instead.
	 */
	Sprite buttonNew,buttonExit,buttonHelp,buttonAbout,buttonHightScore,buttonVolume,buttonOffVolume,buttonContinue;

	@Override
	public void onLoadComplete(){}
	@Override
	public Engine onLoadEngine() {
		// Camera covers the full screenWidth by screenHeight area; the ratio policy below keeps
		// that aspect ratio on any display.
		camera = new Camera(0,0,screenWidth,screenHeight);
		options = new EngineOptions(true,EngineOptions.ScreenOrientation.LANDSCAPE
				,new RatioResolutionPolicy(screenWidth, screenHeight),camera);
		// Touch events are delivered on the engine's update thread, the same thread that runs the
		// scene, so handlers can add and remove entities directly.
		options.getTouchOptions().setRunOnUpdateThread(true);
		// Seeds the default high-score table before any scene reads it.
		initScore();
		// Enables the engine's music manager, which onLoadResources passes to MusicFactory.
		options.setNeedsMusic(true);
		return new Engine(options);
	}

	@Override
	public void onLoadResources() {
		// With this base path, "story.ogg" below is read from melodies/story.ogg in the assets.
		MusicFactory.setAssetBasePath("melodies/");
		// Any failure here is swallowed and leaves storyMusic null; the later null checks depend
		// on that.
		try
		{
			storyMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this , "story.ogg");
			storyMusic.setLooping(false);
		} catch (Exception e){}
		loadTexture = new MenuLoadTexture(this);
		mEngine.getFontManager().loadFont(loadTexture.font);
		mEngine.getFontManager().loadFont(loadTexture.bigFont);
		mEngine.getFontManager().loadFont(loadTexture.smallFont);
		mEngine.getFontManager().loadFont(loadTexture.titleFont);
		mEngine.getTextureManager().loadTextures(loadTexture.mBackgroundTexture,loadTexture.tt_backgroundContent,
				loadTexture.tt_instruction,loadTexture.mTextureFont,loadTexture.mTextureBigFont,loadTexture.mTextureSmallFont,loadTexture.tt_titleFont,loadTexture.mTextureNew,
				loadTexture.mTextureHelp,loadTexture.mTextureVolume,loadTexture.mTextureExit,loadTexture.mTextureAbout,loadTexture.mTextureHight,loadTexture.tt_tournament
				,loadTexture.mTextureOffVolume,loadTexture.mTextureFrame,loadTexture.mTextureContinue,loadTexture.mTextureBack);
		// "lauch" is false on the first run and again after "Yes" on the exit confirmation, so
		// each such start forces volume on and sets lauch so later starts keep the stored choice.
		if (pref.getBoolean("lauch", false) == false)
		{
			Editor e = pref.edit();
			e.putBoolean("volume", true);
			e.putBoolean("lauch", true);
			e.commit();
		}
		if(storyMusic!=null && pref.getBoolean("volume", true) == true) storyMusic.play();
	}

	@Override
	public Scene onLoadScene() {
		return menuScreen();	
	}
	/**
	 * Accepts at most one touch per half second. Example: calls at 0, 300 and 600 ms return true,
	 * false, true, because a rejected call leaves lDateTime at 0 and 600 - 0 > 500.
	 */
	public boolean checkTouchTime()
	{
		boolean b = true;
		if(lDateTime == -1)
		{
			lDateTime = new Date().getTime();
		} else
		{

			long lDateCurrentTime = new Date().getTime();

			// The gap must exceed 500 ms; exactly 500 is rejected.
			if(lDateCurrentTime - lDateTime > 500)
			{
				lDateTime = lDateCurrentTime;
			}
			else
			{
				b = false;
			}
		}
		return b;
	}

	/*-------------------------------------------------VITRI BAT DAU TRO CHOI-------------------------------------------------------------*/
	private void createMenuScene()
	{
		// Builds the exit confirmation as a separate menu scene that is attached as a child of
		// scene only while the confirmation shows.
		this.mMenuScene = new MenuScene(this.camera);

		// Text turns red when selected and green when not, per the decorator's selected and
		// unselected colors.
		final IMenuItem noMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_RESET, loadTexture.bigFont, "No"),1.0f,0.0f,0.0f,0.0f,1.0f,0.0f);
		noMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(noMenuItem);

		final IMenuItem yesMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_QUIT, loadTexture.bigFont, "Yes"),1.0f,0.0f,0.0f,0.0f,1.0f,0.0f);
		yesMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(yesMenuItem);

		// Positions the items; it must run after both items are added.
		this.mMenuScene.buildAnimations();

		// Without its own background the menu scene leaves the main scene and the confirm overlay
		// visible beneath it.
		this.mMenuScene.setBackgroundEnabled(false);

		this.mMenuScene.setOnMenuItemClickListener(this);
	}
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_RESET:
			// "No": detaches the confirmation, removes the overlay and text that addingConfirm
			// added, and returns the menu to the idle state.
			scene.reset();
			scene.clearChildScene();
			scene.getTopLayer().removeEntity(frame);
			scene.getTopLayer().removeEntity(confirmText);
			// Re-applies the unavailable tint to Continue when no saved game exists.
			if(pref.getBoolean("flag_continue", false) == false)
				buttonContinue.setColor(0.0f, 1.0f, 0.0f);
			// Resets the menu scene so the next back press or Exit tap can show it again.
			this.mMenuScene.reset();
			menuStatus = MENU;
			return true;
		case MENU_QUIT:
			// "Yes": opens the Exit activity and closes this one; resetting lauch makes the next
			// onLoadResources treat the start as a first launch.
			startActivity(new Intent(MainScreen.this, Exit.class));

			Editor e = pref.edit();
			e.putBoolean("volume", true);
			e.putBoolean("lauch", false);
			e.commit();
			finish();
			return true;
		default:
			return false;
		}
	}
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Before menuScreen finishes, every key returns false and is left to default handling.
		if(loaded == true)
		{
			if (pKeyCode == KeyEvent.KEYCODE_BACK
					&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
				// Opens the confirmation only from the idle menu with no child scene already
				// attached, so repeated back presses do not stack overlays.
				if(menuStatus == MENU && !mMenuScene.hasChildScene()){
					scene.setChildScene(mMenuScene, false, true, true);
					addingConfirm();
					menuStatus = EXIT;
				}
				// Back is consumed in every state once loaded, so it never closes the activity
				// directly; leaving goes through "Yes".
				return true;
			}
			else {
				return super.onKeyDown(pKeyCode, pEvent);
			}
		}
		else
			return false;

	}
	/*-------------------------------------------------HUONG DAN,GIOI THIEU VA DIEM CAO-------------------------------------------------------------*/
	private void createHelpScene()
	{
		// Entities draw in the order added: frame, then the guide image, the back button and the
		// title on top.
		frame = new Sprite(0, 0, screenWidth, screenHeight,loadTexture.ttr_backgroundContent);
		scene.getTopLayer().addEntity(frame);
		instruction = new Sprite(0, 0, screenWidth, screenHeight,loadTexture.ttr_instruction);
		scene.getTopLayer().addEntity(instruction);
		// A 60 by 60 button whose right and bottom edges sit 10 px inside the screen, at
		// screenWidth-10 and screenHeight-10.
		back = new Sprite(screenWidth-70,screenHeight-70,60,60,loadTexture.backTextureRegion)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, 
					float pTouchAreaLocalX, 
					float pTouchAreaLocalY) {
				// The panel closes only on release, so a press that slides off does not close it.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					removeFrame();
					menuStatus = MENU;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// back must be registered as a touch area or its handler never runs; removeFrame
		// unregisters it.
		scene.registerTouchArea(back);
		back.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.getTopLayer().addEntity(back);
		textTitle = new Text(screenWidth/2-35, 15,loadTexture.titleFont, "Guide");
		textTitle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.getTopLayer().addEntity(textTitle);

	}
	/**
	 * Undoes both createHelpScene and createAboutScene by removing the union of their entities and
	 * unregistering back.
	 */
	private void removeFrame()
	{	
		scene.getTopLayer().removeEntity(frame);
		scene.getTopLayer().removeEntity(textTitle);
		scene.getTopLayer().removeEntity(textContent);
		scene.unregisterTouchArea(back);
		scene.getTopLayer().removeEntity(back);
		scene.getTopLayer().removeEntity(instruction);
	}
	/**
	 * Same layout and back handling as the Guide panel, but with a text block from a string
	 * resource instead of the guide image.
	 */
	private void createAboutScene()
	{
		frame = new Sprite(0, 0, screenWidth, screenHeight,loadTexture.ttr_backgroundContent);
		scene.getTopLayer().addEntity(frame);
		back = new Sprite(screenWidth-70,screenHeight-70,60,60,loadTexture.backTextureRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, 
					float pTouchAreaLocalX, 
					float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					removeFrame();
					menuStatus = MENU;
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		scene.registerTouchArea(back);
		back.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.getTopLayer().addEntity(back);
		textTitle = new Text(screenWidth/2-30, 90,loadTexture.titleFont, "About");
		scene.getTopLayer().addEntity(textTitle);
		textContent = new Text(screenWidth/2-115, 140,loadTexture.smallFont, getString(R.string.gioithieu), HorizontalAlign.CENTER);
		textContent.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.getTopLayer().addEntity(textContent);
	}
	/**
	 * Builds the High Score panel; frame is added before back and the rows, so they draw on top of
	 * it.
	 */
	private void createHightScene()
	{
		frame = new Sprite(0, 0, screenWidth, screenHeight,loadTexture.ttr_backgroundContent);
		// Re-seeds the defaults first when the stored table is at its initial values.
		initScore();
		back = new Sprite(screenWidth-70,screenHeight-70,60,60,loadTexture.backTextureRegion)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, 
					float pTouchAreaLocalX, 
					float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					removeHight();
					menuStatus = MENU;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		scene.registerTouchArea(back);
		back.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.getTopLayer().addEntity(frame);
		scene.getTopLayer().addEntity(back);
		textTitle = new Text(screenWidth/2-10, 90,loadTexture.titleFont, "High Score");
		scene.getTopLayer().addEntity(textTitle);
		// Five rows, 40 px apart from y = 150: rows at 150, 190, 230, 270 and 310, names on the
		// left and scores on the right.
		for(int i=0;i<5;i++)
		{
			// Entry i is stored under NAMEi+1 and SCOREi+1; a missing entry shows an empty name or
			// 0.
			name[i] = new Text(screenWidth/2-170, 150+i*40,loadTexture.smallFont, pref.getString("NAME"+(i+1), ""));
			scene.getTopLayer().addEntity(name[i]);
			score[i] = new Text(screenWidth/2+140, 150+i*40,loadTexture.smallFont,pref.getLong("SCORE"+(i+1), 0) + "");
			scene.getTopLayer().addEntity(score[i]);
		}
	}
	/**
	 * Removes exactly what createHightScene added, using the Text objects still held in name and
	 * score.
	 */
	private void removeHight()
	{	
		scene.getTopLayer().removeEntity(frame);
		scene.getTopLayer().removeEntity(textTitle);		
		for(int i=0;i<5;i++)
		{
			scene.getTopLayer().removeEntity(name[i]);
			scene.getTopLayer().removeEntity(score[i]);
		}
		scene.unregisterTouchArea(back);
		scene.getTopLayer().removeEntity(back);
	}
	/**
	 * Overwrites frame with the confirmation overlay, so the "No" branch of onMenuItemClicked
	 * removes this sprite.
	 */
	private void addingConfirm()
	{
		confirmText = new Text(screenWidth/2-50, 50,loadTexture.bigFont,"Exit Game?");
		frame = new Sprite(0, 0, screenWidth, screenHeight,loadTexture.frameTextureRegion);
		frame.setColor(1,1,1);
		frame.setAlpha(1.0f);
		// The overlay goes in before confirmText so the text draws above it.
		scene.getTopLayer().addEntity(frame);
		scene.getTopLayer().addEntity(confirmText);
	}
	/**
	 * Reused each time High Score opens; each opening replaces the five Text objects with fresh
	 * ones.
	 */
	private Text[] name = new Text[5];
	private Text[] score = new Text[5];
	/**
	 * Builds the main scene: background on the bottom layer, then each button with its touch
	 * handler registered.
	 */
	protected Scene menuScreen(){
		createMenuScene();
		// Two layers; getBottomLayer holds the background, volume pair and About, getTopLayer the
		// other buttons and every panel.
		scene = new Scene(2);
		Sprite s1 = new Sprite (0, 0, screenWidth, screenHeight, loadTexture.mBackgroundTextureRegion);
		scene.getBottomLayer().addEntity(s1);

		buttonNew = new Sprite(screenWidth/2-90,150,280,80,loadTexture.newTextureRegion)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Each menu button follows one pattern: down enlarges and tints it, move cancels
				// that feedback, and up performs the action, each only while menuStatus is MENU.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(menuStatus == MENU)
					{	
						setScale(1.1f);
						setColor(0.0f,1.0f,0.0f);
					}
				} else
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
					{
						if(menuStatus == MENU)
						{	
							setScale(1.0f);
							resetButton();
							// NEW_GAME true asks PlayScreen for a fresh game; Continue passes
							// false.
							Intent i = new Intent(MainScreen.this, PlayScreen.class);
							i.putExtra("NEW_GAME", true);
							startActivity(i);
							// Closing this activity lets the game screen replace the menu rather
							// than stack on it.
							finish();
						}
					}else
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
						{
							setScale(1.0f);
							resetButton();
						}
				return true;
			}
		};
		buttonNew.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.registerTouchArea(buttonNew);
		scene.getTopLayer().addEntity(buttonNew);

		buttonContinue = new Sprite(screenWidth/2-90,220,280,80,loadTexture.continueTextureRegion)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Without a saved game every touch on Continue is consumed but does nothing.
				if(pref.getBoolean("flag_continue", false) == true)
				{
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					{
						if(menuStatus == MENU)
						{	
							setScale(1.1f);
							setColor(0.0f,1.0f,0.0f);
						}
					} else
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
						{
							if((menuStatus == MENU)&&(pref.getBoolean("flag_continue", false) == true))
							{	
								setScale(1.0f);
								resetButton();
								Intent i = new Intent(MainScreen.this, PlayScreen.class);
								i.putExtra("NEW_GAME", false);
								startActivity(i);
								finish();
							}
						}else
							if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
							{
								setScale(1.0f);
								resetButton();
							}
				}
				return true;
			}
		};
		// Marks Continue as unavailable when no saved game exists; resetButton skips it in that
		// case so the tint stays.
		if(pref.getBoolean("flag_continue", false) == false)
			buttonContinue.setColor(0.0f, 1.0f, 0.0f);
		buttonContinue.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.registerTouchArea(buttonContinue);
		scene.getTopLayer().addEntity(buttonContinue);


		buttonHelp = new Sprite(screenWidth/2-90,290,280,80,loadTexture.helpTextureRegion)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(menuStatus == MENU)
					{	
						setScale(1.1f);
						setColor(0.0f,1.0f,0.0f);
					}
				} else
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
					{
						if(menuStatus == MENU)
						{
							setScale(1.0f);
							resetButton();
						}
					} else
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
						{
							if(menuStatus == MENU)
							{	
								// menuStatus is set before the panel is built, so every menu
								// button ignores presses while the panel is open.
								menuStatus = 4;
								setScale(1.0f);
								resetButton();
								createHelpScene();
							}
						}
				return true;
			}
		};
		buttonHelp.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.registerTouchArea(buttonHelp);
		scene.getTopLayer().addEntity(buttonHelp);

		buttonHightScore = new Sprite(screenWidth-60,170,40,40,loadTexture.hightTextureRegion)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(menuStatus == MENU)
					{		
						setScale(1.1f);
						setColor(0.0f,1.0f,0.0f);
					}
				} else
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
					{
						if(menuStatus == MENU)
						{
							setScale(1.0f);
							resetButton();
						}
					} else
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
						{
							if(menuStatus == MENU)
							{	
								menuStatus = 4;
								setScale(1.0f);
								resetButton();	
								createHightScene();
							}
						}
				return true;
			}
		};
		buttonHightScore.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.registerTouchArea(buttonHightScore);
		scene.getTopLayer().addEntity(buttonHightScore);

		buttonExit = new Sprite(screenWidth-60,320,40,40,loadTexture.exitTextureRegion)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(menuStatus == MENU)
					{		
						setScale(1.1f);
						setColor(0.0f,1.0f,0.0f);
					}
				} else
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
					{						
						if(menuStatus == MENU)
						{
							setScale(1.0f);
							resetButton();
							// Shows the same confirmation as the back key in onKeyDown.
							addingConfirm();
							scene.setChildScene(mMenuScene, false, true, true);
							menuStatus = EXIT;
						}
					}else
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
						{
							setScale(1.0f);
							resetButton();
						}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		buttonExit.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.registerTouchArea(buttonExit);
		scene.getTopLayer().addEntity(buttonExit);

		// Drawn over buttonVolume at the same spot to show the muted state; it is never registered
		// as a touch area, so presses there still reach buttonVolume.
		buttonOffVolume = new Sprite(screenWidth-70,260,60,60,loadTexture.volumeOffTextureRegion);
		buttonVolume = new Sprite(screenWidth-70,260,60,60,loadTexture.volumeTextureRegion)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Toggles on press instead of release: on to off pauses music, stores false
					// and adds the overlay; off to on plays, stores true and removes it.
					if(pref.getBoolean("volume", false) == true)
					{
						storyMusic.pause();
						Editor e = pref.edit();
						e.putBoolean("volume", false);
						e.commit();
						buttonOffVolume.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
						scene.getBottomLayer().addEntity(buttonOffVolume);
					} else
					{
						storyMusic.play();
						Editor e = pref.edit();
						e.putBoolean("volume", true);
						e.commit();
						scene.getBottomLayer().removeEntity(buttonOffVolume);
					}
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		buttonVolume.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.registerTouchArea(buttonVolume);
		scene.getBottomLayer().addEntity(buttonVolume);
		buttonOffVolume.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Matches the initial overlay and playback to the stored volume setting, which defaults to
		// on.
		if(pref.getBoolean("volume", true) == true)
		{
			scene.getBottomLayer().removeEntity(buttonOffVolume);
			if(storyMusic!=null) storyMusic.play();
		} else scene.getBottomLayer().addEntity(buttonOffVolume);

		// About sits on the bottom layer with the volume pair, unlike the other buttons.
		buttonAbout = new Sprite(screenWidth-60,220,40,40,loadTexture.aboutTextureRegion){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(menuStatus == MENU)
					{				
						setScale(1.1f);
						setColor(0.0f,1.0f,0.0f);
					}
				} else
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
					{
						if(menuStatus == MENU)
						{
							setScale(1.0f);
							resetButton();
						}
					} else
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
						{
							if(menuStatus == MENU)
							{	
								menuStatus = 4;
								setScale(1.0f);
								resetButton();
								createAboutScene();
							}
						}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}			
		};
		buttonAbout.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.registerTouchArea(buttonAbout);
		scene.getBottomLayer().addEntity(buttonAbout);
		// From here on onKeyDown may use scene and mMenuScene.
		loaded = true;
		return scene;
	}
	/**
	 * Continue is reset only while a saved game exists, so its unavailable tint survives.
	 */
	private void resetButton()
	{
		if(pref.getBoolean("flag_continue", false) == true)
			buttonContinue.reset();
		buttonAbout.reset();
		buttonHelp.reset();
		buttonHightScore.reset();
		buttonExit.reset();
		buttonNew.reset();

	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forces landscape again after any configuration change, matching the engine's landscape
		// orientation.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	@Override
	public void onCancel(DialogInterface dialog) {

	}
	/**
	 * Seeds five default entries when every NAMEn is empty and every SCOREn is 0, so the High
	 * Score panel never opens blank.
	 */
	private void initScore()
	{	
		if (pref.getString("NAME1", "") == ""
				&&pref.getString("NAME2", "") == ""
				&&pref.getString("NAME3", "") == ""
				&&pref.getString("NAME4", "") == ""
				&&pref.getString("NAME5", "") == ""
				&&pref.getLong("SCORE1", 0) == 0
				&&pref.getLong("SCORE2", 0) == 0
				&&pref.getLong("SCORE3", 0) == 0
				&&pref.getLong("SCORE4", 0) == 0 
				&&pref.getLong("SCORE5", 0) == 0)
		{
			Editor e = pref.edit();
			e.putString("NAME1", "Player 1");
			// Defaults are in descending order from rank 1 (7708) to rank 5 (500).
			e.putLong("SCORE1", 7708);
			e.putString("NAME2", "Player 2");
			e.putLong("SCORE2", 5320);
			e.putString("NAME3", "Player 3");
			e.putLong("SCORE3", 3278);
			e.putString("NAME4", "Player 4");
			e.putLong("SCORE4", 1780);
			e.putString("NAME5", "Player 5");
			e.putLong("SCORE5", 500);
			e.commit();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Music pauses whenever the activity leaves the foreground.
		if(storyMusic != null && storyMusic.isPlaying())
			storyMusic.pause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Resumes playback only when the stored volume setting is on.
		if(pref.getBoolean("volume", true) == true)
			if(storyMusic !=null)
				storyMusic.play();
	}
}
