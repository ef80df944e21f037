/*
 * Checks the saved-game table through the adapter from DatabaseAdapter.getInstance on a
 * Robolectric activity. It covers the schema of the "position" table, inserting and updating rows
 * by id through Table.save, loading and deleting by id, and dropping the table. Every test builds
 * its rows with the row helper, and the adapter is closed after each test.
 */
package com.ps.game.database;

import static org.junit.Assert.*;

import android.app.Activity;
import android.database.Cursor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final DatabaseAdapter adapter = DatabaseAdapter.getInstance(activity);

	@After
	public void close() {
		adapter.close();
	}

	/**
	 * Builds an 8-column row (the key plus seven values) bound to the adapter's database. As the
	 * asserts show, id 0 makes save insert a new row, while an id already stored makes it update
	 * that row. The values fill fields 1 onward in order.
	 */
	private Table row(int id, String... values) {
		Table table = new Table("position", 8);
		table.setSQLiteDatabase(adapter.getDatabase());
		table.setId(id);
		for (int i = 0; i < values.length; i++) table.setByField(i + 1, values[i]);
		return table;
	}

	@Test
	public void schemaHasTheKeyAndSevenTextColumns() {
		Cursor cursor = adapter.getDatabase().rawQuery("PRAGMA table_info(position)", null);
		assertEquals(8, cursor.getCount());
		cursor.moveToLast();
		assertEquals("_7", cursor.getString(1));
		cursor.close();
		assertEquals(new Table("position", 3).getQueryCreateTable(),
				"CREATE TABLE position  (_0 integer primary key autoincrement, _1 text not null, _2 text not null)");
	}

	@Test
	public void tableInsertsUpdatesLoadsAndDeletesById() {
		// Inserts return the new ids 1 and 2; saving id 2 again updates that row and returns the
		// one changed row, so the count stays at 2.
		assertEquals(1, row(0, "BOY", "80.0", "215.0", "5", "0", "0", "false").save());
		assertEquals(2, row(0, "GHOST", "400.0", "95.0", "5", "0", "2", "true").save());
		assertEquals(1, row(2, "GHOST", "390.0", "95.0", "9", "0", "2", "true").save());
		assertEquals(2, adapter.getCount());

		Table loaded = row(2);
		loaded.load(activity);
		assertEquals("390.0", loaded.getByField(2));
		assertEquals("9", loaded.getByField(4));
		assertEquals(2, loaded.getId());

		assertTrue(loaded.delete());
		// The second delete finds no row with that id and returns false.
		assertFalse(loaded.delete());
		assertEquals(1, adapter.getCount());
		// a missing value breaks the not-null rule and inserts nothing
		assertEquals(-1, row(0, "BOY").save());
	}

	@Test
	public void droppingTheTableEmptiesItAndIdsStartAgainAtOne() {
		row(0, "BOY", "1", "2", "3", "4", "5", "6").save();
		row(0, "BOY", "1", "2", "3", "4", "5", "6").save();
		// After the drop the count is 0 and the next insert gets id 1 again, not 3.
		adapter.deleteTable(row(0));
		assertEquals(0, adapter.getCount());
		assertEquals(1, row(0, "DART", "1", "2", "3", "4", "5", "6").save());
	}
}
