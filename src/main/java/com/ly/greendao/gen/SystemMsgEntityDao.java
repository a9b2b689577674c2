/*
 * Stores a SystemMsgEntity through greenDAO's AbstractDao as a one-column SQLite table that holds
 * only its Long key, sys_id, in column _id. Writing binds the key when it is present, reading maps
 * column offset + 0 back to it, and updateKeyAfterInsert copies a database-assigned row id into
 * the entity.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.SystemMsgEntity;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "SYSTEM_MSG_ENTITY".
*/
public class SystemMsgEntityDao extends AbstractDao<SystemMsgEntity, Long> {

    public static final String TABLENAME = "SYSTEM_MSG_ENTITY";

    /**
     * Properties of entity SystemMsgEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the only property, so ordinal 0 is the whole row.
         */
        public final static Property sysId = new Property(0, Long.class, "sys_id", true, "_id");
    }


    public SystemMsgEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SystemMsgEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT: a NULL key still gets a row id from
        // SQLite, but ids freed by deleting rows may be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MSG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: sysId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MSG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SystemMsgEntity entity) {
        // Clearing matters here because the key is the only parameter; with a reused statement and
        // a null sys_id, the previous entity's key would otherwise be written again.
        stmt.clearBindings();
 
        // A null sys_id leaves parameter 1 NULL so SQLite picks the key.
        Long sysId = entity.getSys_id();
        if (sysId != null) {
            stmt.bindLong(1, sysId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SystemMsgEntity entity) {
        stmt.clearBindings();
 
        Long sysId = entity.getSys_id();
        if (sysId != null) {
            stmt.bindLong(1, sysId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SystemMsgEntity readEntity(Cursor cursor, int offset) {
        // The single constructor argument is the key, null when the column holds SQL NULL.
        SystemMsgEntity entity = new SystemMsgEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // sysId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SystemMsgEntity entity, int offset) {
        entity.setSys_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SystemMsgEntity entity, long rowId) {
        // Stores the row id SQLite assigned into sys_id and returns it as the key.
        entity.setSys_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SystemMsgEntity entity) {
        if(entity != null) {
            return entity.getSys_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SystemMsgEntity entity) {
        // The entity must be non-null here, unlike in getKey.
        return entity.getSys_id() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
