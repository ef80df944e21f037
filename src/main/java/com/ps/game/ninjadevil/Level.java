/*
 * Runs one play session of a side-scrolling runner on an AndEngine scene. loadLevel builds the
 * scenery, buttons, doors, boy and weapon track, and the per-frame update methods then scroll the
 * scenery, count distance, spawn and move ghosts, bonuses and a barricade, fire weapons and
 * resolve hits. A Scene must be given through setScene before loadLevel, because every create step
 * attaches entities to it. The touch callbacks on the jump and fight buttons only set flags and
 * the boy's action, and updateOnClick, updateWeapon and updateBoy act on those flags in later
 * frames. distance drives everything staged: the background set, when doors appear, when ghost
 * slots are added and which ghost types may spawn.
 */
package com.ps.game.ninjadevil;

import android.util.Log;

import com.ps.game.define.Definition;
import com.ps.game.objects.Bonus;
import com.ps.game.objects.Boy;
import com.ps.game.objects.Dart;
import com.ps.game.objects.Ghost;
import com.ps.game.objects.Ground;
import com.ps.game.objects.object;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Uses the constants of the Definition interface it implements, such as GROUND_Y, HIDE and the
 * action codes, without qualification.
 */
public class Level implements Definition
{
	// ================= LEVEL STATUS ==========================================================
	private PlayScreen playScreen;						// the game instance
	/**
	 * Set from outside through setScene. The bottom layer holds the scenery, buttons, hearts and
	 * menu, and the top layer holds the boy, ghosts, weapons, bonuses and doors, so the top layer
	 * always draws above the bottom one.
	 */
	private Scene scene;								// scene of the game
	private PhysicsWorld mPhysicsWorld;					// the physical world
	
	private int level = 1;								// the game level
	private long score;									// score of this level
	private boolean showPass = false;					// show that if there is a gate 

	private float screenWidth;							// the resolution of the screens width
	private float screenHeight;							// the resolution of the screens height
	
	boolean isGameFinished = false;						// check if game is finished
	
	// =============== DRAWING ENVIRONMENT =====================================================
	
	private Sprite background;							// the first layer of the game, drawing the background
	private ArrayList<Ground> groundList;				// the second layer of the game, drawing the tree, ground, grass
	private AnimatedSprite jumpBtn;						// the third layer of the game, drawing the "jump" button
	private AnimatedSprite fightBtn;					// the third layer of the game, drawing the "fight" button
	/**
	 * Only a scratch reference while createBackground fills groundList; afterwards it points at
	 * the last grass piece added.
	 */
	private Ground mPlant;								// the second layer of the game, drawing the tree, grass
	private ArrayList<Sprite> heartList;				// the second layer of the game, drawing the hearts
	public Sprite mMenu;								// the third layer of the game, drawing the "menu"
	private AnimatedSprite mCycle;						// the fourth layer of the game, drawing "cycle" when holding "fight" button
	private AnimatedSprite track;						// the fourth layer of the game, drawing "track" when the boy uses track to attack.
	
	public Sprite comeIn;								// image of the door to enter
	public Sprite getOut;								// image of the door to out

	// ================ BACKGROUND WAY-POINT ===================================================
	private static float tempWay = 0f;					// way-point of the ground
	/**
	 * Recomputed by updateDistance on every call; while true, no bonus, barricade or ghost spawn
	 * countdown runs.
	 */
	private boolean isNearWindow = false;				// if the screen is near the window's way-point
	/**
	 * True from the call on which the entry door appears until the boy touches it; while set, the
	 * buttons ignore input and the scenery stops scrolling.
	 */
	public boolean window_1_Appear = false;					// first gate appear
	/**
	 * True while the boy walks back in from the left after passing the door.
	 */
	public boolean window_2_Appear = false;					// second gate appear

	// ================== GAME OBJECTS ==========================================================
	public Boy mBoy;									// boy object
	public ArrayList<Ghost> ghostList;					// list of the ghosts 
	public ArrayList<Dart> dartList;					// list of the darts
	/**
	 * Indices into dartList collected during one updateWeapon pass and emptied at the end of that
	 * pass.
	 */
	private ArrayList<Integer> removeList;				// list of removed objects (for garbage)
	public Bonus mBonus;								// bonus monster: dart, heart
	public Bonus mBarricade;							// barricade object
	public Dart mBigDart;								// big dart object

	// ===================== WEAPON VARIABLES ===================================================
	private boolean isInitWeapon = false;				// check if the boy has to init the weapon
	/**
	 * Spawn countdowns counted in update calls. Each is redrawn at random when its object is
	 * re-armed, and the object appears when the countdown reaches zero.
	 */
	private int timeInitBonus		= 0;				// circle time of appeared BONUS (heart, dart)
	private int timeInitGhost		= 0;				// circle time of appeared GHOST
	private int timeInitBarricade 	= 0;				// circle time of appeared BARRICADE
	/**
	 * Darts in stock: raised by NUM_DART per dart pickup and lowered by one per thrown dart; at
	 * zero or below, the fight button falls back to the track.
	 */
	private int numDart = 0;							// number of darts
	/**
	 * Counts update calls while the boy is protected after a hit; see updateBoy.
	 */
	private int timeProtected = 0;						// time the boy stays protected after being hurt				
	
	private boolean isHold = false;						// checking time to hold on "fighting"
	/**
	 * Update calls for which the fight button has been held; compared with TIME_MAKE_BIG_DART to
	 * show the charging ring and to choose the big dart.
	 */
	private int timeHold = 0;							// time to hold on "fighting"
	/**
	 * Lowered by ghost and barricade hits and raised by heart pickups; the boy dies once it is
	 * zero or less.
	 */
	private int live;									// lives of the boy
	private int meterWay;								// distance of the way
	/**
	 * Advanced only by updateDistance, by 8 per call while the boy is alive; resetLevel leaves it
	 * unchanged.
	 */
	private long distance = 0;							// distance travelled
	
	/**
	 * Stores only the owner and the screen size. scene stays null until setScene, and the object
	 * lists stay null until loadLevel runs initNewGame, so no update method may run before both.
	 */
	public Level(PlayScreen playScreen, float screnWidth, float screenHeight)
	{
		this.playScreen = playScreen;
		this.screenWidth=screnWidth;
		this.screenHeight=screenHeight;
		
		// init score for all over the game
		score = 0;
	}
	
	// Increase level of the game
	public void increaseLevel() { level++; }
	
	// Reset the level of the game
	public void resetLevel() {
		// Clears level, score and the door flags but keeps distance, live and numDart. Since
		// loadLevel picks the scenery from distance alone, a later loadLevel still uses the old
		// distance unless setDistance is called.
		level = 1;
		score = 0;
		showPass = false;
		isHold = false;
		window_1_Appear = false;
		window_2_Appear = false;
		isNearWindow = false;
	}
	
	// init variables for a new game
	private void initNewGame()
	{
		// Replaces every list and the three reusable objects with fresh ones, dropping references
		// to entities from an earlier load without detaching them from the scene.
		mBonus 		 	  = new Bonus();
		mBarricade		  = new Bonus();
		mBigDart		  = new Dart();
		
		groundList = new ArrayList<Ground>();
		dartList = new ArrayList<Dart>();
		removeList = new ArrayList<Integer>();
		ghostList = new ArrayList<Ghost>();
		heartList = new ArrayList<Sprite>();
	}

	// init variables for a new level
	private void initNewLevel()
	{
		// The life count and the dart stock restart here on every loadLevel, including the one
		// inside loadData.
		live = HEART_DEFAULT;
		// tempWay is static, so resetting it here also resets it for any other Level instance.
		tempWay = 0;
		
		meterWay = 0;
		numDart = 0;
		
		// The charging ring starts at HIDE and already animating; updateOnClick attaches it to the
		// scene only when the hold reaches TIME_MAKE_BIG_DART.
		mCycle = new AnimatedSprite(HIDE, HIDE, playScreen.loadTexture.ttr_cycle);
		mCycle.animate(CYCLE_ANIMATED);
		
		// The menu is anchored to the top-right corner: its x is the screen width less the width
		// of its own texture.
		mMenu = new Sprite(screenWidth - playScreen.loadTexture.ttr_menu.getWidth(), 0, playScreen.loadTexture.ttr_menu);
	}
	
	public void loadLevel()
	{
		// Order matters here. initNewGame must run first because createBackground writes into
		// groundList and createMenu into heartList. initNewLevel must precede createMenu because
		// it builds mMenu and sets live, which decides how many hearts are drawn.
		initNewGame();
		initNewLevel();
		
		// Create background
		if(distance < screenWidth + PASS_LEVEL_1)
		{
			// Lowest band: distance below screenWidth + PASS_LEVEL_1 gives the first scenery set.
			// The thresholds here are shifted by one screen width, unlike the bare PASS_LEVEL
			// values used at the doors.
			createBackground( 	playScreen.loadTexture.ttr_background, 
								playScreen.loadTexture.ttr_ground, 
								playScreen.loadTexture.ttr_tree1, 
								playScreen.loadTexture.ttr_tree2, 
								playScreen.loadTexture.ttr_grass1);
		}else if(screenWidth + PASS_LEVEL_1 <= distance && distance < screenWidth + PASS_LEVEL_2)
		{
			createBackground( 	playScreen.loadTexture.ttr_background_b, 
					playScreen.loadTexture.ttr_ground_b, 
					playScreen.loadTexture.ttr_tree1_b, 
					playScreen.loadTexture.ttr_tree2_b, 
					playScreen.loadTexture.ttr_grass1_b);
		}else if(distance >= screenWidth + PASS_LEVEL_2){
			createBackground( 	playScreen.loadTexture.ttr_background_c, 
					playScreen.loadTexture.ttr_ground_c, 
					playScreen.loadTexture.ttr_tree1_c, 
					playScreen.loadTexture.ttr_tree2_c, 
					playScreen.loadTexture.ttr_grass1_c);
		}

		// Create menu
		createMenu();
		
		// Create button "Jump" and "Fight"
		createButton();
		
		// Create window
		createWindow();
		
		// Create Boy
		createBoy();
		
		// create track for weapons
		createWeapon();
	}
	
	// ====================== CREATE BACKGROUND ===========================================================================================
	private void createBackground(TextureRegion ttr_background, 
								TextureRegion ttr_ground, 
								TextureRegion ttr_tree1, 
								TextureRegion ttr_tree2, 
								TextureRegion ttr_grass1)
	{
		// groundList must end up with exactly ten entries in this order: indices 0 to 3 are trees,
		// 4 to 6 the ground tiles and 7 to 9 the grass, because updateBackground addresses them by
		// these fixed indices.
		background  = new Sprite(0, 0, screenWidth, screenHeight, ttr_background);
		scene.getBottomLayer().addEntity(background);
		
		// Clearing lets the method run again when the scenery changes. The callers detach the old
		// sprites from the layer before calling it; this method does not.
		if(!groundList.isEmpty()) groundList.clear();
		
		// Tree1 01
		mPlant = new Ground();
		mPlant.initGround(250, 10, 300, 300, ttr_tree1);
		scene.getBottomLayer().addEntity(mPlant.getSprite());
		groundList.add(mPlant);
		
		// Tree2 01
		mPlant = new Ground();
		mPlant.initGround(500, 110, 200, 200, ttr_tree2);
		scene.getBottomLayer().addEntity(mPlant.getSprite());
		groundList.add(mPlant);
		
		// Tree1 02
		mPlant = new Ground();
		mPlant.initGround(750, 60, 250, 250, ttr_tree1);
		scene.getBottomLayer().addEntity(mPlant.getSprite());
		groundList.add(mPlant);
		
		// Tree2 02
		mPlant = new Ground();
		mPlant.initGround(1000, 60, 300, 300, ttr_tree2);
		scene.getBottomLayer().addEntity(mPlant.getSprite());
		groundList.add(mPlant);
		
		// Ground first
		mPlant = new Ground();
		// The three ground tiles start one screen apart at -screenWidth, 0 and screenWidth. Each
		// is one pixel wider than the screen, so neighbouring tiles overlap and leave no seam;
		// updateBackground later overwrites their x from tempWay.
		mPlant.initGround(-screenWidth, GROUND_HEIGHT, screenWidth + 1, screenHeight - GROUND_HEIGHT, ttr_ground);
		scene.getBottomLayer().addEntity(mPlant.getSprite());
		groundList.add(mPlant);
		
		// Ground second
		mPlant = new Ground();
		mPlant.initGround(0, GROUND_HEIGHT, screenWidth + 1, screenHeight - GROUND_HEIGHT, ttr_ground);
		scene.getBottomLayer().addEntity(mPlant.getSprite());
		groundList.add(mPlant);
		
		// Ground third
		mPlant = new Ground();
		mPlant.initGround(screenWidth, GROUND_HEIGHT, screenWidth + 1, screenHeight - GROUND_HEIGHT, ttr_ground);
		scene.getBottomLayer().addEntity(mPlant.getSprite());
		groundList.add(mPlant);
		
		// Grass01
		mPlant = new Ground();
		mPlant.initGround(100, 215, 250, 100, ttr_grass1);
		scene.getBottomLayer().addEntity(mPlant.getSprite());
		groundList.add(mPlant);
		
		// Grass02
		mPlant = new Ground();
		mPlant.initGround(350, 240, 160, 70, ttr_grass1);
		scene.getBottomLayer().addEntity(mPlant.getSprite());
		groundList.add(mPlant);
		
		// Grass03
		mPlant = new Ground();
		mPlant.initGround(550, 270, 180, 40, ttr_grass1);
		scene.getBottomLayer().addEntity(mPlant.getSprite());
		groundList.add(mPlant);

	}

	// ====================== CREATE MENU FUNCTION ========================================================================================
	private void createMenu()
	{
		// The hearts are added before the menu sprite, so the menu is drawn above them on the
		// bottom layer.
		creatHeartMenu();
		scene.getBottomLayer().addEntity(mMenu);
	}

	// ====================== CREATE BOY FUNCTION =========================================================================================	
	private void createBoy()
	{
		// Boy
		mBoy = new Boy();
		
		// The boy stands on the ground line: his y is GROUND_Y less the height of the walking
		// texture. He goes on the top layer, above all scenery and buttons.
		mBoy.initBoy(BOY_X, 
				GROUND_Y-playScreen.loadTexture.ttr_boy_go.getHeight(), 
				playScreen.loadTexture.ttr_boy_go);
		mBoy.getAnimatedSprite().animate(BOY_ANIMATED);
		scene.getTopLayer().addEntity(mBoy.getAnimatedSprite());
	}

	// ====================== CREATE BUTTON FUNCTION =========================================================================================
	private void createButton()
	{
		// The jump button is 80 px square, 50 px from the left edge and 80 px above the bottom.
		jumpBtn = new AnimatedSprite( 50, 
				screenHeight - 80, 
				80, 
				80, 
				playScreen.loadTexture.ttr_jumpBtn) {
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				// Only a press starts a jump, and not while the boy is dead or a door sequence
				// runs. Any other event, including the release, shows the unpressed tile 0.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& mBoy.getAction() != DIE
						&& !window_1_Appear && !window_2_Appear)
				{
					jumpBtn.setCurrentTileIndex(1);	
					
					mBoy.setAction(JUMP);
					updateBoySprite(playScreen.loadTexture.ttr_boy_jump_fight);			
					
					// if Boy is jumping, touch this button again to use second kick
					if(mBoy.getFlagJump() && !mBoy.getJump1Time())
						mBoy.setJump2Time(true);		
					
				}else jumpBtn.setCurrentTileIndex(0);
				
				return super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// Registering the area routes touches to onAreaTouched; adding the entity only draws it.
		scene.registerTouchArea(jumpBtn);
		scene.getBottomLayer().addEntity(jumpBtn);
		
		
		// =============================================================================================================================== 
		fightBtn  = new AnimatedSprite( 
									screenWidth-100,
									screenHeight-80,
									80,
									80,
									playScreen.loadTexture.ttr_fightBtn ){
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				// Press and drag only mark the hold, and updateOnClick counts the held frames in
				// timeHold. The weapon is chosen on release.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN 
						|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
				{
					if(mBoy.getAction() != DIE && !window_1_Appear && !window_2_Appear)
					{
						fightBtn.setCurrentTileIndex(1);
						isHold = true;
					}
				}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						&& mBoy.getAction() != DIE
						&& !window_1_Appear && !window_2_Appear )
				{
					// A release while walking or during a ground throw starts the ground throw; a
					// release while jumping starts the air throw. In both cases a hold of at least
					// TIME_MAKE_BIG_DART picks the big dart unless one is already flying.
					// Otherwise darts are used while numDart is positive and the track once the
					// stock is empty. Example: timeHold 3 with numDart 2 gives WEAPON_DART.
					if(mBoy.getAction() == GO 
							|| mBoy.getAction() == GO_FIGHT )
					{
						mBoy.setAction(GO_FIGHT);
						updateBoySprite(playScreen.loadTexture.ttr_boy_go_fight);
						
						// isInitWeapon tells updateWeapon to spawn the chosen weapon on a later
						// frame.
						isInitWeapon = true;
						
						if(timeHold >= TIME_MAKE_BIG_DART && !mBigDart.getIsAppear())
						{
							mBoy.setTypeWeapon(WEAPON_BIG_DART);
						}else 
						{
							if(numDart <= 0) 
							{
								mBoy.setTypeWeapon(WEAPON_TRACK); 
							}else
							{
								mBoy.setTypeWeapon(WEAPON_DART); 
							}
						}
						
					}else if(mBoy.getAction() == JUMP
							|| mBoy.getAction() == JUMP_FIGHT)
					{
						mBoy.setAction(JUMP_FIGHT);
						updateBoySprite(playScreen.loadTexture.ttr_boy_jump_fight);
						
						isInitWeapon = true;
						
						if(timeHold >= TIME_MAKE_BIG_DART && !mBigDart.getIsAppear())
						{
							mBoy.setTypeWeapon(WEAPON_BIG_DART);
						}else 
						{
							if(numDart <= 0) 
							{
								mBoy.setTypeWeapon(WEAPON_TRACK); 
							}else
							{
								mBoy.setTypeWeapon(WEAPON_DART); 
							}
						}
					}
					// updateOnClick attached the ring only if the hold reached the threshold, so
					// it is detached only in that case. The hold counter then restarts for the
					// next press.
					if(timeHold >= TIME_MAKE_BIG_DART)
						scene.getTopLayer().removeEntity(mCycle);
					fightBtn.setCurrentTileIndex(0);
					isHold = false;
					timeHold = 0;
				}
				return super.onAreaTouched( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// Tile 0 is the unpressed look and tile 1 the pressed one, on both buttons.
		fightBtn.setCurrentTileIndex(0);
		scene.registerTouchArea(fightBtn);
		scene.getBottomLayer().addEntity(fightBtn);
	}

	// ====================== CREATE WEAPON FUNCTION =========================================================================================	
	private void createWeapon()
	{
		// Track 01
		track = new AnimatedSprite(HIDE, HIDE , playScreen.loadTexture.ttr_track);
		// One track sprite is made per level and kept on the top layer. updateWeapon moves it into
		// place for an attack and parks it at HIDE otherwise.
		scene.getTopLayer().addEntity(track);
	}

	// ====================== CREATE UPDATE LIVE FUNCTION =========================================================================================
	public void creatHeartMenu()
	{
		// Rebuilds the whole row from live on each call: the old heart sprites are detached and
		// forgotten, then new ones are drawn.
		if(!heartList.isEmpty())
		{
			for (Sprite element : heartList) {scene.getBottomLayer().removeEntity(element);}
			heartList.clear();
		}
		
		if(live > 0)
		{
			// One 20 px heart per life at x = i * 25 + 70 and y 10. Example: live 3 gives hearts
			// at x 70, 95 and 120; live 0 or less draws none.
			for(int i =0; i < live; i++)
			{
				// create heart menu
				Sprite heart = new Sprite(  i * 25 + 70, 
											10, 
											20,
											20,
											playScreen.loadTexture.ttr_heart);
				scene.getBottomLayer().addEntity(heart);
				heartList.add(heart);
			}
		}
	}
	
	// ====================== CREATE DOOR FUNCTION =========================================================================================
	public void createWindow()
	{
		// get out of the house Door
		float tempWidth = playScreen.loadTexture.ttr_comeIn.getWidth();
		// Both doors take their y from the come-in texture's height, which puts their bottom edge
		// 20 px below GROUND_Y. The entry door is flush with the right edge and the exit door with
		// the left. Neither is attached here; updateDistance adds and removes them.
		float tempHeight = playScreen.loadTexture.ttr_comeIn.getHeight();
		comeIn = new Sprite(screenWidth - tempWidth, GROUND_Y-tempHeight+20, playScreen.loadTexture.ttr_comeIn);
		
		getOut = new Sprite(0, GROUND_Y-tempHeight+20, playScreen.loadTexture.ttr_getOut);
	}
	
	
	// ====================== BUTTON CYCLE UPDATE FUNCTION ===============================================================================
	public void updateOnClick(){
		
		// timeHold counts calls while the fight button is held, so the first held frame gives 1.
		if(isHold) timeHold++;
		
		if(mBoy.getAction() != DIE)
		{
			if(isHold)
			{
				// At exactly the threshold the ring is attached once. On later frames it is only
				// re-centred on the boy, shifted 10 px left and 10 px down, so it follows him
				// through jumps.
				if(timeHold == TIME_MAKE_BIG_DART)
				{
					mCycle.setPosition( 
							(mBoy.getX() + mBoy.getWidth()/2 - mCycle.getWidth()/2) - 10,
							(mBoy.getY() + mBoy.getHeight()/2 - mCycle.getHeight()/2) + 10);
					scene.getTopLayer().addEntity(mCycle);
				}
				else if(timeHold > TIME_MAKE_BIG_DART)
				{
					mCycle.setPosition( 
							(mBoy.getX() + mBoy.getWidth()/2 - mCycle.getWidth()/2 ) - 10,
							(mBoy.getY() + mBoy.getHeight()/2 - mCycle.getHeight()/2) + 10);
				}
			}
		}
		
		// When the boy dies, or the entry door is showing, while the ring is up, the ring is
		// removed, but only on a frame where its animation is on tile 2.
		if((mBoy.getAction() == DIE 
				&& mCycle.getCurrentTileIndex() ==2
				&& timeHold > TIME_MAKE_BIG_DART )
				|| ( window_1_Appear
				&& mCycle.getCurrentTileIndex() ==2
				&& timeHold > TIME_MAKE_BIG_DART) )
		{
			scene.getTopLayer().removeEntity(mCycle); 
		}
	}

	// ====================== DISTANCE UPDATE FUNCTION =====================================================
	public void updateDistance()
	{
		// Progress stops when the boy dies. tempWay, the scroll offset of the ground tiles, grows
		// by BACKGROUND_SPEED per call and wraps to 0 once it passes a screen width. distance
		// grows by 8 per call and meterWay is distance / 10, so 1000 calls give distance 8000 and
		// meterWay 800.
		if(mBoy.getAction() != DIE)
		{
			if(tempWay > screenWidth) tempWay = 0;
			tempWay += BACKGROUND_SPEED;
			distance += 8;
			meterWay = (int) (distance/10);
		}
		
		// Inside these two fixed distance windows isNearWindow is set, which pauses the spawn
		// countdowns of bonuses, barricades and ghosts.
		if( (11600 <= distance && distance < 12400 ) 
				|| ( 19600 <= distance && distance < 20400))
			isNearWindow = true;
		else isNearWindow = false;
		
		// The entry door appears on the call where distance equals one of the level thresholds
		// exactly. From then on updateBoy walks the boy right until he touches it.
		if(distance == PASS_LEVEL_1 || distance == PASS_LEVEL_2)
		{
			window_1_Appear = true;
			scene.getTopLayer().addEntity(comeIn);
		}
		
		// Touching the door starts the exit sequence. The boy is moved off to x -400 and the exit
		// door replaces the entry door. The scenery is swapped for the second or third set
		// according to distance, and the pass sound plays only for the second.
		if(window_1_Appear && mBoy.checkTouchWindow(comeIn))
		{
			window_1_Appear = false;
			window_2_Appear = true;
			mBoy.setX(-400);
			scene.getTopLayer().removeEntity(comeIn);
			scene.getTopLayer().addEntity(getOut);
			
			if(PASS_LEVEL_1 <= distance && distance < PASS_LEVEL_2)
			{
				scene.getBottomLayer().removeEntity(background);
				for (Ground element : groundList) {scene.getBottomLayer().removeEntity(element.getSprite());}
				createBackground( 	playScreen.loadTexture.ttr_background_b, 
						playScreen.loadTexture.ttr_ground_b, 
						playScreen.loadTexture.ttr_tree1_b, 
						playScreen.loadTexture.ttr_tree2_b, 
						playScreen.loadTexture.ttr_grass1_b);
				playScreen.soundManager.playPassWindow();
			}else if(distance >= PASS_LEVEL_2)
			{
				scene.getBottomLayer().removeEntity(background);
				for (Ground element : groundList) {scene.getBottomLayer().removeEntity(element.getSprite());}
				createBackground( 	playScreen.loadTexture.ttr_background_c, 
						playScreen.loadTexture.ttr_ground_c, 
						playScreen.loadTexture.ttr_tree1_c, 
						playScreen.loadTexture.ttr_tree2_c, 
						playScreen.loadTexture.ttr_grass1_c);
			}
			
			// Removing and re-adding the buttons and the menu moves them after the new background
			// in the bottom layer, so they draw over it; creatHeartMenu does the same for the
			// hearts.
			scene.getBottomLayer().removeEntity(jumpBtn);
			scene.getBottomLayer().removeEntity(fightBtn);
			scene.getBottomLayer().removeEntity(mMenu);
			scene.getBottomLayer().addEntity(jumpBtn);
			scene.getBottomLayer().addEntity(fightBtn);
			scene.getBottomLayer().addEntity(mMenu);
			creatHeartMenu();
			
			// Objects still showing are pushed one screen width to the right, so after the scene
			// change they come back in from the right side.
			if(mBonus.getIsAppear()) mBonus.setX(mBonus.getX() + screenWidth);
			if(mBarricade.getIsAppear()) mBarricade.setX(mBarricade.getX() + screenWidth);
			for (Ghost element : ghostList) {if(element.getIsAppear()) element.setX(element.getX() + screenWidth);}
		}
		
		if(window_2_Appear)
		{
			// boy go into the screen
			mBoy.setX(mBoy.getX() + 8);
			if(mBoy.getX() == BOY_X) 
			{
				mBoy.setX(BOY_X);
				window_2_Appear = false;
				scene.getTopLayer().removeEntity(getOut);
			}
		}
	}
	
	public void updateWindow()
	{
		// Rebuilds the scenery for the current distance and restacks the buttons, menu and hearts
		// above it, as updateDistance does at a door, but it leaves the door flags and the boy
		// alone. Below PASS_LEVEL_1 no scenery is rebuilt and only the restacking happens.
		if(PASS_LEVEL_1 <= distance && distance < PASS_LEVEL_2)
		{
			scene.getBottomLayer().removeEntity(background);
			for (Ground element : groundList) {scene.getBottomLayer().removeEntity(element.getSprite());}
			createBackground( 	playScreen.loadTexture.ttr_background_b, 
					playScreen.loadTexture.ttr_ground_b, 
					playScreen.loadTexture.ttr_tree1_b, 
					playScreen.loadTexture.ttr_tree2_b, 
					playScreen.loadTexture.ttr_grass1_b);
		}else if(distance >= PASS_LEVEL_2)
		{
			scene.getBottomLayer().removeEntity(background);
			for (Ground element : groundList) {scene.getBottomLayer().removeEntity(element.getSprite());}
			createBackground( 	playScreen.loadTexture.ttr_background_c, 
					playScreen.loadTexture.ttr_ground_c, 
					playScreen.loadTexture.ttr_tree1_c, 
					playScreen.loadTexture.ttr_tree2_c, 
					playScreen.loadTexture.ttr_grass1_c);
		}
		
		scene.getBottomLayer().removeEntity(jumpBtn);
		scene.getBottomLayer().removeEntity(fightBtn);
		scene.getBottomLayer().removeEntity(mMenu);
		scene.getBottomLayer().addEntity(jumpBtn);
		scene.getBottomLayer().addEntity(fightBtn);
		scene.getBottomLayer().addEntity(mMenu);
		creatHeartMenu();

	}
	
	// ====================== GATE PASSED UPDATE FUNCTION ===========================================================================
	public void whenPass()
	{
	}
	
	// ====================== BOY UPDATE FUNCTION =========================================================================================
	public void updateBoySprite(TiledTextureRegion ttr_boy)
	{
		// Detaches the sprite the boy has before the texture change and attaches whatever
		// getAnimatedSprite returns after it, so the top layer holds the sprite for the new
		// texture. Every action change in this class goes through here.
		scene.getTopLayer().removeEntity(mBoy.getAnimatedSprite());
		mBoy.updateBoySprite(ttr_boy);
		scene.getTopLayer().addEntity(mBoy.getAnimatedSprite());
	}
	
	public void updateGhostSprite(Ghost mGhost, TiledTextureRegion ttr_ghost)
	{
		// Applies the same detach, swap and attach to a single ghost.
		scene.getTopLayer().removeEntity(mGhost.getAnimatedSprite());
		mGhost.updateGhostSprite(ttr_ghost);
		scene.getTopLayer().addEntity(mGhost.getAnimatedSprite());
	}
	
	public void updateBoy(){
		// boy protected
		if(mBoy.getIsProtected()) 
		{
			// Protection after a hit lasts 51 calls: timeProtected counts from 1 to 51, and on the
			// 51st call it resets and ends the protection. The boy is drawn at 30% opacity
			// meanwhile, including on that last call.
			timeProtected++;
			if(timeProtected > 50) 
			{
				timeProtected = 0;
				mBoy.setIsProtected(false);
			}
			mBoy.getAnimatedSprite().setAlpha(0.3f);
		}else
			mBoy.getAnimatedSprite().setAlpha(1);
		
		// boy will be die
		if(live <= 0 && mBoy.getAction() != DIE )
		{
			// Death is entered only once: the DIE guard keeps the sprite swap and the game-over
			// sound from repeating on later frames.
			mBoy.setAction(DIE);
			updateBoySprite(playScreen.loadTexture.ttr_boy_die);
			playScreen.soundManager.playGameOver();
		}
		
		if(mBoy.getAction() == GO_FIGHT)
		{
			// A ground throw ends when its animation reaches tile 5, and the boy returns to the
			// walking sprite.
			if(mBoy.getAnimatedSprite().getCurrentTileIndex() == 5)
			{
				mBoy.setAction(GO);
				updateBoySprite(playScreen.loadTexture.ttr_boy_go);
			}
		}else if(mBoy.getAction() == JUMP){
			// A jump ends once y plus the sprite's width passes 330. The boy is then snapped so
			// his feet sit on GROUND_Y.
			if(mBoy.getY() + mBoy.getWidth() > 330 )
			{
				mBoy.setAction(GO);
				updateBoySprite(playScreen.loadTexture.ttr_boy_go);
				
				mBoy.whenTouchGround();
				
				// fix position
				mBoy.setY(GROUND_Y - mBoy.getHeight());
			}
		}else if(mBoy.getAction() == JUMP_FIGHT)
		{
			if(mBoy.getY() + mBoy.getWidth() > 330 )
			{
				mBoy.setAction(GO);
				updateBoySprite(playScreen.loadTexture.ttr_boy_go);
				
				mBoy.whenTouchGround();
				
				// fix position
				mBoy.setY(GROUND_Y - mBoy.getHeight());
			}
		}else if(mBoy.getAction() == DIE)
		{
			// A dead boy's sprite is removed only after the death animation has stopped.
			if(!mBoy.getAnimatedSprite().isAnimationRunning())
			{
				scene.getTopLayer().removeEntity(mBoy.getAnimatedSprite());
			}
		}
		mBoy.updateXY(playScreen.soundManager);
		
		// While the entry door shows, the boy walks right 8 px per call until updateDistance sees
		// him touch it.
		if(window_1_Appear)	mBoy.setX(mBoy.getX() + 8);
	}
	
	// ====================== WEAPON UPDATE FUNCTION =========================================================================================
	public void updateWeapon()
	{
		
		// Darts and the track spawn only when the boy's sprite is on tile 1, so the projectile
		// leaves on the throwing frame. The big dart spawns on the first call after the release.
		// Clearing isInitWeapon makes each release fire only once.
		if(mBoy.getTypeWeapon() == WEAPON_DART)
		{
			if(isInitWeapon)
			{
				if(mBoy.getAnimatedSprite().getCurrentTileIndex() == 1)
				{
					// weapon button was pushed, attack
					Dart mDart = new Dart();
					
					// A dart starts at 40% of the boy's width and height from his top-left corner
					// and is 30 px square; each one spends one from numDart.
					mDart.initDart(mBoy.getX() + mBoy.getWidth() * 0.40f,
														mBoy.getY() + mBoy.getHeight() * 0.40f,
														30, 
														30,
														playScreen.loadTexture.ttr_bigDart);
					mDart.getAnimatedSprite().animate(50);
					scene.getTopLayer().addEntity(mDart.getAnimatedSprite());
					dartList.add(mDart);
					numDart--;
					isInitWeapon = false;
					playScreen.soundManager.playDart();
				}
			}
		}else if(mBoy.getTypeWeapon() == WEAPON_TRACK)
		{
			if(isInitWeapon)
			{
				if(mBoy.getAnimatedSprite().getCurrentTileIndex() == 1)
				{
					// The track restarts from tile 0 and plays once without looping, starting at
					// 40% of the boy's width and 25% of his height.
					track.setCurrentTileIndex(0);
					track.animate(TRACK_ANIMATED, false);
					
					track.setPosition(mBoy.getX() + mBoy.getWidth() * 0.40f, 
							mBoy.getY() + mBoy.getHeight() * 0.25f);
					isInitWeapon = false;
					playScreen.soundManager.playTrack();
				}
			}
		}else if(mBoy.getTypeWeapon() == WEAPON_BIG_DART)
		{
			if(isInitWeapon)
			{
				// The big dart is a single reusable object, 70 px square. getIsAppear marks it as
				// in flight, which is why the fight button cannot choose it again until it is
				// gone.
				mBigDart.initDart(mBoy.getX() + mBoy.getWidth() * 0.40f,
						mBoy.getY() + mBoy.getHeight() * 0.20f,
						70, 
						70,
						playScreen.loadTexture.ttr_bigDart);
				mBigDart.getAnimatedSprite().animate(50);
				scene.getTopLayer().addEntity(mBigDart.getAnimatedSprite());
				isInitWeapon = false;
				mBigDart.setIsAppear(true);
				playScreen.soundManager.playBigDart();
			}
		}
		
		// n is the list index of the current dart. Darts are marked for removal and removed after
		// the loop, because removing from dartList inside the for-each would throw
		// ConcurrentModificationException.
		int n= 0;
		for (Dart element : dartList) {
			element.updateXY();
			
			// check touch GHOST
			for (Ghost mGhost : ghostList) {
				// A dart that kills a ghost is not removed. It is dropped to y = screenHeight and
				// keeps moving until it passes the right edge.
				mGhost.checkTouchWeapon(element.getX(), element.getY(), element.getWidth(), element.getHeight(), WEAPON_DART);
				if( mGhost.getIsTouchWeapon() && mGhost.getAction() != DIE)
				{
					if(dartList.size() > 0 ) Log.e("TAG", "dart = " + n);
					mGhost.setAction(DIE);
					updateGhostSprite(mGhost, playScreen.loadTexture.ttr_ghost_die);
					mGhost.setIsTouchWeapon(false);
					element.setY(screenHeight);
					playScreen.soundManager.playGhostDie();
				}
			}
			
			if(element.getX() > screenWidth)
			{
				scene.getTopLayer().removeEntity(element.getAnimatedSprite());
				removeList.add(n);
			}
			n++;
		}
		
		if(removeList.size() > 0)
		{
			// From the last index down, so each removal leaves the lower indices in place.
			for (int count = removeList.size() - 1; count >= 0; count--) {
				int i = removeList.get(count);
				scene.getTopLayer().removeEntity(dartList.get(i).getAnimatedSprite());
				dartList.remove(i);
			}
			removeList.clear();
		}
		
		// check touching ghost of track
		if(mBoy.getAction() == GO_FIGHT  
				|| mBoy.getAction() == JUMP_FIGHT)
			track.setPosition(track.getX() + TRACK_SPEED, track.getY());
		// The track advances by TRACK_SPEED only while the boy is in a throwing action, and it
		// hits ghosts only while its animation is on tile 1.
		if(track.getCurrentTileIndex() == 1)
		{
			for (Ghost mGhost : ghostList) {
				mGhost.checkTouchWeapon(track.getX(), track.getY(), track.getWidth(), track.getHeight(), WEAPON_TRACK);
				if( mGhost.getIsTouchWeapon() && mGhost.getAction() != DIE)
				{
					mGhost.setAction(DIE);
					updateGhostSprite(mGhost, playScreen.loadTexture.ttr_ghost_die);
					mGhost.setIsTouchWeapon(false);
					playScreen.soundManager.playGhostDie();
				}
			}
		}
		
		// The track is parked at HIDE once its animation ends, and also whenever any dart is in
		// flight.
		if(!track.isAnimationRunning() || dartList.size() > 0 )
		{
			track.setPosition(HIDE, HIDE);
		}
		
		
		// The big dart leaves the scene only when it is past the right edge and its animation is
		// on tile 7; until then it keeps hitting ghosts.
		if( mBigDart.getIsAppear())
		{
			mBigDart.updateXY();
			for (Ghost mGhost : ghostList) {
				mGhost.checkTouchWeapon(mBigDart.getX(),
										mBigDart.getY(),
										mBigDart.getWidth(), 
										mBigDart.getHeight(),
										WEAPON_BIG_DART);
				if( mGhost.getIsTouchWeapon() && mGhost.getAction() != DIE)
				{
					mGhost.setAction(DIE);
					updateGhostSprite(mGhost, playScreen.loadTexture.ttr_ghost_die);
					mGhost.setIsTouchWeapon(false);
					playScreen.soundManager.playGhostDie();
				}
			}
			
			if(mBigDart.getX() > screenWidth &&  mBigDart.getAnimatedSprite().getCurrentTileIndex() == 7)
			{
				scene.getTopLayer().removeEntity(mBigDart.getAnimatedSprite());
				mBigDart.setIsAppear(false);
			}
		}
		
	}
	
	// ================= UPDATE BONUS ====================================================================================================
	public void updateBonus()
	{
		// Spawn countdown: while the bonus is idle and the boy is not near a door, the first call
		// after a reset draws a countdown of 150 to 250 calls, both ends included. It runs only on
		// those calls, so it stops near doors. At zero the bonus appears at the right edge, y 170.
		if(!mBonus.getIsAppear() && !isNearWindow)
		{
			if(mBonus.getIsInit())
			{
				timeInitBonus = getRandom(150, 250);
				mBonus.setIsInit(false);
			}
			timeInitBonus--;
			
			if(timeInitBonus <= 0) 
			{
				// randomBonus decides between dart and heart. A dart pickup is drawn 50 px square
				// and a heart 30 px square.
				int typeTemp = randomBonus();
				if(typeTemp == BONUS_DART )
				{
					mBonus.initBonus(screenWidth , 
							170, 
							50, 
							50, 
							playScreen.loadTexture.ttr_dart,
							BONUS_DART);
				}else if(typeTemp == BONUS_HEART)
				{
					mBonus.initBonus(screenWidth , 
							170, 
							30, 
							30,
							playScreen.loadTexture.ttr_heart ,
							BONUS_HEART);
				}
				scene.getTopLayer().addEntity(mBonus.getSprite());
				mBonus.setIsAppear(true);
			}
				
		}
		// Movement stops while the boy is dead or a door sequence runs. Once x falls below -50,
		// the bonus is detached and re-armed for a new countdown.
		if(mBonus.getIsAppear() 
				&& mBoy.getAction() != DIE
				&& !window_1_Appear && !window_2_Appear)
		{
			mBonus.updateXY();
			if(mBonus.getX() < -50)
			{
				mBonus.setIsAppear(false);
				mBonus.setIsInit(true);
				scene.getTopLayer().removeEntity(mBonus.getSprite());
			}
		}
	}
	
	// ====================== GHOST UPDATE ==============================================================
	public void updateGhost()
	{
		// Create Ghost
		if(distance == 800 && mBoy.getAction() != DIE)
		{
			// New ghost slots are added at distance 800 and at every multiple of 3000, while the
			// boy lives: a dead boy's distance stands still. Both are multiples of the step 8, so
			// they are hit exactly. A slot only shows once the timer below fires.
			Ghost _ghost = new Ghost();
			_ghost.initGhost(screenWidth, 
					GROUND_Y - playScreen.loadTexture.ttr_ghost_go[0].getHeight() - 120, 
					playScreen.loadTexture.ttr_ghost_go[0],
					GHOST_0);
			ghostList.add(_ghost);
			
		}else if( distance % 3000 == 0 && mBoy.getAction() != DIE)
		{
			Ghost _ghost = new Ghost();
			_ghost.initGhost(screenWidth, 
					GROUND_Y - playScreen.loadTexture.ttr_ghost_go[0].getHeight() - 120, 
					playScreen.loadTexture.ttr_ghost_go[0],
					GHOST_0);
			ghostList.add(_ghost);
		}
		
		
		// update ghosts
		int i = 0;
		// i is a 1-based slot number, so spawns are staggered: slot 1 starts 50 px past the right
		// edge, slot 2 at 100 px, and so on.
		for (Ghost mGhost : ghostList) {
			i++;
		
			if(!mGhost.getIsAppear() && !isNearWindow)
			{
				if(mGhost.getIsInit())
				{
					// timeInitGhost is one counter shared by all slots. Every idle slot lowers it
					// once per call, and any slot needing init redraws it between 50 and 100, so
					// three idle slots lower it by three per call. Once it is at or below zero,
					// each later idle slot in the same pass also spawns, unless one of them
					// redraws it.
					timeInitGhost = getRandom(50, 100);
					mGhost.setIsInit(false);
				}
				
				timeInitGhost--;
				if(timeInitGhost <= 0) 
				{
					// randomGhost limits the type to what the distance has unlocked. Types 0 and 1
					// float 120 and 70 px above the ground line, and types 2 to 5 stand on it.
					byte tempType = (byte) randomGhost();
						if(tempType == GHOST_0)
						{
							mGhost.initGhost(screenWidth + i * 50, 
									GROUND_Y - playScreen.loadTexture.ttr_ghost_go[tempType].getHeight() - 120, 
									playScreen.loadTexture.ttr_ghost_go[tempType],
									tempType);
						}else if(tempType == GHOST_1)
						{
							mGhost.initGhost(screenWidth + i * 50, 
									GROUND_Y - playScreen.loadTexture.ttr_ghost_go[tempType].getHeight() - 70, 
									playScreen.loadTexture.ttr_ghost_go[tempType],
									tempType);
						}else if(tempType == GHOST_2)
						{
							mGhost.initGhost(screenWidth + i * 50, 
									GROUND_Y - playScreen.loadTexture.ttr_ghost_go[tempType].getHeight(), 
									playScreen.loadTexture.ttr_ghost_go[tempType],
									tempType);
						}else if(tempType == GHOST_3)
						{
							mGhost.initGhost(screenWidth + i * 50, 
									GROUND_Y - playScreen.loadTexture.ttr_ghost_go[tempType].getHeight(), 
									playScreen.loadTexture.ttr_ghost_go[tempType],
									tempType);
						}else if(tempType == GHOST_4)
						{
							mGhost.initGhost(screenWidth + i * 50, 
									GROUND_Y - playScreen.loadTexture.ttr_ghost_go[tempType].getHeight(), 
									playScreen.loadTexture.ttr_ghost_go[tempType],
									tempType);
						}else if(tempType == GHOST_5)
						{
							mGhost.initGhost(screenWidth + i * 50, 
									GROUND_Y - playScreen.loadTexture.ttr_ghost_go[tempType].getHeight(), 
									playScreen.loadTexture.ttr_ghost_go[tempType],
									tempType);
						}
					mGhost.getAnimatedSprite().animate(GHOST_ANIMATED);
					scene.getTopLayer().addEntity(mGhost.getAnimatedSprite());
					mGhost.setIsAppear(true);
				}
			}
			
			// check ghost
			if( mGhost.getAction() == DIE)
			{
				// A killed ghost stays until its death animation stops. Its slot is then reset to
				// GO, hidden and re-armed so the countdown can spawn it again.
				if(!mGhost.getAnimatedSprite().isAnimationRunning() )
				{
					mGhost.setAction(GO);
					mGhost.setIsAppear(false);
					mGhost.setIsInit(true);
					scene.getTopLayer().removeEntity(mGhost.getAnimatedSprite());
				}
			}
			
			if(mGhost.getIsAppear() )
			{
				mGhost.updateXY(mBoy.getAction() == DIE
						|| window_1_Appear || window_2_Appear);
				
				if( mBoy.getAction() != DIE 
						&& mGhost.getAction() != DIE)
				{
					mGhost.checkTouchBoy(mBoy);
					// A touch costs a life only when the boy is not protected. It then redraws the
					// hearts, starts the protection that updateBoy ends after 51 calls, and
					// vibrates the device for 100 ms.
					if(mGhost.getIsTouchBoy() && !mBoy.getIsProtected())
					{
						live--;
						creatHeartMenu();
						mBoy.setIsProtected(true);
						mGhost.setIsTouchBoy(false);
						playScreen.soundManager.playBoyHurt();
						playScreen.mEngine.vibrate(100);
					}
				}
				
				// A ghost that drifts half a screen past the left edge is recycled in the same way
				// as a killed one.
				if(mGhost.getX() < -screenWidth/2)
				{
					mGhost.setAction(GO);
					mGhost.setIsAppear(false);
					mGhost.setIsInit(true);
					scene.getTopLayer().removeEntity(mGhost.getAnimatedSprite());	
				}
			}
		}
	}
	
	// ===================== CHECK TOUCH BONUS OBJECT =======================================================================================
	public void checkTouchBonus()
	{
		// A dart pickup adds NUM_DART to the stock, and a heart adds a life and redraws the row.
		// Either way the bonus is hidden and re-armed, so updateBonus starts a new countdown.
		mBonus.checkTouchBoy(mBoy);
		
		if(mBonus.getIsTouch() && mBoy.getAction() != DIE)
		{
			if(mBonus.getType() == BONUS_DART)
			{
				numDart += NUM_DART;
			}else if(mBonus.getType() == BONUS_HEART)
			{
				live++;
				creatHeartMenu();
			}
			
			mBonus.setIsTouch(false);
			mBonus.setIsAppear(false);
			mBonus.setIsInit(true);
			scene.getTopLayer().removeEntity(mBonus.getSprite());
			
			playScreen.soundManager.playBonus();
		}
		
	}
	
	// ===================== BARRICADE UPDATE =========================================================================================
	public void updateBarricade()
	{
		// Uses the same countdown scheme as updateBonus, with 100 to 200 calls. The barricade
		// always appears at the right edge, y 285, 60 by 45 px.
		if(!mBarricade.getIsAppear() && !isNearWindow)
		{
			if(mBarricade.getIsInit())
			{
				timeInitBarricade = getRandom(100, 200);
				mBarricade.setIsInit(false);
			}
			timeInitBarricade--;
			
			if(timeInitBarricade <= 0) 
			{
				mBarricade.initBonus(screenWidth , 
						285, 
						60, 
						45, 
						playScreen.loadTexture.ttr_barricade,
						BARRICADE);
				scene.getTopLayer().addEntity(mBarricade.getSprite());
				mBarricade.setIsAppear(true);
			}
				
		}
		if(mBarricade.getIsAppear()
				&& mBoy.getAction() != DIE
				&& !window_1_Appear && !window_2_Appear)
		{
			mBarricade.updateXY();
			if(mBarricade.getX() < -50)
			{
				mBarricade.setIsAppear(false);
				mBarricade.setIsInit(true);
				scene.getTopLayer().removeEntity(mBarricade.getSprite());
			}
		}
	}
	
	// ===================== BARRICADE CHECK TOUCH OBJECT BOY =========================================================================
	public void checkTouchBarricade()
	{
		mBarricade.checkTouchBoy(mBoy);
		// The barricade stays in place after a hit. The protection window keeps it from costing
		// another life for the next 51 calls while the boy still overlaps it.
		if(mBarricade.getIsTouch() && !mBoy.getIsProtected())
		{
			live--;
			creatHeartMenu();
			mBoy.setIsProtected(true);
			mBarricade.setIsTouch(false);
			
			playScreen.soundManager.playBoyHurt();
			playScreen.mEngine.vibrate(100);
		}
	}
	
	// ====================== BACKGROUND UPDATE FUNCTION ================================================================================
	public void updateBackground()
	{
		// The scenery scrolls only while the boy is alive and no door sequence runs. Trees and
		// grass, at indices 0 to 3 and 7 to 9, move left by BACKGROUND_SPEED per call.
		if(mBoy.getAction() != DIE
				&& !window_1_Appear && !window_2_Appear )
		{
			// first
			for(int i = 0; i < groundList.size(); i++)
			{
				// Ground tiles 4 to 6 are not recycled here; their x comes from tempWay below.
				if(i == 4 || i == 5 || i == 6) continue;
				
				if(groundList.get(i).getIsInit() )
				{
					// A piece flagged off the left edge lands just past the right edge with a
					// random gap on the next call. For example, screenWidth 800 gives an x between
					// 850 and 1200.
					float random = getRandom(50, (int) screenWidth / 2);
					groundList.get(i).setX(screenWidth + random);
					groundList.get(i).setIsInit(false);
				}
				
				float x = groundList.get(i).getX();
				if( (x + groundList.get(i).getSprite().getWidth())  < 0)
				{
					groundList.get(i).setIsInit(true);
				}
			}

			groundList.get(0).setX(groundList.get(0).getX() - BACKGROUND_SPEED);
			groundList.get(1).setX(groundList.get(1).getX() - BACKGROUND_SPEED);
			groundList.get(2).setX(groundList.get(2).getX() - BACKGROUND_SPEED);
			groundList.get(3).setX(groundList.get(3).getX() - BACKGROUND_SPEED);
			
			// The ground tiles sit at -tempWay, screenWidth - tempWay and 2 * screenWidth -
			// tempWay. With screenWidth 800 and tempWay 300 they are at -300, 500 and 1300; since
			// tempWay wraps to 0 after passing a screen width, the strip always covers the screen.
			groundList.get(4).setX(-tempWay);
			groundList.get(5).setX(screenWidth - tempWay);
			groundList.get(6).setX(screenWidth*2 - tempWay);
			
			groundList.get(7).setX(groundList.get(7).getX() - BACKGROUND_SPEED);
			groundList.get(8).setX(groundList.get(8).getX() - BACKGROUND_SPEED);
			groundList.get(9).setX(groundList.get(9).getX() - BACKGROUND_SPEED);
		}

	}
	
	// ====================== GENERATE RANDOM MONSTER ===================================================================================
	private int randomBonus()
	{
		int result = 0;
		// getRandom(0, 5) gives 0 to 5 with equal odds. 0 to 3 give a dart and 4 or 5 a heart, so
		// a heart comes one time in three. At eight lives or more only darts are offered.
		int num = getRandom(0, 5) ;
		if(num >= 0 && num <= 3) result = BONUS_DART;
		else result = BONUS_HEART;
		
		if (live >= 8) result = BONUS_DART;
		
		return result ;
	}

	private int randomGhost() {
		// sumType is the highest ghost type allowed at this distance: 0 below 3000, rising by one
		// per band up to 5 from PASS_LEVEL_2 on. getRandom is inclusive, so at distance 7000 the
		// type is 0, 1 or 2.
		int sumType = 0;
		
		if( 3000 <= distance && distance < 6000 )
		{
			sumType = 1;
		}
		else if( 6000 <= distance && distance < 9000 )
		{
			sumType = 2;
		}
		else if( 9000 <= distance && distance < PASS_LEVEL_1 )
		{
			sumType = 3;
		}
		else if( PASS_LEVEL_1 <= distance && distance < PASS_LEVEL_2 )
		{
			sumType = 4;
		}
		else if( PASS_LEVEL_2 <= distance)
		{
			sumType = 5;
		}
		
		return getRandom(0, sumType);
	}
	
	// ====================== DESTROY ALL ============================
	public void destroyAllPhysical() {}

	// ====================== RESTORE ALL ============================
	public void restoreAllPhysical() {}
	
	// ====================== RANDOM TYPE gen ============================
	private static int getRandom(int nStart, int nEnd) {

        // Returns a whole number from nStart to nEnd, both included. The width is computed in long
        // so that nEnd - nStart + 1 cannot overflow an int, and nextDouble lies in [0, 1), so the
        // fraction runs from 0 to range - 1. Example: (150, 250) gives range 101 and results from
        // 150 to 250. A new Random is built on each call.
        if (nStart > nEnd) throw new IllegalArgumentException("Start cannot exceed End.");

        //get the range, casting to long to avoid overflow problems

        Random rd = new Random();
        long range = (long) nEnd - (long) nStart + 1;
        // compute a fraction of the range, 0 <= frac < range
        long fraction = (long) (range * rd.nextDouble());
        int randomNumber = (int) (fraction + nStart);    
        
        return randomNumber;
        
    }

	public void loadData(ArrayList<object> boyData, ArrayList<object> ghostData,
			ArrayList<object> bonusData, ArrayList<object> barricadeData,
			ArrayList<object> dartData, ArrayList<object> bigDartData) {
		
		// Rebuilds the level with loadLevel, then applies the saved states. Only element 0 of the
		// boy, bonus, barricade and big-dart lists is read, and the boy list must not be empty;
		// every ghost and dart entry is restored. Because loadLevel runs initNewLevel, live and
		// numDart are at their defaults here unless set afterwards through setLive and setDart.
		loadLevel();
		mBoy.setAction((byte) boyData.get(0).action);
		
		// The sprite follows the saved action. JUMP and JUMP_FIGHT share the jump texture, as in
		// the touch handlers.
		if(mBoy.getAction() == GO)
		{
			updateBoySprite(playScreen.loadTexture.ttr_boy_go);
		}else if(mBoy.getAction() == GO_FIGHT)
		{
			updateBoySprite(playScreen.loadTexture.ttr_boy_go_fight);
		}else if(mBoy.getAction() == JUMP)
		{
			updateBoySprite(playScreen.loadTexture.ttr_boy_jump_fight);
		}else if(mBoy.getAction() == JUMP_FIGHT)
		{
			updateBoySprite(playScreen.loadTexture.ttr_boy_jump_fight);
		}else if(mBoy.getAction() == DIE)
		{
			updateBoySprite(playScreen.loadTexture.ttr_boy_die);
		}
		// The position and animation frame are set after the sprite swap, so they apply to the
		// restored sprite.
		mBoy.getAnimatedSprite().setPosition(boyData.get(0).posX, boyData.get(0).posY);
		mBoy.getAnimatedSprite().setCurrentTileIndex(boyData.get(0).currenTile);
		
		if(!ghostList.isEmpty()) ghostList.clear();
		Ghost mGhost;
		for(int i = 0; i < ghostData.size(); i++)
		{
			mGhost = new Ghost();
			// A saved ghost that was showing is rebuilt and attached. One that was hidden is kept
			// as a slot with appear false, for updateGhost's countdown to spawn later.
			if(ghostData.get(i).appear)
			{
				mGhost.setIsAppear(true);
				mGhost.setAction((byte) ghostData.get(i).action);
				if(mGhost.getAction() == GO)
				{
					mGhost.initGhost(ghostData.get(i).posX, ghostData.get(i).posY, playScreen.loadTexture.ttr_ghost_go[ghostData.get(i).type], (byte)ghostData.get(i).type);
					mGhost.getAnimatedSprite().animate(GHOST_ANIMATED);
					scene.getTopLayer().addEntity(mGhost.getAnimatedSprite());
				}else if(mGhost.getAction() == DIE)
				{
					// a dying ghost is placed back at the right edge
					mGhost.initGhost(screenWidth, ghostData.get(i).posY, playScreen.loadTexture.ttr_ghost_go[ghostData.get(i).type], (byte)ghostData.get(i).type);
					mGhost.getAnimatedSprite().animate(GHOST_ANIMATED);
					scene.getTopLayer().addEntity(mGhost.getAnimatedSprite());
				}
			}else
			{
				mGhost.setIsAppear(false);
			}
			ghostList.add(mGhost);
		}
		
		if(!bonusData.isEmpty())
		{
			// A saved bonus is drawn at its saved position, in the size used for its type when it
			// spawns.
			if(bonusData.get(0).appear)
			{
				mBonus.setIsAppear(true);
				if(bonusData.get(0).type == BONUS_DART)
				{
					mBonus.initBonus(bonusData.get(0).posX, bonusData.get(0).posY, 50, 50, playScreen.loadTexture.ttr_dart, BONUS_DART);
					scene.getTopLayer().addEntity(mBonus.getSprite());
				}else if(bonusData.get(0).type == BONUS_HEART)
				{
					mBonus.initBonus(bonusData.get(0).posX, bonusData.get(0).posY, 30, 30, playScreen.loadTexture.ttr_heart, BONUS_HEART);
					scene.getTopLayer().addEntity(mBonus.getSprite());
				}
			}else
			{
				mBonus.setIsAppear(false);
			}
		}
		
		if(!barricadeData.isEmpty())
		{
			if(barricadeData.get(0).appear)
			{
				mBarricade.setIsAppear(true);
				mBarricade.initBonus(barricadeData.get(0).posX, barricadeData.get(0).posY, 60, 45, playScreen.loadTexture.ttr_barricade, BARRICADE);
				scene.getTopLayer().addEntity(mBarricade.getSprite());
			}else 
			{
				mBarricade.setIsAppear(false);
			}
		}
		
		if(!dartList.isEmpty()) dartList.clear();
		Dart mDart;
		for(int i = 0; i < dartData.size(); i++)
		{
			// Each saved dart becomes a new 30 px dart at its saved position; no other dart state
			// is carried over.
			mDart = new Dart();
			mDart.initDart(dartData.get(i).posX, dartData.get(i).posY, 30, 30, playScreen.loadTexture.ttr_bigDart);
			mDart.getAnimatedSprite().animate(50);
			scene.getTopLayer().addEntity(mDart.getAnimatedSprite());
			dartList.add(mDart);
		}
		
		if(!bigDartData.isEmpty())
		{
			if(bigDartData.get(0).appear)
			{
				mBigDart.setIsAppear(true);
				mBigDart.initDart(bigDartData.get(0).posX, bigDartData.get(0).posY, 70, 70, playScreen.loadTexture.ttr_bigDart);
				mBigDart.getAnimatedSprite().animate(50);
				scene.getTopLayer().addEntity(mBigDart.getAnimatedSprite());
			}else
			{
				mBigDart.setIsAppear(false);
			}
		}
	}
	// ===================== GETTER / SETTER PART ============================================

	public PlayScreen getPlayScreen() { return playScreen; }
	
	public Scene getScene() { return scene;	}
	/**
	 * Must be called before loadLevel or any update, because every create and update step attaches
	 * to or detaches from this scene.
	 */
	public void setScene(Scene scene) {	this.scene = scene; }

	
	public PhysicsWorld getmPhysicsWorld() { return mPhysicsWorld; }
	public void setmPhysicsWorld(PhysicsWorld mPhysicsWorld) { this.mPhysicsWorld = mPhysicsWorld; }


	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }

	public long getScore() { return score; }
	public void setScore(long score) { this.score = score; }

	public boolean getShowPass() { return showPass; }
	public void setShowPass(boolean showPass) { this.showPass = showPass; }

	public float getScreenWidth() { return screenWidth; }
	
	public float getScreenHeight() { return screenHeight; }
	
	public int getNumDart() { return numDart; }

	public int getMeterWay() { return meterWay; }

	public long getDistance() { return distance; }
	/**
	 * distance decides the scenery, the door timing and the ghost types, so setting it before
	 * loadLevel or loadData selects the matching scenery set.
	 */
	public void setDistance(long distance) { this.distance = distance; }

	public int getDart() { return numDart; }
	public void setDart(int numDart) {this.numDart = numDart; }

	public int getLive() { return live; }
	public void setLive(int live) { this.live = live; }

}
