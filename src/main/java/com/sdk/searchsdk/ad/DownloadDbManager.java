/*
 * Stores and looks up download tracking rows, keyed by package name, in the download table of
 * AdDatabaseHelper. Rows travel as AdInfo objects with reused fields: adType carries the row id,
 * title the package name, imageUrl the report URL and clickUrl the file path. Each operation
 * brackets its work with openDatabase and releaseDatabase. That reference count opens the shared
 * connection on first use and closes it when the count returns to zero.
 */
package com.sdk.searchsdk.ad;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadDbManager {
	public AdDatabaseHelper dbHelper;
	/**
	 * Single permit guarding the read-delete-insert sequence in saveDownload.
	 */
	public Semaphore lock = new Semaphore(1);
	public SQLiteDatabase database;
	/**
	 * Number of operations currently using database; the connection closes when it drops back to
	 * 0.
	 */
	public AtomicInteger openCount = new AtomicInteger();

	public static DownloadDbManager instance;

	public DownloadDbManager(Context context){
		dbHelper = AdDatabaseHelper.getInstance(context);
	}
	public static synchronized DownloadDbManager getInstance(Context context){
		if(instance==null){
			instance = new DownloadDbManager(context);
		}
		return instance;
	}
	
	/**
	 * Keeps one row per package: in one transaction, any row with the same package name (the title
	 * field) is deleted before the new row is inserted. Returns false for null input, an interrupt
	 * while waiting for the lock, or a database error, which rolls the transaction back.
	 */
	public synchronized boolean saveDownload(AdInfo download){
		//判断是否为空
        if (download==null) {
            return false;
        }
		
		Cursor __cursor = null;
		database = openDatabase();
		
		try {
			lock.acquire();			
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			// openDatabase already raised the count, so this early exit must lower it too.
			releaseDatabase();
			return false;
		}

		try {
			database.beginTransaction();
			//判断是否已存在, 存在则先删除
			__cursor = database.rawQuery("select * from download where packagename=?",new String[]{String.valueOf(download.getTitle())});
			
			AdInfo info = null;
			if(__cursor != null && __cursor.moveToNext()){
				info = new AdInfo();
				info.setAdType(__cursor.getInt(__cursor.getColumnIndex("id")));
				info.setTitle(__cursor.getString(__cursor.getColumnIndex("packagename")));
				info.setImageUrl(__cursor.getString(__cursor.getColumnIndex("reporturl")));
				info.setClickUrl(__cursor.getString(__cursor.getColumnIndex("path")));
			}
			
			__cursor.close();
			
			if(info != null){
				database.execSQL("delete from download where id = ?",new Object[]{info.getAdType()});
			}
			
			ContentValues values = new ContentValues();
			values.put("reporturl",download.getImageUrl());
			values.put("packagename",download.getTitle());
			values.put("path", download.getClickUrl());					
			database.insertOrThrow("download",null,values);

			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			database.endTransaction();
			lock.release();	
			releaseDatabase();
		}
		
		return true;
	}

	/**
	 * 根据包名获取安装数据
	 * @param packageName 包名
	 */
	public synchronized AdInfo getDownloadByPackage(String packageName) {
		// Returns the first matching row, mapped into AdInfo as in saveDownload, or null when
		// nothing matches or the query fails.
		Cursor __cursor = null;
		database = openDatabase();
		AdInfo info = null;
		try{
            __cursor = database.rawQuery("select * from download where packagename=?", new String[]{String.valueOf(packageName)});
            if (__cursor != null && __cursor.moveToNext()) {
                info = new AdInfo();
                info.setAdType(__cursor.getInt(__cursor.getColumnIndex("id")));
                info.setTitle(__cursor.getString(__cursor.getColumnIndex("packagename")));
                info.setImageUrl(__cursor.getString(__cursor.getColumnIndex("reporturl")));
                info.setClickUrl(__cursor.getString(__cursor.getColumnIndex("path")));
            }
            __cursor.close();
        } catch (Exception e){
            e.printStackTrace();
            return null;
        } finally {
            releaseDatabase();
		}
		return info;
	}

	//删除数据
	public synchronized boolean deleteDownload(final int id){		
		database = openDatabase();
		database.beginTransaction();
		
		try{
			database.execSQL("delete from download where id = ?",new Object[]{id});
			database.setTransactionSuccessful();
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}finally{
			database.endTransaction();				
			releaseDatabase();
		}
		
		return true;
	}
	
	private SQLiteDatabase openDatabase(){
		if(openCount.incrementAndGet()==1 || database==null){   //如果没人用就打开数据库
			database = dbHelper.getWritableDatabase();
		}

		return database;
	}
	
	private void releaseDatabase() {
		if(openCount.decrementAndGet() == 0){  //如果没人在用, 也就是当前没有操作数据库，就关闭掉
			if(database == null)
				return;
			database.close(); 
		}
	}
}
