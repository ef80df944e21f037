package com.ps.game.ninjadevil;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.ps.game.database.DatabaseAdapter;
import com.ps.game.database.Table;
import com.ps.game.define.Definition;
import com.ps.game.objects.object;

import java.util.ArrayList;

import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Base of MainScreen and PlayScreen. The preferences and the screen size are set before the
 * engine's onCreate calls onLoadEngine, which reads them.
 */
public abstract class BaseGame extends BaseGameActivity implements Definition, DialogInterface.OnCancelListener {
	protected float screenWidth;
	protected float screenHeight;
	protected SharedPreferences pref;
	protected Table table;
	protected DatabaseAdapter databaseAdapter;
	/* Id of the next saved row to load; ids start at 1 */
	protected int item = 1;
	protected ArrayList<object> boyData, ghostData, bonusData, barricadeData, dartData, bigDartData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		pref = getSharedPreferences(PREF_FILE, MODE_PRIVATE);
		// The height is fixed; the width follows the display's ratio when it is a known one.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		float ratio = (float) Math.max(dm.widthPixels, dm.heightPixels)
				/ Math.min(dm.widthPixels, dm.heightPixels);
		if (ratio != F5_RATIO && ratio != XPERIA_RATIO && ratio != GALAXY_TAB_RATIO
				&& ratio != E720_RATIO && ratio != GALAXY_PHONE_RATIO)
			ratio = OTHER_RATIO;
		screenHeight = SCREEN_HEIGH;
		screenWidth = SCREEN_HEIGH * ratio;
		super.onCreate(savedInstanceState);
	}
}
