/*
 * Shared constants that classes implement so they can use them by bare name: screen ratios,
 * directions, actions, frame counts, speeds, timings, preference keys, entity titles and database
 * settings. Values repeat across groups (ACTION and HIGHT are both 4, GO and CURRENT_TILE are both
 * 5), so only constants from the same group can tell cases apart. As interface fields, all of them
 * are public, static and final.
 */
package com.ps.game.define;

public interface Definition {
	int MENU = 1;
	int GAME_PLAY = 2;
	// Percent screen
	float F5_RATIO = 1.5f;
	float XPERIA_RATIO = 1.7791667f;
	float GALAXY_TAB_RATIO = 1.7066667f;
	float E720_RATIO = 1.6666666f;
	float GALAXY_PHONE_RATIO = 1.3333334f;
	// Ratio
	float OTHER_RATIO = 1.5f;
	float SCREEN_HEIGH = 400.0f;
	// Center
	byte CENTER = 0;
	byte LEFT = 2;
	byte RIGHT = 1;
	byte UP = 3;
	byte DOWN = 4;
	int ACTION = 4;
	int NAME = 1;
	int ID = 0;
	int NUM_GHOST_MAX = 10;
	byte GROUND_1 = 2;
	byte GROUND_2 = 3;
	byte GROUND_3 = 4;
	float PASS_LEVEL_1 = 12000;
	float PASS_LEVEL_2 = 20000;
	int SPLASH = 0;
	int POS_X =2;
	String GAME_NAME = "Ninja quỷ";
	int POS_Y = 3;
	int HIGHT = 4;
	int TOURNAMENT = 7;
	float TIME_DELAY = 50;
	int ABOUT = 5;
	int EXIT = 6;
	int TYPE = 6;
	String LAUCH = "lauch";
	int HELP = 3;
	float BOY_X = 80;
	byte FRAME_BOY_GO = 8;
	byte FRAME_BOY_JUMP = 2;
	byte FRAME_BOY_JUMP_FIGHT = 4;
	byte FRAME_BOY_GO_FIGHT = 6;
	int CURRENT_TILE = 5;
	long TRACK_ANIMATED = 50;
	byte TRACK_SPEED = 10;
	float TRACK_SCALE = 1;
	byte BACKGROUND_SPEED = 8;
	float GROUND_HEIGHT = 280.f;
	float GROUND_Y = 335.f;
	byte FRAME_BOY_JUMP_GENERAL = 6;
	byte FRAME_BOY_DIE = 5;
	String CONTINUE = "flag_continue";
	// For ghost
	byte FRAME_GHOST_DIE = 13;
	byte FRAME_BUTTON = 2;
	byte DART_SPEED = 14;
	byte GHOST_SPEED = 10;
	byte GHOST_DIE_SPEED = 5;
	byte FRAME_TRACK = 3;
	long CYCLE_ANIMATED = 80;
	byte FRAME_CYCLE = 3;
	long GHOST_ANIMATED = 80;
	long GHOST_DIE_ANIMATED = 20;
	String DART = "DART";
	byte FRAME_BIG_DART = 8;
	int HEART_DEFAULT = 3;
	String TITLE_BONUS = "BONUS";
	String TITLE_GHOST = "GHOST";
	String TITLE_DART = "DART";
	String TITLE_BIG_DART = "BIG_DART";
	String TITLE_BARRICADE = "BARRICADE";
	String TITLE_BOY = "BOY";
	String VOLUME = "volume";
	byte BOY_JUMP_SPEED = 9;
	long BOY_ANIMATED = 50;
	String PREF_FILE = "NinjaQuy_pref";
	String SHOW_PASS = "flag_pass";
	byte TREE_1 = 0;
	byte TREE_2 = 1;
	byte GRASS_1 = 5;
	byte GRASS_2 = 6;
	float HIDE = -200.0f;
	// Type of bonus
	byte BONUS_HEART = 0;
	byte BONUS_DART = 1;
	byte BARRICADE = 2;
	// Barricade
	String WINDOW_1_APPEAR = "WINDOW_1_APPEAR";
	String WINDOW_2_APPEAR = "WINDOW_2_APPEAR";
	// For action
	byte GO = 5;
	byte GO_FIGHT = 6;
	byte JUMP = 7;
	byte JUMP_FIGHT = 8;
	byte DIE = 9;
	// Type of ghost
	int GHOST_TYPE = 6;
	byte GHOST_0 = 0;
	byte GHOST_1 = 1;
	byte GHOST_2 = 2;
	byte GHOST_3 = 3;
	byte GHOST_4 = 4;
	byte GHOST_5 = 5;
	// For frame
	byte FRAME_GHOST_1_GO = 6;
	byte FRAME_GHOST_2_GO = 6;
	byte FRAME_GHOST_3_GO = 6;
	byte FRAME_GHOST_4_GO = 4;
	byte FRAME_GHOST_5_GO = 4;
	byte FRAME_GHOST_6_GO = 4;
	// Weapon
	byte WEAPON_TRACK = 0;
	byte WEAPON_DART = 1;
	byte WEAPON_BIG_DART = 2;
	/**
	 * Default table name that DatabaseAdapter uses for creating, counting and upgrading.
	 */
	String TABLE_NAME = "position";
	String DISTANCE = "DISTANCE";
	int APPEAR = 7;
	String LIVE = "live";
	int NUM_DART = 60;
	int TIME_MAKE_BIG_DART = 25;
	/**
	 * Total column count including the id, so DatabaseAdapter.onCreate creates _0 to _7.
	 */
	int NUMBER_FIELD_POISITION = 8;

	// Database/////////
	String DATABASE_NAME = "database";
	/**
	 * Raising this makes DatabaseAdapter.onUpgrade drop and rebuild the table, which loses the
	 * stored rows.
	 */
	int DATABASE_VERSION = 1;
	String GHOST_APPEAR = "GHOST_APPEAR";
	int MAX_LEVEL = 18;
	/**
	 * Aliases for true and false.
	 */
	boolean ON = true;
	boolean OFF = false;
}
