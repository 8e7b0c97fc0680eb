package com.pelretia.radio;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's SQLite database: a setting table (name, value) and a favour table of channel titles.
 */
public class DataAdapter extends SQLiteOpenHelper {
	private SQLiteDatabase mDb;

	public DataAdapter(Context context) {
		super(context, "radio.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE setting (name TEXT PRIMARY KEY, value TEXT)");
		db.execSQL("CREATE TABLE favour (title TEXT PRIMARY KEY)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Makes the database and its tables when they are missing.
	 */
	public void createDatabase() {
		getWritableDatabase();
	}

	public void open(String mode) {
		mDb = mode.equals("write") ? getWritableDatabase() : getReadableDatabase();
	}

	/**
	 * Reads the stored settings into Globalvar.
	 */
	public void getsetting() {
		Cursor cursor = mDb.rawQuery("SELECT value FROM setting WHERE name = ?", new String[]{"stop_time"});
		if (cursor.moveToFirst()) {
			Globalvar.stop_time = cursor.getString(0);
		}
		cursor.close();
	}

	public ArrayList<String> getfavour() {
		ArrayList<String> titles = new ArrayList<String>();
		Cursor cursor = mDb.rawQuery("SELECT title FROM favour", null);
		while (cursor.moveToNext()) {
			titles.add(cursor.getString(0));
		}
		cursor.close();
		return titles;
	}
}
