/*
 * Wraps one SQLite file whose name the caller supplies; because onCreate and onUpgrade are empty,
 * opening it creates or upgrades no tables.
 */
package com.valtavan.app.customer.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite file. It holds no tables, and the file is only opened on first use.
 */
public class AppDatabase extends SQLiteOpenHelper {

    /**
     * Raising this value makes SQLiteOpenHelper run the empty onUpgrade on files created at a
     * lower version.
     */
    private static final int DATABASE_VERSION = 1;

    public AppDatabase(Context context, String dbName) {
        super(context, dbName, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
