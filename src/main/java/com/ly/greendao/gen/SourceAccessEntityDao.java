/*
 * Maps SourceAccessEntity objects to rows of the SOURCE_ACCESS_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these overrides to write, read and key rows. Apart from the Long key,
 * each of the sixteen fields is a nullable String stored in a TEXT column with no constraint.
 * bindValues copies fields into statement parameters, and both readEntity methods copy cursor
 * columns back. All of these work by position: property ordinal n is column n in createTable, bind
 * index n+1 and cursor column offset+n. Adding, removing or reordering a field therefore means
 * changing every one of these places together.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.initsetting.SourceAccessEntity;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "SOURCE_ACCESS_ENTITY".
*/
public class SourceAccessEntityDao extends AbstractDao<SourceAccessEntity, Long> {

    /**
     * Must match the table name written in createTable and dropTable.
     */
    public static final String TABLENAME = "SOURCE_ACCESS_ENTITY";

    /**
     * Properties of entity SourceAccessEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key and maps to SQLite's "_id" column; ordinals run up to 16, so a row
         * has seventeen columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Secure_key = new Property(1, String.class, "secure_key", false, "SECURE_KEY");
        public final static Property Partner = new Property(2, String.class, "partner", false, "PARTNER");
        public final static Property Token = new Property(3, String.class, "token", false, "TOKEN");
        public final static Property Sign = new Property(4, String.class, "sign", false, "SIGN");
        public final static Property App_name = new Property(5, String.class, "app_name", false, "APP_NAME");
        public final static Property Url_extends = new Property(6, String.class, "url_extends", false, "URL_EXTENDS");
        public final static Property Qid = new Property(7, String.class, "qid", false, "QID");
        public final static Property Appid = new Property(8, String.class, "appid", false, "APPID");
        public final static Property Secret_key = new Property(9, String.class, "secret_key", false, "SECRET_KEY");
        /**
         * Property and column names differ in style here: apiKey is stored in API_KEY.
         */
        public final static Property ApiKey = new Property(10, String.class, "apiKey", false, "API_KEY");
        public final static Property Appsid = new Property(11, String.class, "appsid", false, "APPSID");
        public final static Property Bd_token = new Property(12, String.class, "bd_token", false, "BD_TOKEN");
        public final static Property Access_key = new Property(13, String.class, "access_key", false, "ACCESS_KEY");
        public final static Property Access_token = new Property(14, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Zaker_sign = new Property(15, String.class, "zaker_sign", false, "ZAKER_SIGN");
        public final static Property App_key = new Property(16, String.class, "app_key", false, "APP_KEY");
    }


    public SourceAccessEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed only to the base class; this DAO keeps no field for it and does not
     * override attachEntity.
     */
    public SourceAccessEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only "_id" carries a constraint. Every other column is TEXT without NOT NULL, which is
        // why each field is bound and read with a null check. With ifNotExists true, an existing
        // table is left as it is.
        db.execSQL("CREATE TABLE " + constraint + "\"SOURCE_ACCESS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SECURE_KEY\" TEXT ," + // 1: secure_key
                "\"PARTNER\" TEXT ," + // 2: partner
                "\"TOKEN\" TEXT ," + // 3: token
                "\"SIGN\" TEXT ," + // 4: sign
                "\"APP_NAME\" TEXT ," + // 5: app_name
                "\"URL_EXTENDS\" TEXT ," + // 6: url_extends
                "\"QID\" TEXT ," + // 7: qid
                "\"APPID\" TEXT ," + // 8: appid
                "\"SECRET_KEY\" TEXT ," + // 9: secret_key
                "\"API_KEY\" TEXT ," + // 10: apiKey
                "\"APPSID\" TEXT ," + // 11: appsid
                "\"BD_TOKEN\" TEXT ," + // 12: bd_token
                "\"ACCESS_KEY\" TEXT ," + // 13: access_key
                "\"ACCESS_TOKEN\" TEXT ," + // 14: access_token
                "\"ZAKER_SIGN\" TEXT ," + // 15: zaker_sign
                "\"APP_KEY\" TEXT );"); // 16: app_key
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOURCE_ACCESS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Parameter indexes are 1-based, one above each property ordinal, so they run from 1 for id to
     * 17 for app_key.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SourceAccessEntity entity) {
        // Resetting every parameter to NULL first means each field skipped below for being null
        // stores NULL, not a value left from an entity bound earlier to the same statement.
        stmt.clearBindings();

        // A null id leaves "_id" NULL, so SQLite assigns a row id on insert, and
        // updateKeyAfterInsert copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each String field follows the same pattern: it is bound only when non-null, at its
        // ordinal plus one; secure_key has ordinal 1 and goes to index 2.
        String secure_key = entity.getSecure_key();
        if (secure_key != null) {
            stmt.bindString(2, secure_key);
        }

        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(3, partner);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(5, sign);
        }

        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(6, app_name);
        }

        String url_extends = entity.getUrl_extends();
        if (url_extends != null) {
            stmt.bindString(7, url_extends);
        }

        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(8, qid);
        }

        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(9, appid);
        }

        String secret_key = entity.getSecret_key();
        if (secret_key != null) {
            stmt.bindString(10, secret_key);
        }

        String apiKey = entity.getApiKey();
        if (apiKey != null) {
            stmt.bindString(11, apiKey);
        }

        String appsid = entity.getAppsid();
        if (appsid != null) {
            stmt.bindString(12, appsid);
        }

        String bd_token = entity.getBd_token();
        if (bd_token != null) {
            stmt.bindString(13, bd_token);
        }

        String access_key = entity.getAccess_key();
        if (access_key != null) {
            stmt.bindString(14, access_key);
        }

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(15, access_token);
        }

        String zaker_sign = entity.getZaker_sign();
        if (zaker_sign != null) {
            stmt.bindString(16, zaker_sign);
        }

        // app_key is the last field: ordinal 16, bind index 17, matching the seventeenth column in
        // createTable.
        String app_key = entity.getApp_key();
        if (app_key != null) {
            stmt.bindString(17, app_key);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; any change to
     * the columns must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SourceAccessEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String secure_key = entity.getSecure_key();
        if (secure_key != null) {
            stmt.bindString(2, secure_key);
        }

        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(3, partner);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(5, sign);
        }

        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(6, app_name);
        }

        String url_extends = entity.getUrl_extends();
        if (url_extends != null) {
            stmt.bindString(7, url_extends);
        }

        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(8, qid);
        }

        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(9, appid);
        }

        String secret_key = entity.getSecret_key();
        if (secret_key != null) {
            stmt.bindString(10, secret_key);
        }

        String apiKey = entity.getApiKey();
        if (apiKey != null) {
            stmt.bindString(11, apiKey);
        }

        String appsid = entity.getAppsid();
        if (appsid != null) {
            stmt.bindString(12, appsid);
        }

        String bd_token = entity.getBd_token();
        if (bd_token != null) {
            stmt.bindString(13, bd_token);
        }

        String access_key = entity.getAccess_key();
        if (access_key != null) {
            stmt.bindString(14, access_key);
        }

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(15, access_token);
        }

        String zaker_sign = entity.getZaker_sign();
        if (zaker_sign != null) {
            stmt.bindString(16, zaker_sign);
        }

        String app_key = entity.getApp_key();
        if (app_key != null) {
            stmt.bindString(17, app_key);
        }
    }

    /**
     * Reads only the key column at offset; a NULL there returns null instead of a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is the index of this entity's first column in the cursor, so its seventeen columns
     * may follow others; with offset 4, id comes from column 4 and app_key from column 20. Every
     * column is tested with isNull, so a NULL column becomes a null field.
     */
    @Override
    public SourceAccessEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order;
        // swapping two String columns would still compile but would put each value into the other
        // field.
        SourceAccessEntity entity = new SourceAccessEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // secure_key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // partner
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // token
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sign
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // app_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url_extends
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // qid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // appid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // secret_key
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // apiKey
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // appsid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bd_token
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // access_key
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // access_token
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zaker_sign
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // app_key
        );
        return entity;
    }
     
    /**
     * Fills an existing entity in place from the same column positions, overwriting every field
     * and setting a field to null wherever its column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, SourceAccessEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSecure_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPartner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSign(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setApp_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl_extends(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAppid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSecret_key(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setApiKey(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAppsid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBd_token(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAccess_key(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAccess_token(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZaker_sign(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setApp_key(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /**
     * Writes the row id SQLite assigned into id so getKey and hasKey see the saved row; an entity
     * inserted with a null id that becomes row 3 ends with id 3.
     */
    @Override
    public final Long updateKeyAfterInsert(SourceAccessEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has no id yet.
     */
    @Override
    public Long getKey(SourceAccessEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity; a null id means the entity has no key yet.
     */
    @Override
    public boolean hasKey(SourceAccessEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
