/*
 * Stores and reads keyword rows in the app_keyword table through one process-wide instance built
 * on SearchDbHelper. acquireDatabase and releaseDatabase count the operations in progress, so the
 * shared writable database stays open while any operation runs and is closed by the last release.
 * Saves and deletes run inside transactions. The query methods copy cursor rows into KeyWordEntity
 * objects and return null on failure.
 */
package com.sdk.searchsdk.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sdk.searchsdk.entity.KeyWordEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

public class KeywordDao {
    /**
     * Created lazily by getInstance and kept, together with the Context from the first call, for
     * the life of the process.
     */
    public static KeywordDao instance;
    /**
     * Each operation reassigns this shared handle, which may be a closed database until the next
     * acquire reopens it.
     */
    public SQLiteDatabase database;
    public String dbName = "dk_search.db";
    public int dbVersion = 2;
    public SearchDbHelper dbHelper;
    /**
     * One permit, so at most one saveKeywords batch writes at a time.
     */
    public Semaphore lock = new Semaphore(1);
    /**
     * The number of operations that have acquired the database and not yet released it.
     */
    public AtomicInteger openCount = new AtomicInteger();

    public KeywordDao(Context context) {
        // SearchDbHelper is also a singleton, so dbName and dbVersion only take effect if this is
        // the first helper created in the process.
        dbHelper = SearchDbHelper.getInstance(context, dbName, dbVersion);
    }

    public synchronized static KeywordDao getInstance(Context context) {
        if (instance == null) {
            instance = new KeywordDao(context);
        }
        return instance;
    }

    private synchronized SQLiteDatabase acquireDatabase() {
        // The database is opened when the count rises from 0 to 1 or no handle exists. With two
        // overlapping callers, the first raises the count to 1 and opens it; the second raises it
        // to 2 and reuses the same handle.
        if (openCount.incrementAndGet() == 1 || database == null) {
            database = dbHelper.getWritableDatabase();
        }
        return database;
    }

    private synchronized void releaseDatabase() {
        // Each acquire must be matched by exactly one release; the handle is closed only when the
        // count returns to 0.
        if (openCount.decrementAndGet() == 0) {
            if (database == null) {
                return;
            }
            database.close();
        }
    }

    public synchronized boolean saveKeywords(List<KeyWordEntity> keywords) {
        if (keywords == null || keywords.size() == 0) {
            return false;
        }

        database = acquireDatabase();

        try {
            lock.acquire();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and releases the database acquired above, since the
            // finally block below is not reached on this path.
            Thread.currentThread().interrupt();
            releaseDatabase();
            return false;
        }

        try {
            database.beginTransaction();

            for (KeyWordEntity kw : keywords) {
                ContentValues values = new ContentValues();
                values.put("keyword", kw.text);
                values.put("url", kw.url);
                values.put("icon", kw.icon);
                values.put("pr", kw.pr);
                values.put("type", kw.type);
                // insertOrThrow makes any failed row throw. setTransactionSuccessful is then
                // skipped, so endTransaction rolls back the whole batch and the method returns
                // false.
                database.insertOrThrow("app_keyword", null, values);
            }
            database.setTransactionSuccessful();

            return true;
        } catch (Exception e) {
            return false;
        } finally {
            database.endTransaction();
            lock.release();
            releaseDatabase();
        }
    }

    /**
     * Not synchronized, so it can run while a save or delete holds the database; the reference
     * count keeps the handle open meanwhile. It returns 0 when there are no rows, when the cursor
     * is null and on error.
     */
    public int countKeywords() {

        int count = 0;
        database = acquireDatabase();

        try {
            Cursor cursor = database.rawQuery("select count(*) from app_keyword", null);
            if (cursor == null) {
                return 0;
            }
            if (cursor.moveToNext()) {
                // The result column is named after the expression "count(*)", so this lookup
                // matches the select text.
                count = cursor.getInt(cursor.getColumnIndex("count(*)"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            releaseDatabase();
        }
        return count;
    }

    public synchronized boolean deleteByType(int type) {

        database = acquireDatabase();
        database.beginTransaction();

        try {
            // Returns true even when no rows have this type.
            database.execSQL("delete from app_keyword where type = ?", new Object[]{type});
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            database.endTransaction();
            releaseDatabase();
        }
    }

    public List<KeyWordEntity> queryRandomKeywords(String type, String limit) {

        database = acquireDatabase();

        try {
            // type is bound as a parameter, but limit is pasted into the SQL text, so it must be a
            // number string such as "10". random() ordering returns a different sample of matching
            // rows on each call.
            String sql = "select * from app_keyword where type=? order by random() limit "+limit;
            Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(type)});
            if (cursor == null) {
                return null;
            }
            List<KeyWordEntity> keywords = new ArrayList<>();
            while (cursor.moveToNext()) {
                KeyWordEntity entity = new KeyWordEntity();
                entity.text = cursor.getString(cursor.getColumnIndex("keyword"));
                entity.url = cursor.getString(cursor.getColumnIndex("url"));
                entity.pr = cursor.getInt(cursor.getColumnIndex("pr"));
                entity.icon = cursor.getString(cursor.getColumnIndex("icon"));
                entity.type = cursor.getInt(cursor.getColumnIndex("type"));
                // Rows from this query are marked with attribute 3; queryKeywordsByText leaves
                // attribute unset.
                entity.attribute = 3;
                keywords.add(entity);
            }
            cursor.close();
            // No matching rows give an empty list; only a null cursor or an exception gives null.
            return keywords;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            releaseDatabase();
        }
    }

    public List<KeyWordEntity> queryKeywordsByText(String text) {

        database = acquireDatabase();

        try {
            // Matches the keyword exactly and only among rows whose type is 2.
            Cursor cursor = database.rawQuery("select * from app_keyword where keyword=? and type = ?", new String[]{String.valueOf(text),String.valueOf(2)});
            if (cursor == null) {
                return null;
            }
            List<KeyWordEntity> keywords = new ArrayList<>();
            while (cursor.moveToNext()) {
                KeyWordEntity entity = new KeyWordEntity();
                entity.text = cursor.getString(cursor.getColumnIndex("keyword"));
                entity.url = cursor.getString(cursor.getColumnIndex("url"));
                entity.pr = cursor.getInt(cursor.getColumnIndex("pr"));
                entity.icon = cursor.getString(cursor.getColumnIndex("icon"));
                entity.type = cursor.getInt(cursor.getColumnIndex("type"));
                keywords.add(entity);
            }
            cursor.close();
            return keywords;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            releaseDatabase();
        }
    }
}
