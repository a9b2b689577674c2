/*
 * Creates the SQLite database that holds the app_keyword table and keeps one helper per process.
 * getInstance uses double-checked locking on a volatile field, so the name and version passed on
 * the first call stay in effect for all later callers.
 */
package com.sdk.searchsdk.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * onCreate installs the table and then calls onUpgrade from version 1 to the current version, so a
 * new install passes through the same upgrade path as an existing one.
 */
public class SearchDbHelper extends SQLiteOpenHelper {

    public Context context;
    public int version;
    public volatile static SearchDbHelper instance;

    public SearchDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.version = version;
    }

    public static SearchDbHelper getInstance(Context context, String name, int version) {

        if (instance == null) {

            synchronized (SearchDbHelper.class) {

                if (instance == null) {
                    instance = new SearchDbHelper(context, name, null, version);
                }
            }
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(INSTALL_SQL);
        onUpgrade(db, 1, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Each keyword row has an autoincrement id, text columns for keyword, url and icon, and
     * integer pr and type columns that default to 0.
     */
    private static final String INSTALL_SQL =
            "create table if not exists app_keyword "
                    + "(id integer primary key autoincrement,"
                    + "keyword text,"
                    + "url text,"
                    + "icon text,"
                    + "pr INTEGER DEFAULT 0,"
                    + "type INTEGER DEFAULT 0)";
}
