/*
 * Runs one play session as an AndEngine activity: it sets up the engine, loads sounds, fonts and
 * textures, and builds a level scene whose 0.05-second timer drives the Level object each tick.
 * When the intent's NEW_GAME extra is false, onLoadEngine reads saved entity rows from the
 * position table into six lists, and newGameLevelScene hands them to the Level with counters from
 * shared preferences, then shows the pause menu. Leaving the level through back or the menu posts
 * to handlerSave, which writes the entities and counters back. When lives reach zero and the death
 * animation ends, a high-score scene replaces the level; its first tick posts to handler, which
 * checks the five stored ranks and opens either a name dialog or a replay dialog.
 */
package com.ps.game.ninjadevil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.widget.EditText;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.ps.game.database.DatabaseAdapter;
import com.ps.game.database.Table;
import com.ps.game.define.Definition;
import com.ps.game.loadTexture.LoadTexture;
import com.ps.game.objects.object;

import java.util.ArrayList;
import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The activity registers itself as the click listener for both pause-menu items, so
 * onMenuItemClicked must handle every item ID that createMenuScene adds.
 */
public class PlayScreen extends BaseGame implements Definition, MenuScene.IOnMenuItemClickListener {
	/* Physic world */
	private PhysicsWorld mPhysicsWorld = new FixedStepPhysicsWorld(80,
			new Vector2(0, 5), false);
	/* Sound */
	protected Sound jumping, track, dart, bigDart, bonus, passWindow, gameOver,
			ghostDie, boyHurt, click;
	/* Music */
	protected Music melody;
	/* Menu Scene */
	protected MenuScene mMenuScene;
	/**
	 * IDs of the two pause-menu items. onMenuItemClicked switches on them, so the two values must
	 * stay distinct.
	 */
	protected static final int MENU_RESET = 0;
	protected static final int MENU_QUIT = MENU_RESET + 1;
	private EngineOptions options;
	private Scene scene;
	private Camera camera;
	public LoadTexture loadTexture;
	public Level levelManage;
	public PlayerProfileManager playerProfileManager;
	/**
	 * Set to true at the end of newGameLevelScene, once a level scene has been built.
	 */
	boolean loaded = false;
	/* Manage Sound */
	protected boolean turnSound = true;
	/**
	 * Holds the effect sounds and the on/off switch. Its state starts from the volume preference
	 * in onLoadResources and is flipped by the volume button.
	 */
	protected SoundManager soundManager;

	/**
	 * Returns the instance stored in gameLogicController, which onLoadEngine sets to this
	 * activity.
	 */
	public static PlayScreen getInstance() {
		return gameLogicController;
	}

	static PlayScreen gameLogicController;
	/**
	 * Time in milliseconds of the last touch that checkTouchTime accepted. A value of -1 means no
	 * touch has been accepted yet.
	 */
	long lDateTime = -1;
	/* Send message save database */
	boolean finish = false;
	/* Number of items show last play */
	int count;
	/**
	 * Removed from the level's top layer when the resume item of the pause menu is picked.
	 */
	private Sprite frame;
	/**
	 * True when onLoadEngine loaded a saved game. newGameLevelScene restores from the lists once
	 * and then resets this flag, so later scenes from next level or replay load fresh levels.
	 */
	boolean continueGame = false;
	/**
	 * GAME_PLAY while a level scene is active, HIGHT on the high-score scene; onKeyDown and
	 * onPause branch on it.
	 */
	int gameStatus = GAME_PLAY;
	public int timeTemp = 0;
	public int numOfStone = 0;
	/**
	 * Limits the high-score scene to one post to handler per game-over. newGameLevelScene resets
	 * it so the next game-over posts again.
	 */
	private boolean callHandle = false;
	/**
	 * The name typed in the victory dialog. saveHightScore stores it with the new entry.
	 */
	private String name;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onLoadComplete() {
	}

	@Override
	public Engine onLoadEngine() {
		// The profile manager gets this activity, and gameLogicController is set before any scene
		// exists, so getInstance already works inside the first level scene.
		playerProfileManager = new PlayerProfileManager(this);
		gameLogicController = this;
		camera = new Camera(0, 0, screenWidth, screenHeight);
		soundManager = new SoundManager();
		// Full-screen landscape engine. The RatioResolutionPolicy keeps the
		// screenWidth:screenHeight ratio, and the camera covers that same size.
		this.options = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						screenWidth, screenHeight), this.camera);
		this.options.setNeedsSound(true);
		this.options.setNeedsMusic(true);
		// Touch callbacks run on the engine's update thread, the same thread as the timer
		// callbacks, not on the UI thread. This is why dialogs are reached through a Handler.
		this.options.getTouchOptions().setRunOnUpdateThread(true);
		pref = this.getSharedPreferences("NinjaQuy_pref", MODE_PRIVATE);
		// The launching intent must carry extras. A missing NEW_GAME key reads as false and takes
		// the continue path, which loads the saved rows before any scene is built.
		if (!this.getIntent().getExtras().getBoolean("NEW_GAME")) {
			table = new Table("position", NUMBER_FIELD_POISITION);
			databaseAdapter = DatabaseAdapter.getInstance(this);
			initList();
			// count is the number of saved rows. initDatabase keeps loading rows by id until item
			// reaches count + 1.
			count = databaseAdapter.getCount();
			initDatabase();
			// Game not finished last time, continue
			continueGame = true;
		} else {
			continueGame = false;
		}
		// Cleared so the first exit of this session posts one save.
		finish = false;
		return new Engine(this.options);
	}

	@Override
	public void onLoadResources() {
		/* Set directory of sound and music */
		MusicFactory.setAssetBasePath("melodies/");
		// If any sound fails to load, the remaining sounds stay null and SetSound is skipped. The
		// melody check below guards only against a null melody.
		try {
			this.melody = MusicFactory.createMusicFromAsset(mEngine
					.getMusicManager(), this, "melody.ogg");
			this.melody.setLooping(true);
			this.track = SoundFactory.createSoundFromAsset(
					getSoundManager(), this, "melodies/track.ogg");
			this.jumping = SoundFactory.createSoundFromAsset(
					getSoundManager(), this, "melodies/jump.ogg");
			this.dart = SoundFactory.createSoundFromAsset(getSoundManager(),
					this, "melodies/dart.ogg");
			this.bigDart = SoundFactory.createSoundFromAsset(
					getSoundManager(), this, "melodies/big_dart.ogg");
			this.bonus = SoundFactory.createSoundFromAsset(
					getSoundManager(), this, "melodies/bonus.ogg");
			this.passWindow = SoundFactory.createSoundFromAsset(
					getSoundManager(), this, "melodies/pass_window.ogg");
			this.gameOver = SoundFactory.createSoundFromAsset(
					getSoundManager(), this, "melodies/gameover.ogg");
			this.boyHurt = SoundFactory.createSoundFromAsset(
					getSoundManager(), this, "melodies/boy_hurt.ogg");
			this.ghostDie = SoundFactory.createSoundFromAsset(
					getSoundManager(), this, "melodies/ghost_die.ogg");
			this.click = SoundFactory.createSoundFromAsset(getSoundManager(),
					this, "melodies/click.ogg");

			// Must follow all the creations so that the manager receives the loaded instances.
			soundManager.SetSound(jumping, track, dart, bigDart, bonus,
					passWindow, gameOver, ghostDie, boyHurt, click);
		} catch (Exception e) {
		}
		// LoadTexture and Level are built before the fonts and textures are loaded into the engine
		// managers. Every scene built later draws with these fonts and regions.
		loadTexture = new LoadTexture(this);
		levelManage = new Level(this, this.screenWidth, this.screenHeight);
		mEngine.getFontManager().loadFont(loadTexture.font);
		mEngine.getFontManager().loadFont(loadTexture.bigFont);
		mEngine.getFontManager().loadFont(loadTexture.smallFont);
		mEngine.getFontManager().loadFont(loadTexture.mediumFont);
		mEngine.getFontManager().loadFont(loadTexture.dartFont);
		mEngine.getFontManager().loadFont(loadTexture.titleFont);
		mEngine.getTextureManager().loadTextures(loadTexture.mTextureFont,
				loadTexture.mTextureBigFont, loadTexture.mTextureSmallFont,
				loadTexture.mTextureMediumFont, loadTexture.tt_dartFont,
				loadTexture.tt_backBtn, loadTexture.tt_titleFont,
				loadTexture.tt_backgroundContent, loadTexture.tt_background,
				loadTexture.tt_menu, loadTexture.tt_ground,
				loadTexture.tt_tree1, loadTexture.tt_tree2,
				loadTexture.tt_grass1, loadTexture.tt_background_b,
				loadTexture.tt_ground_b, loadTexture.tt_tree1_b,
				loadTexture.tt_tree2_b, loadTexture.tt_grass1_b,
				loadTexture.tt_background_c, loadTexture.tt_ground_c,
				loadTexture.tt_tree1_c, loadTexture.tt_tree2_c,
				loadTexture.tt_grass1_c, loadTexture.tt_nextLevel,
				loadTexture.mTextureOffVolume, loadTexture.mTextureVolume,
				loadTexture.tt_frame, loadTexture.tt_jumpBtn,
				loadTexture.tt_fightBtn, loadTexture.tt_boy_go,
				loadTexture.tt_boy_go_fight, loadTexture.tt_boy_jump_fight,
				loadTexture.tt_boy_die, loadTexture.tt_track,
				loadTexture.tt_dart, loadTexture.tt_bigDart,
				loadTexture.tt_cycle, loadTexture.tt_barricade,
				loadTexture.tt_heart, loadTexture.tt_comeIn,
				loadTexture.tt_getOut, loadTexture.tt_ghost_go[0],
				loadTexture.tt_ghost_go[1], loadTexture.tt_ghost_go[2],
				loadTexture.tt_ghost_go[3], loadTexture.tt_ghost_go[4],
				loadTexture.tt_ghost_go[5], loadTexture.tt_ghost_die);

		// The volume preference defaults to false, so on a first run sound stays off until the
		// player turns it on with the volume button.
		soundManager.setSoundEnabled(pref.getBoolean("volume", false));
		if (soundManager.getSoundEnable() && this.melody != null)
			this.melody.play();
	}

	/**
	 * The first scene is always a level scene. It is the restored game when continueGame is true.
	 */
	@Override
	public Scene onLoadScene() {
		return newGameLevelScene();
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void initList() {
		// The lists are created fresh each time, so a restore starts from empty lists before
		// initDatabase fills them.
		boyData = new ArrayList<object>();
		ghostData = new ArrayList<object>();
		bonusData = new ArrayList<object>();
		barricadeData = new ArrayList<object>();
		dartData = new ArrayList<object>();
		bigDartData = new ArrayList<object>();
	}

	/**
	 * Loads saved rows by id, starting from the current value of item. Each row gets a new Table
	 * bound to the adapter's database, and item advances by one for each row whose kind is
	 * matched.
	 */
	void initDatabase() {
		do {
			table = new Table("position", NUMBER_FIELD_POISITION);
			table.setSQLiteDatabase(databaseAdapter.getDatabase());
			table.setId(item);
			table.load(this);
			// Field 1 names the entity kind. Fields 2 to 7 parse as three floats, two ints and a
			// boolean, following the column order saveDatabase writes: x, y, action, tile index,
			// type, appear flag. For example, an action saved as "3" reads back as 3.0f.
			if (table.getByField(1).compareTo("BOY") == 0) {
				object temp = new object(Float.parseFloat(table.getByField(2)),
						Float.parseFloat(table.getByField(3)), Float
								.parseFloat(table.getByField(4)), Integer
								.parseInt(table.getByField(5)), Integer
								.parseInt(table.getByField(6)), Boolean
								.parseBoolean(table.getByField(7)));
				item = item + 1;
				boyData.add(temp);
			} else if (table.getByField(1).compareTo("GHOST") == 0) {
				object temp = new object(Float.parseFloat(table.getByField(2)),
						Float.parseFloat(table.getByField(3)), Float
								.parseFloat(table.getByField(4)), Integer
								.parseInt(table.getByField(5)), Integer
								.parseInt(table.getByField(6)), Boolean
								.parseBoolean(table.getByField(7)));
				ghostData.add(temp);
				item = item + 1;
			} else if (table.getByField(1).compareTo("BONUS") == 0) {
				object temp = new object(Float.parseFloat(table.getByField(2)),
						Float.parseFloat(table.getByField(3)), Float
								.parseFloat(table.getByField(4)), Integer
								.parseInt(table.getByField(5)), Integer
								.parseInt(table.getByField(6)), Boolean
								.parseBoolean(table.getByField(7)));
				bonusData.add(temp);
				item = item + 1;
			} else if (table.getByField(1).compareTo("BARRICADE") == 0) {
				object temp = new object(Float.parseFloat(table.getByField(2)),
						Float.parseFloat(table.getByField(3)), Float
								.parseFloat(table.getByField(4)), Integer
								.parseInt(table.getByField(5)), Integer
								.parseInt(table.getByField(6)), Boolean
								.parseBoolean(table.getByField(7)));
				barricadeData.add(temp);
				item = item + 1;
			} else if (table.getByField(1).compareTo("DART") == 0) {
				object temp = new object(Float.parseFloat(table.getByField(2)),
						Float.parseFloat(table.getByField(3)), Float
								.parseFloat(table.getByField(4)), Integer
								.parseInt(table.getByField(5)), Integer
								.parseInt(table.getByField(6)), Boolean
								.parseBoolean(table.getByField(7)));
				dartData.add(temp);
				item = item + 1;
			} else if (table.getByField(1).compareTo("BIG_DART") == 0) {
				object temp = new object(Float.parseFloat(table.getByField(2)),
						Float.parseFloat(table.getByField(3)), Float
								.parseFloat(table.getByField(4)), Integer
								.parseInt(table.getByField(5)), Integer
								.parseInt(table.getByField(6)), Boolean
								.parseBoolean(table.getByField(7)));
				bigDartData.add(temp);
				item = item + 1;
			}
		} while (item != count + 1);
	}

	/**
	 * Builds a new level scene on every call: from onLoadScene, from the next-level sprite, and
	 * from the replay buttons. It rebuilds the pause menu and gives the Level the new scene and
	 * the shared physics world. It then loads either a fresh level or the saved game, and adds the
	 * HUD, the timer, the volume buttons and the physics stepping.
	 */
	protected Scene newGameLevelScene() {
		gameStatus = GAME_PLAY;
		levelManage.setShowPass(false);
		createMenuScene();
		// The scene has two layers. The background goes on the bottom layer; HUD texts, buttons,
		// hearts and windows go on the top layer.
		scene = new Scene(2);
		levelManage.setScene(scene);
		levelManage.setmPhysicsWorld(mPhysicsWorld);
		// Reset so that the high-score scene of this game can post to handler again.
		callHandle = false;
		if (!continueGame) {
			levelManage.loadLevel();
		} else if (continueGame) {
			// Distance is set before loadData and again after it. The second set uses 0 when the
			// restored boy's action is DIE.
			levelManage.setDistance(pref.getLong("DISTANCE", 0));
			levelManage.loadData(boyData, ghostData, bonusData, barricadeData,
					dartData, bigDartData);
			if (levelManage.mBoy.getAction() == DIE) {
				levelManage.setDistance(0);
			} else
				levelManage.setDistance(pref.getLong("DISTANCE", 0));
			// Dart count and lives come from the preferences that saveDatabase wrote, with lives
			// defaulting to HEART_DEFAULT. The heart display is built only after lives are set.
			levelManage.setDart(pref.getInt("DART", 0));
			levelManage.setLive(pref.getInt("live", HEART_DEFAULT));
			levelManage.creatHeartMenu();
			// createWindow must run before the window sprites are added. Only one sprite is added:
			// comeIn when the first flag is set, otherwise getOut plus an updateWindow call when
			// the second flag is set.
			levelManage.window_1_Appear = pref.getBoolean("WINDOW_1_APPEAR", false);
			levelManage.window_2_Appear = pref.getBoolean("WINDOW_2_APPEAR", false);
			levelManage.createWindow();
			if (levelManage.window_1_Appear)
				levelManage.getScene().getTopLayer().addEntity( levelManage.comeIn);
			else if (levelManage.window_2_Appear) {
				levelManage.getScene().getTopLayer().addEntity( levelManage.getOut );
				levelManage.updateWindow();
			}
			// Cleared so that later scenes load fresh levels.
			continueGame = false;
			// Attached as a modal child for both update and touch, so the restored game stays
			// frozen under the menu until resume calls back().
			scene.setChildScene(mMenuScene, false, true, true);
		}
		// Text capacities come from sample strings: 6 characters for the distance and 4 for the
		// dart count, including its "x" prefix.
		final ChangeableText distanceText = new ChangeableText(screenWidth - 235, 15,
				loadTexture.font, "", "XXXXXX".length());
		final ChangeableText dartText = new ChangeableText(screenWidth - 110, 16,
				loadTexture.dartFont, "", "XXXX".length());
		scene.getTopLayer().addEntity(dartText);
		scene.getTopLayer().addEntity(distanceText);
		// Runs every 0.05 seconds, about 20 times a second. It refreshes both texts, then runs the
		// Level updates in a fixed order: distance, background, input, boy, weapons, bonus and
		// barricade with their touch checks, then ghosts.
		scene.registerUpdateHandler(new TimerHandler(0.05f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						distanceText.setText(levelManage.getMeterWay() + "");
						dartText.setText("x" + levelManage.getNumDart());
						levelManage.updateDistance();
						levelManage.updateBackground();
						levelManage.updateOnClick();
						levelManage.updateBoy();
						levelManage.updateWeapon();
						levelManage.updateBonus();
						levelManage.checkTouchBonus();
						levelManage.updateBarricade();
						levelManage.checkTouchBarricade();
						levelManage.updateGhost();
						// Game-over needs all four conditions: no lives left, no pass screen
						// showing, the boy dead, and his death animation finished. The
						// setShowPass(true) that follows makes the check false on any later tick.
						if (levelManage.getLive() == 0
								&& levelManage.getShowPass() == false
								&& levelManage.mBoy.getAction() == DIE
								&& levelManage.mBoy.getAnimatedSprite()
										.isAnimationRunning() == false) {
							mEngine.setScene(createHightScene());
							levelManage.setShowPass(true);
						}
					}
				}));

		// The off icon is drawn over the same 55x55 spot as the on icon. Its presence on the top
		// layer is what shows that sound is off.
		final Sprite buttonOffVolume = new Sprite(0, 0, 55, 55,
				loadTexture.volumeOffTextureRegion);
		final Sprite buttonVolume = new Sprite(0, 0, 55, 55,
				loadTexture.volumeTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Touches are limited to one every 250 ms, because a single tap delivers several
				// events. Each accepted touch flips four things together: the stored preference,
				// the overlay, the sound manager and the music.
				if (checkTouchTime()) {
					if (pref.getBoolean("volume", false)) {
						SharedPreferences.Editor editor = pref.edit();
						editor.putBoolean("volume", false);
						editor.commit();
						buttonOffVolume.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
						scene.getTopLayer().addEntity(buttonOffVolume);
						soundManager.setSoundEnabled(false);
						melody.pause();
					} else {
						SharedPreferences.Editor editor = pref.edit();
						editor.putBoolean("volume", true);
						editor.commit();
						scene.getTopLayer().removeEntity(buttonOffVolume);
						soundManager.setSoundEnabled(true);
						melody.play();
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		buttonVolume.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.registerTouchArea(buttonVolume);
		scene.getTopLayer().addEntity(buttonVolume);
		buttonOffVolume.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		// The starting overlay follows the stored preference. The off icon is shown when volume is
		// false or missing.
		if (pref.getBoolean("volume", false))
			scene.getTopLayer().removeEntity(buttonOffVolume);
		else
			scene.getTopLayer().addEntity(buttonOffVolume);
		// Physics steps run as one of this scene's update handlers. They stop together with the
		// timer while the modal pause menu is attached.
		scene.registerUpdateHandler(mPhysicsWorld);
		// All four callbacks are empty, so collisions reach no game logic through this listener.
		mPhysicsWorld.setContactListener(new ContactListener() {

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void beginContact(Contact contact) {
			}
		});
		mEngine.enableVibrator(this);
		loaded = true;
		return scene;
	}

	/**
	 * Accepts the first touch, and after that any touch more than 250 ms past the last accepted
	 * one, storing the new time. Example: a touch accepted at 1000 ms means a touch at 1200 is
	 * refused and the stamp stays 1000, while a touch at 1251 is accepted and becomes the new
	 * stamp.
	 */
	public boolean checkTouchTime() {
		if (lDateTime == -1) {
			lDateTime = (new Date()).getTime();
			return true;
		} else {
			long lDateCurrentTime = (new Date()).getTime();
			if ((lDateCurrentTime - lDateTime) > 250) {
				lDateTime = lDateCurrentTime;
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

	/**
	 * Builds a two-item pause menu over the camera. Each ColorMenuItemDecorator takes a selected
	 * RGB and then an unselected RGB: here red when selected and green otherwise. The background
	 * is disabled so the frozen level stays visible behind the items.
	 */
	protected void createMenuScene() {
		this.mMenuScene = new MenuScene(this.camera);
		final IMenuItem resetMenuItem = new ColorMenuItemDecorator(
				(new TextMenuItem(MENU_RESET, loadTexture.bigFont, "Ch\u01a1i ti\u1ebfp")),
				1.0f, 0f, 0f, 0f, 1f, 0f);
		resetMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(resetMenuItem);
		final IMenuItem quitMenuItem = new ColorMenuItemDecorator(
				new TextMenuItem(MENU_QUIT, loadTexture.bigFont, "Menu"), 1.0f,
				0, 0, 0, 1.0f, 0);
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(quitMenuItem);
		this.mMenuScene.buildAnimations();
		this.mMenuScene.setBackgroundEnabled(false);
		this.mMenuScene.setOnMenuItemClickListener(this);
	}

	/**
	 * MENU_RESET closes the menu with back(), which gives updates and touches back to the level,
	 * and removes frame. MENU_QUIT opens the main screen, posts at most one save per session, and
	 * then finishes the activity.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_RESET:
			mMenuScene.back();
			scene.getTopLayer().removeEntity(frame);
			return true;
		case MENU_QUIT:
			this.startActivity(new Intent(this, MainScreen.class));
			if (!finish) {
				// The save is queued on the main looper rather than run inline. The finish flag
				// stops back and the menu from posting two saves in one session.
				handlerSave.sendEmptyMessage(0);
				finish = true;
			}
			finish();
			return true;
		default:
			return false;
		}
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// In the level (GAME_PLAY), back leaves only when no pause menu is showing; while the
			// menu is up the key is consumed and does nothing. On the high-score scene it also
			// clears flag_continue. Back always returns true, so the default finish is suppressed.
			if (gameStatus == GAME_PLAY) {
				if (scene.hasChildScene() == false) {
					this.startActivity(new Intent(this, MainScreen.class));
					if (!finish) {
						handlerSave.sendEmptyMessage(0);
						finish = true;
					}
					finish();
				}
			} else {
				this.startActivity(new Intent(this, MainScreen.class));
				// Clears flag_continue, the preference that saveDatabase sets to true and handler
				// sets to false.
				SharedPreferences.Editor editor = pref.edit();
				editor.putBoolean("flag_continue", false);
				editor.commit();
				finish();
			}
			return true;
		} else
			return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * Pausing during a level attaches the modal pause menu, so the game is frozen on return. scene
	 * is null if the activity pauses before the first scene is built.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (gameStatus == GAME_PLAY) {
			if (scene != null)
				scene.setChildScene(mMenuScene, false, true, true);
		}
		if (melody != null) {
			if (melody.isPlaying())
				this.melody.pause();
		}
	}

	/**
	 * Restarts the melody whenever sound is enabled, whether or not it was playing before the
	 * pause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (soundManager.getSoundEnable())
			this.melody.play();
	}

	/* Game finished: offer to save the high score or to replay */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The Handler is created with the activity, so this runs on the main thread, where
			// dialogs can be shown. flag_continue is cleared first. The current distance then
			// decides between the name dialog and the replay prompt.
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("flag_continue", false);
			editor.commit();
			if (checkSaveHightScore(levelManage.getMeterWay())) {
				victory();
			} else
				showVitoryOutOfRank();
		}
	};
	public Handler handlerSave = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs the save from the main looper after the exit path has returned.
			saveDatabase();
		}
	};

	/*
	 * Save positions of the unfinished game to database
	 */
	private void saveDatabase() {
		// Writes rows in this order: one BOY row, one GHOST row per ghost, one BONUS row, one
		// BARRICADE row, one DART row per dart, and a BIG_DART row only while the big dart is
		// showing. A single Table is reused, and only its fields are rewritten before each save.
		table = new Table("position", NUMBER_FIELD_POISITION);
		databaseAdapter = DatabaseAdapter.getInstance(this);
		// Old rows are deleted first, so a later restore reads only the entities from this save.
		databaseAdapter.deleteTable(table);
		table.setSQLiteDatabase(databaseAdapter.getDatabase());
		table.setByField(1, "BOY");
		table.setByField(2, levelManage.mBoy.getX() + "");
		table.setByField(3, levelManage.mBoy.getY() + "");
		table.setByField(4, levelManage.mBoy.getAction() + "");
		table.setByField(5, levelManage.mBoy.getAnimatedSprite()
				.getCurrentTileIndex()
				+ "");
		// The boy's type column is 0 and its appear column is "false". initDatabase parses these
		// back as 0 and false.
		table.setByField(6, 0 + "");
		table.setByField(7, "false");
		table.save();
		for (int i = 0; i < levelManage.ghostList.size(); i++) {
			table.setByField(1, "GHOST");
			table.setByField(2, levelManage.ghostList.get(i).getX() + "");
			table.setByField(3, levelManage.ghostList.get(i).getY() + "");
			table.setByField(4, levelManage.ghostList.get(i).getAction() + "");
			table.setByField(5, 0 + "");
			table.setByField(6, levelManage.ghostList.get(i).getType() + "");
			table.setByField(7, levelManage.ghostList.get(i).getIsAppear() + "");
			table.save();
		}
		table.setByField(1, "BONUS");
		table.setByField(2, levelManage.mBonus.getX() + "");
		table.setByField(3, levelManage.mBonus.getY() + "");
		table.setByField(4, 0 + "");
		table.setByField(5, 0 + "");
		table.setByField(6, levelManage.mBonus.getType() + "");
		table.setByField(7, levelManage.mBonus.getIsAppear() + "");
		table.save();
		table.setByField(1, "BARRICADE");
		table.setByField(2, levelManage.mBarricade.getX() + "");
		table.setByField(3, levelManage.mBarricade.getY() + "");
		table.setByField(4, 0 + "");
		table.setByField(5, 0 + "");
		table.setByField(6, "0");
		table.setByField(7, levelManage.mBarricade.getIsAppear() + "");
		table.save();
		for (int i = 0; i < levelManage.dartList.size(); i++) {
			table.setByField(1, "DART");
			table.setByField(2, levelManage.dartList.get(i).getX() + "");
			table.setByField(3, levelManage.dartList.get(i).getY() + "");
			table.setByField(4, 0 + "");
			table.setByField(5, 0 + "");
			table.setByField(6, "0");
			// Darts store "0" in the appear column. Boolean.parseBoolean reads that back as false,
			// because only "true" in any case gives true.
			table.setByField(7, 0 + "");
			table.save();
		}
		if (levelManage.mBigDart.getIsAppear() == true) {
			table.setByField(1, "BIG_DART");
			table.setByField(2, levelManage.mBigDart.getX() + "");
			table.setByField(3, levelManage.mBigDart.getY() + "");
			table.setByField(4, 0 + "");
			table.setByField(5, 0 + "");
			table.setByField(6, "0");
			table.setByField(7, levelManage.mBigDart.getIsAppear() + "");
			table.save();
		}
		// Preferences carry the values that the rows do not: lives, distance, dart count and the
		// two window flags, which newGameLevelScene reads back. flag_pass and flag_continue are
		// also written here.
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("flag_continue", true);
		editor.putInt("live", levelManage.getLive());
		editor.putBoolean("flag_pass", levelManage.getShowPass());
		editor.putLong("DISTANCE", levelManage.getDistance());
		editor.putInt("DART", levelManage.getDart());
		editor.putBoolean("WINDOW_1_APPEAR", levelManage.window_1_Appear);
		editor.putBoolean("WINDOW_2_APPEAR", levelManage.window_2_Appear);
		editor.commit();
	}

	/* First rank, 1 to 5, with no score yet; 0 when all five are taken */
	private int firstEmptyRank() {
		// A rank counts as empty when its score is 0, which is also the value for a missing key.
		// Rank 1 is tested alone, then ranks 2 to 5 in order. For example, scores {500, 300, 0,
		// 120, 0} give 3, and five non-zero scores give 0.
		int result = 0;
		long[] scoreArray = { pref.getLong("SCORE1", 0),
				pref.getLong("SCORE2", 0), pref.getLong("SCORE3", 0),
				pref.getLong("SCORE4", 0), pref.getLong("SCORE5", 0) };
		if (scoreArray[0] == 0)
			result = 1;
		else if (scoreArray[0] != 0 && scoreArray[0] != 0)
			if (scoreArray[1] == 0)
				result = 2;
			else if (scoreArray[2] == 0)
				result = 3;
			else if (scoreArray[3] == 0)
				result = 4;
			else if (scoreArray[4] == 0)
				result = 5;
		return result;
	}

	/* Save high point */
	private void saveHightScore(long dist) {
		// Inserts dist with name into the five ranks, shifting lower ranks down by one and
		// dropping the old fifth entry. Each rank is tested only when dist did not beat the rank
		// above it; a rank is taken when it is the first empty one or holds a smaller score.
		// Example: with 7210, 6040, 4400, 2602, 780 and dist 5000, rank 3 gets 5000, 4400 and 2602
		// move to ranks 4 and 5, and 780 drops out.
		long[] scoreArray = new long[5];
		String[] nameArray = new String[5];
		scoreArray[0] = pref.getLong("SCORE1", 0);
		scoreArray[1] = pref.getLong("SCORE2", 0);
		scoreArray[2] = pref.getLong("SCORE3", 0);
		scoreArray[3] = pref.getLong("SCORE4", 0);
		scoreArray[4] = pref.getLong("SCORE5", 0);
		nameArray[0] = pref.getString("NAME1", "");
		nameArray[1] = pref.getString("NAME2", "");
		nameArray[2] = pref.getString("NAME3", "");
		nameArray[3] = pref.getString("NAME4", "");
		nameArray[4] = pref.getString("NAME5", "");

		// When rank 1 is empty, only SCORE1 and NAME1 are written, and the other ranks are left
		// untouched.
		if (firstEmptyRank() == 1) {
			scoreArray[0] = dist;
			SharedPreferences.Editor editor = pref.edit();
			editor.putLong("SCORE1", scoreArray[0]);
			nameArray[0] = name;
			editor.putString("NAME1", nameArray[0]);
			editor.commit();
		} else if (firstEmptyRank() != 1) {
			// The comparison is strict, so a dist equal to a stored score is placed below that
			// score. For example, 6040 against the defaults lands at rank 3.
			if (scoreArray[0] < dist) {
				SharedPreferences.Editor editor = pref.edit();
				scoreArray[4] = scoreArray[3];
				scoreArray[3] = scoreArray[2];
				scoreArray[2] = scoreArray[1];
				scoreArray[1] = scoreArray[0];
				scoreArray[0] = dist;
				nameArray[4] = nameArray[3];
				nameArray[3] = nameArray[2];
				nameArray[2] = nameArray[1];
				nameArray[1] = nameArray[0];
				nameArray[0] = name;
				editor.putLong("SCORE1", scoreArray[0]);
				editor.putLong("SCORE2", scoreArray[1]);
				editor.putLong("SCORE3", scoreArray[2]);
				editor.putLong("SCORE4", scoreArray[3]);
				editor.putLong("SCORE5", scoreArray[4]);
				editor.putString("NAME1", nameArray[0]);
				editor.putString("NAME2", nameArray[1]);
				editor.putString("NAME3", nameArray[2]);
				editor.putString("NAME4", nameArray[3]);
				editor.putString("NAME5", nameArray[4]);
				editor.commit();
			} else if (scoreArray[0] >= dist) {
				if (firstEmptyRank() == 2 || scoreArray[1] < dist) {
					SharedPreferences.Editor editor = pref.edit();
					scoreArray[4] = scoreArray[3];
					scoreArray[3] = scoreArray[2];
					scoreArray[2] = scoreArray[1];
					scoreArray[1] = dist;
					nameArray[4] = nameArray[3];
					nameArray[3] = nameArray[2];
					nameArray[2] = nameArray[1];
					nameArray[1] = name;
					editor.putLong("SCORE2", scoreArray[1]);
					editor.putLong("SCORE3", scoreArray[2]);
					editor.putLong("SCORE4", scoreArray[3]);
					editor.putLong("SCORE5", scoreArray[4]);
					editor.putString("NAME2", nameArray[1]);
					editor.putString("NAME3", nameArray[2]);
					editor.putString("NAME4", nameArray[3]);
					editor.putString("NAME5", nameArray[4]);
					editor.commit();
				} else if (firstEmptyRank() != 2 && scoreArray[1] >= dist) {
					if (firstEmptyRank() == 3 || scoreArray[2] < dist) {
						SharedPreferences.Editor editor = pref.edit();
						scoreArray[4] = scoreArray[3];
						scoreArray[3] = scoreArray[2];
						scoreArray[2] = dist;
						nameArray[4] = nameArray[3];
						nameArray[3] = nameArray[2];
						nameArray[2] = name;
						editor.putLong("SCORE3", scoreArray[2]);
						editor.putLong("SCORE4", scoreArray[3]);
						editor.putLong("SCORE5", scoreArray[4]);
						editor.putString("NAME3", nameArray[2]);
						editor.putString("NAME4", nameArray[3]);
						editor.putString("NAME5", nameArray[4]);
						editor.commit();
					} else if (firstEmptyRank() != 3 && scoreArray[2] >= dist) {
						if (firstEmptyRank() == 4 || scoreArray[3] < dist) {
							SharedPreferences.Editor editor = pref.edit();
							scoreArray[4] = scoreArray[3];
							scoreArray[3] = dist;
							nameArray[4] = nameArray[3];
							nameArray[3] = name;
							editor.putLong("SCORE4", scoreArray[3]);
							editor.putLong("SCORE5", scoreArray[4]);
							editor.putString("NAME4", nameArray[3]);
							editor.putString("NAME5", nameArray[4]);
							editor.commit();
						} else if (firstEmptyRank() != 4 && scoreArray[3] >= dist) {
							// Rank 5 is written only when it is the first empty rank or dist beats
							// it. Otherwise nothing is stored.
							if (firstEmptyRank() != 5 && scoreArray[4] >= dist)
								;

							else {
								scoreArray[4] = dist;
								nameArray[4] = name;
								SharedPreferences.Editor editor = pref.edit();
								editor.putLong("SCORE5", scoreArray[4]);
								editor.putString("NAME5", nameArray[4]);
								editor.commit();
							}
						}
					}
				}
			}
		}
	}

	/* Create menu to change level */
	public void showPassLevel() {
		// Adds a 100x100 next-level sprite centred on the screen. On finger up it raises the
		// level, passes the new level number to the profile manager, swaps in a fresh level scene
		// and clears the pass flag. It returns true for every touch, consuming them.
		Shape box = new Sprite(this.screenWidth / 2f - 50,
				this.screenHeight / 2f - 50, 100, 100, loadTexture.ttr_nextLevel) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					levelManage.increaseLevel();
					PlayScreen.getInstance().playerProfileManager.incraseUnlockedLevelNumber(levelManage.getLevel());
					getEngine().setScene(newGameLevelScene());
					levelManage.setShowPass(false);
				}
				return true;
			}
		};
		scene.registerTouchArea(box);
		scene.getTopLayer().addEntity(box);
	}

	/**
	 * Set default high score
	 */
	private void initScore() {
		// Writes five default entries, with scores descending from rank 1 to rank 5, only when
		// every name read returns the empty default and every score reads 0. The descending order
		// is what saveHightScore's shifting expects.
		if (pref.getString("NAME1", "") == "" && pref.getString("NAME2", "") == ""
				&& pref.getString("NAME3", "") == ""
				&& pref.getString("NAME4", "") == ""
				&& pref.getString("NAME5", "") == ""
				&& pref.getLong("SCORE1", 0) == 0
				&& pref.getLong("SCORE2", 0) == 0
				&& pref.getLong("SCORE3", 0) == 0
				&& pref.getLong("SCORE4", 0) == 0
				&& pref.getLong("SCORE5", 0) == 0) {
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("NAME1", "Player 1");
			editor.putLong("SCORE1", 7210);
			editor.putString("NAME2", "Player 2");
			editor.putLong("SCORE2", 6040);
			editor.putString("NAME3", "Player 3");
			editor.putLong("SCORE3", 4400);
			editor.putString("NAME4", "Player 4");
			editor.putLong("SCORE4", 2602);
			editor.putString("NAME5", "Player 5");
			editor.putLong("SCORE5", 780);
			editor.commit();
		}
	}

	/**
	 * Kept as fields so that the victory dialog can remove and rebuild the five rows after a save.
	 */
	private Text[] nameTxt = new Text[5], scoreTxt = new Text[5];
	private Sprite back;

	/**
	 * Replaces the level with the high-score scene and sets gameStatus to HIGHT, so back and
	 * onPause take their other branch. Defaults are seeded before the rows are read. Each row sits
	 * 40 px below the previous one, starting at y 150: names on the left, scores on the right.
	 */
	private Scene createHightScene() {
		gameStatus = HIGHT;
		scene = new Scene(2);
		Sprite background = new Sprite(0, 0, screenWidth, screenHeight,
				loadTexture.ttr_backgroundContent);
		initScore();
		// On finger up it opens the main screen and finishes the activity. Unlike the level exits,
		// it posts no save.
		back = new Sprite(screenWidth - 70, screenHeight - 70, 60, 60,
				loadTexture.ttr_backBtn) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					startActivity(new Intent(PlayScreen.this, MainScreen.class));
					finish();
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		scene.registerTouchArea(back);
		back.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.getTopLayer().addEntity(back);
		scene.getBottomLayer().addEntity(background);

		Text title = new Text(screenWidth / 2f - 10, 90, loadTexture.titleFont,
				"High Score");
		scene.getTopLayer().addEntity(title);

		for (int i = 0; i < 5; i++) {
			nameTxt[i] = new Text(screenWidth / 2f - 170, i * 40 + 150,
					loadTexture.smallFont, pref.getString("NAME" + (i + 1), ""));
			scene.getTopLayer().addEntity(nameTxt[i]);
			scoreTxt[i] = new Text(screenWidth / 2f + 140, i * 40 + 150,
					loadTexture.smallFont, pref.getLong("SCORE" + (i + 1), 0)
							+ "");
			scene.getTopLayer().addEntity(scoreTxt[i]);
		}
		// Fires on the first update after this scene is set, so the dialog opens with the scores
		// already on screen. callHandle keeps it to one message per game-over.
		scene.registerUpdateHandler(new TimerHandler(0, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if (!callHandle) {
					handler.sendEmptyMessage(0);
					callHandle = true;
				}
			}
		}));
		return scene;
	}

	/**
	 * Asks for a name. Ok stores the score under that name and redraws the five rows from
	 * preferences. Replay starts a new level.
	 */
	protected void victory() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Win!!! Enter Your Name ");
		// Set an EditText view to get user input
		InputFilter[] FilterArray = new InputFilter[2];
		// Limits the name to 20 characters.
		FilterArray[0] = new InputFilter.LengthFilter(20);
		// Returning null accepts each edit unchanged, so only the length filter restricts input.
		FilterArray[1] = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {

				return null;
			}
		};
		final EditText input = new EditText(this);
		input.setFilters(FilterArray);
		alert.setView(input);
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				name = input.getText().toString();
				// Newlines are removed so the name fits on a single row of the table.
				name = name.replaceAll("\n", "");
				saveHightScore(levelManage.getMeterWay());
				// Each row is removed and recreated from the updated preferences. On any exception
				// the dialog closes and the remaining rows are skipped.
				for (int i = 0; i < 5; i++)
					try {
						scene.getTopLayer().removeEntity(nameTxt[i]);
						scene.getTopLayer().removeEntity(scoreTxt[i]);
						nameTxt[i] = new Text(screenWidth / 2f - 170,
								i * 40 + 150, loadTexture.smallFont, pref
										.getString("NAME" + (i + 1), ""));
						scene.getTopLayer().addEntity(nameTxt[i]);
						scoreTxt[i] = new Text(screenWidth / 2f + 140, i * 40
								+ 150, loadTexture.smallFont, pref.getLong(
								"SCORE" + (i + 1), 0)
								+ "");
						scene.getTopLayer().addEntity(scoreTxt[i]);
					} catch (Exception e) {
						dialog.cancel();
						return;
					}
				dialog.cancel();
			}
		});
		// Replay resets the level and the distance, then builds a new level scene; continueGame
		// is already false here, so a fresh level loads.
		alert.setNegativeButton("Replay",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						try {
							levelManage.resetLevel();
							levelManage.setDistance(0);
							mEngine.setScene(newGameLevelScene());
						} catch (Exception e) {
						} finally {
							dialog.cancel();
						}
					}
				});
		alert.show();
	}

	/**
	 * Alert dialog will be shown at the end of game (outside top 5 winners) and asks to
	 * replay
	 */
	private void showVitoryOutOfRank() {
		// OK resets the level and distance and builds a new level scene; any exception during that
		// is swallowed, and the dialog closes either way. Cancel only closes the dialog, leaving
		// the high-score scene showing.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Finished !!!");
		alert.setMessage("Replay?");
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				try {
					levelManage.resetLevel();
					levelManage.setDistance(0);
					mEngine.setScene(newGameLevelScene());

				} catch (Exception e) {
				} finally {
					dialog.cancel();
				}
			}
		});
		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});
		alert.show();
	}

	/**
	 * Follows the same branch order as saveHightScore without writing anything, and returns true
	 * in the same cases where that method stores dist. Example: with 7210, 6040, 4400, 2602, 780
	 * and no empty rank, dist 780 ties rank 5 and gives false, while 781 gives true.
	 */
	private boolean checkSaveHightScore(long dist) {
		boolean res = false;

		long[] scoreArray = { pref.getLong("SCORE1", 0),
				pref.getLong("SCORE2", 0), pref.getLong("SCORE3", 0),
				pref.getLong("SCORE4", 0), pref.getLong("SCORE5", 0) };
		if (firstEmptyRank() == 1)
			res = true;
		else if (firstEmptyRank() != 1) {
			if (scoreArray[0] < dist) {
				res = true;
			} else if (scoreArray[0] >= dist) {
				if (firstEmptyRank() == 2 || scoreArray[1] < dist) {
					res = true;
				} else if (firstEmptyRank() != 2 && scoreArray[1] >= dist) {
					if (firstEmptyRank() == 3 || scoreArray[2] < dist) {
						res = true;
					} else if (firstEmptyRank() != 3 && scoreArray[2] >= dist) {
						if (firstEmptyRank() == 4 || scoreArray[3] < dist) {
							res = true;
						} else if (firstEmptyRank() != 4 && scoreArray[3] >= dist) {
							if (firstEmptyRank() != 5 && scoreArray[4] >= dist)
								res = false;
							else
								res = true;
						}
					}
				}
			}
		}
		return res;
	}
}
