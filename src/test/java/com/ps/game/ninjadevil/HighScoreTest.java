/*
 * Checks the top-five ranking kept as NAME1..5 and SCORE1..5 in preferences. It calls PlayScreen's
 * private checkSaveHightScore and saveHightScore through reflection against a table seeded for
 * each call. rankOf then finds the place where the name "new" landed, and returns 0 when it landed
 * nowhere.
 */
package com.ps.game.ninjadevil;

import static com.ps.game.ninjadevil.Game.play;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top-five ranking: checkSaveHightScore must ask for a name exactly when saveHightScore stores it. */
@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {
	private final PlayScreen play = play(true);

	private int rankOf(long[] table, long distance) throws Exception {
		// Clearing first makes every call start from the given table rather than from the previous
		// call's result.
		play.pref.edit().clear().commit();
		for (int i = 0; i < 5; i++)
			play.pref.edit().putString("NAME" + (i + 1), "P" + (i + 1)).putLong("SCORE" + (i + 1), table[i]).commit();
		Method check = PlayScreen.class.getDeclaredMethod("checkSaveHightScore", long.class);
		Method save = PlayScreen.class.getDeclaredMethod("saveHightScore", long.class);
		Field name = PlayScreen.class.getDeclaredField("name");
		check.setAccessible(true);
		save.setAccessible(true);
		name.setAccessible(true);
		// The name that saveHightScore stores is read from this field, so setting it here marks
		// the entry that rankOf looks for.
		name.set(play, "new");
		boolean asks = (Boolean) check.invoke(play, distance);
		save.invoke(play, distance);
		int rank = 0;
		for (int i = 1; i <= 5; i++)
			if (play.pref.getString("NAME" + i, "").equals("new")) {
				assertEquals(distance, play.pref.getLong("SCORE" + i, 0));
				rank = i;
			}
		// A name must be asked for exactly when the score took a place.
		assertEquals("asks for a name", rank != 0, asks);
		return rank;
	}

	@Test
	public void eachRankAndOutside() throws Exception {
		long[] table = { 7210, 6040, 4400, 2602, 780 };
		// 8000 beats first place; every entry moves down one, so P1 is now second and P4 fifth,
		// and P5 drops out.
		assertEquals(1, rankOf(table, 8000));
		assertEquals("P1", play.pref.getString("NAME2", ""));
		assertEquals("P4", play.pref.getString("NAME5", ""));
		// A tie with 7210 is placed below the stored score. 781 passes 780 and takes fifth place,
		// while 780 itself and 0 enter nowhere.
		assertEquals(2, rankOf(table, 7210));
		assertEquals(3, rankOf(table, 5000));
		assertEquals(4, rankOf(table, 3000));
		assertEquals(5, rankOf(table, 781));
		assertEquals("P4", play.pref.getString("NAME4", ""));
		assertEquals(0, rankOf(table, 780));
		assertEquals(0, rankOf(table, 0));
	}

	@Test
	public void emptyPlacesAreFilledFirst() throws Exception {
		// Zero scores count as free places: 10 goes to the first place that holds 0, below every
		// higher score.
		assertEquals(1, rankOf(new long[] { 0, 0, 0, 0, 0 }, 10));
		assertEquals(2, rankOf(new long[] { 500, 0, 0, 0, 0 }, 10));
		assertEquals(4, rankOf(new long[] { 500, 400, 300, 0, 0 }, 10));
		assertEquals(5, rankOf(new long[] { 500, 400, 300, 200, 0 }, 10));
	}
}
