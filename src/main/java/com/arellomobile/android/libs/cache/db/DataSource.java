/*
 * Opens an existing SQLite file at a path and wraps it as a Database or ListDatabase for the given
 * mapped classes, turning any SQLiteException raised by the open into a ModelException.
 */
package com.arellomobile.android.libs.cache.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.arellomobile.android.libs.cache.db.model.ModelException;

/**
 * Opens SQLite files for the classes mapped on them.
 */
public class DataSource {
	private static DataSource instance = null;

	public static DataSource getInstance() {
		if (instance == null) {
			// Made on the first call; each later call returns this same object.
			instance = new DataSource();
		}
		return instance;
	}

	private DataSource() {
	}

	public Database getDatabase(String path, Class<?>[] classes) throws ModelException {
		// Opened read-write, the mode that commit needs.
		return new Database(open(path, false), classes);
	}

	public ListDatabase getListDatabase(String path, Class<?>[] classes, boolean readOnly) throws ModelException {
		return new ListDatabase(open(path, readOnly), classes);
	}

	private static SQLiteDatabase open(String path, boolean readOnly) throws ModelException {
		try {
			// No create flag is passed, so a path with no database file fails here.
			return SQLiteDatabase.openDatabase(path, null,
					readOnly ? SQLiteDatabase.OPEN_READONLY : SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			throw new ModelException(e);
		}
	}
}
