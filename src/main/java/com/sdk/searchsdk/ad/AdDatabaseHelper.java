/*
 * Opens the SQLite file download_ad.db at version 1, with one table holding a report URL and a
 * file path per package name for DownloadDbManager.
 */
package com.sdk.searchsdk.ad;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AdDatabaseHelper extends SQLiteOpenHelper {

	public static volatile AdDatabaseHelper instance;
	public AdDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}
	//通过单例模式获取DatabaseHelper对象
	public static AdDatabaseHelper getInstance(Context context) {
		// Double-checked locking on the volatile field creates a single helper; only the context
		// from the first call is kept.
		if(instance == null){
			synchronized (AdDatabaseHelper.class) {
				if(instance == null){
					instance = new AdDatabaseHelper(context, "download_ad.db", null, 1);
				}
			}
		}
		return instance;
	}
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists download (id integer primary key autoincrement, reporturl text," +
				" packagename text, path text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
