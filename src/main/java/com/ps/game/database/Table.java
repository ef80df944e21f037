/*
 * Holds one row of a table whose columns are named _0 to _n-1, with _0 as the autoincrement id and
 * the rest as text. Callers size the columns through the two-argument constructor or initField,
 * attach a database with setSQLiteDatabase, then fill values by column index. After that they call
 * save, load or delete, which all key on the id. getQueryCreateTable produces the matching CREATE
 * TABLE statement that DatabaseAdapter.deleteTable runs.
 */
package com.ps.game.database;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ps.game.define.Definition;

public class Table implements Definition {
	private String[] fields;
	private String tableName;
	private String[] valueOfField;
	private int numberField;
	private String queryToCreateTable;
	/**
	 * An id of zero or less marks a row not yet stored, so save inserts rather than updates.
	 */
	int id = 0;
	private SQLiteDatabase sqliteDatabase;

	public Table() {
		tableName = "";
		numberField = 0;
		queryToCreateTable = "";
	}

	public Table(String tableName, int numberField) {
		
		this.numberField = numberField;
		
		fields = new String[numberField];
		valueOfField = new String[numberField];
		
		for (int i = 0; i < fields.length; i++) {
			fields[i] = "_" + i;
		}
		this.tableName = tableName;
	}

	/**
	 * Resizes the columns and discards all held values; numberField keeps whatever the constructor
	 * set.
	 */
	public void initField(int field) {
		fields = new String[field];
		valueOfField = new String[field];
		
		for (int i = 0; i < fields.length; i++) {
			fields[i] = "_" + i;
		}
	}

	public long save() {
		ContentValues values = new ContentValues();
		if (id <= 0) {
			// Index 0 is skipped because the database assigns the id column.
			for (int i = 1; i < fields.length; i++) {
				values.put(fields[i], valueOfField[i]);
			}
			// Returns the new row id from insert, or the count of changed rows from the update
			// below.
			return sqliteDatabase.insert(tableName, null, values);
		} else {
			for (int i = 1; i < fields.length; i++) {
				values.put(fields[i], valueOfField[i]);
			}
			return sqliteDatabase.update(tableName, values, fields[0] + "="
					+ id, null);
		}
	}
	
	public String getByField(int byField)
	{
		return valueOfField[byField];
	}

	public void setByField(int byField, String value) {
		valueOfField[byField] = value;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getQueryCreateTable() {
		queryToCreateTable = "CREATE TABLE " + tableName + "  ("
				+ "_0 integer primary key autoincrement, ";

		// For eight fields this emits _1 to _6, each followed by a comma, then _7 alone to close
		// the list.
		for (int i = 1; i < fields.length - 1; i++) {
			queryToCreateTable = queryToCreateTable + "_" + i
					+ " text not null, ";
		}

		queryToCreateTable = queryToCreateTable + "_"
				+ (fields.length - 1) + " text not null";

		queryToCreateTable = queryToCreateTable + ")";
		return queryToCreateTable;
	}

	public void setQueryCreateTable() {
		queryToCreateTable = "CREATE TABLE " + tableName + "  ("
				+ "_0 integer primary key autoincrement, ";

		for (int i = 1; i < fields.length - 1; i++) {
			queryToCreateTable = queryToCreateTable + "_" + i
					+ " text not null, ";
		}

		queryToCreateTable = queryToCreateTable + "_"
				+ (fields.length - 1) + " text not null";

		queryToCreateTable = queryToCreateTable + ")";
	}

	public void load(Activity activity) {
		// The where clause matches the row whose _0 equals the current id.
		Cursor cursor = sqliteDatabase.query(true, tableName, fields, fields[0]
				+ "=" + id, null, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			// Hands the cursor to the activity so the activity lifecycle closes it.
			activity.startManagingCursor(cursor);
			setId(cursor.getInt(cursor.getColumnIndex(fields[0])));

			for (int i = 1; i < fields.length; i++) {
				setByField(i, cursor.getString(cursor.getColumnIndex(fields[i])));

			}

		}
	}

	public boolean delete() {
		// True only when at least one row with this id was removed.
		return sqliteDatabase.delete(tableName, fields[0] + "=" + id, null) > 0;
	}

	public void setSQLiteDatabase(SQLiteDatabase sqliteDatabase) {
		this.sqliteDatabase = sqliteDatabase;
	}

	public String getTableName() {
		return tableName;
	}

	/**
	 * Only the two-argument constructor sets this; the no-argument one leaves zero.
	 */
	public int getNumber() {
		return numberField;
	}
	
	public void setName(String tableName)
	{
		this.tableName = tableName;
	}
}
