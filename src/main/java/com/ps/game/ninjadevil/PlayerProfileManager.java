/*
 * Keeps the highest unlocked level in the game's shared preference file; the stored number only
 * ever grows, so finishing an earlier level again never lowers it.
 */
package com.ps.game.ninjadevil;

import android.content.Context;
import android.content.SharedPreferences;

import com.ps.game.define.Definition;

/**
 * Keeps the highest unlocked level in the game's preferences.
 */
public class PlayerProfileManager implements Definition {
	private static final String UNLOCKED_LEVEL = "UNLOCKED_LEVEL";
	private SharedPreferences pref;

	public PlayerProfileManager(Context context) {
		pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
	}

	public void incraseUnlockedLevelNumber(int level) {
		// A missing key counts as level 1, so passing level 1 writes nothing; commit writes before
		// it returns.
		if (level > pref.getInt(UNLOCKED_LEVEL, 1)) {
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt(UNLOCKED_LEVEL, level);
			editor.commit();
		}
	}
}
