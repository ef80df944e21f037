/*
 * Keeps one shared SQLite helper and writable database for the app, and builds the position table.
 * getInstance creates the helper once and opens the database; later calls reuse both until close
 * clears the instance. onCreate builds the table from NUMBER_FIELD_POISITION, and getCount and
 * deleteTable then work on that open database.
 */
package com.ps.game.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ps.game.define.Definition;

public class DatabaseAdapter extends SQLiteOpenHelper implements Definition {
	private static DatabaseAdapter instance;
	private static SQLiteDatabase sqliteDb;

	public DatabaseAdapter(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Starts as TABLE_NAME, so onUpgrade and getCount use the right table even when onCreate has
	 * not run in this process.
	 */
	String tableName = TABLE_NAME, queryToCreateTable;

	@Override
	public void onCreate(SQLiteDatabase db) {
		tableName = TABLE_NAME;
		queryToCreateTable = "CREATE TABLE " + tableName + "  ("
				+ "_0 integer primary key autoincrement, ";

		// With NUMBER_FIELD_POISITION = 8 this adds _1 to _6, each with a trailing comma; _7
		// follows without one, giving columns _0 to _7.
		for (int i = 1; i < NUMBER_FIELD_POISITION - 1; i++) {
			queryToCreateTable = queryToCreateTable + "_" + i
					+ " text not null, ";
		}

		queryToCreateTable = queryToCreateTable + "_"
				+ (NUMBER_FIELD_POISITION - 1) + " text not null";

		queryToCreateTable = queryToCreateTable + ")";

		db.execSQL(queryToCreateTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops every stored row before rebuilding the empty table.
		db.execSQL("DROP TABLE IF EXISTS " + tableName);
		onCreate(db);
	}

	private static void initialize(Context context) {
		if (instance == null) {
			instance = new DatabaseAdapter(context, DATABASE_NAME, null,
					DATABASE_VERSION);
			sqliteDb = instance.getWritableDatabase();
		}
	}

	public final static DatabaseAdapter getInstance(Context context) {
		initialize(context);
		return instance;
	}

	public SQLiteDatabase getDatabase() {
		return sqliteDb;
	}

	/**
	 * Empties the given table by dropping it and rebuilding it from its own create query; the
	 * result is true whenever no exception is thrown.
	 */
	public boolean deleteTable(Table table) {
		sqliteDb.execSQL("DROP TABLE IF EXISTS " + table.getTableName());
		sqliteDb.execSQL(table.getQueryCreateTable());
		return true;
	}

	public int getCount() {
		Cursor c = sqliteDb.rawQuery("SELECT * FROM " + tableName, null);
		int cout = c.getCount();
		c.close();
		return cout;
	}
	
	@Override
	public void close() {
		if(instance != null){
			super.close();
			// Clearing the instance lets the next getInstance build a new helper and reopen the
			// database.
			instance = null;
		}
	}
}
