/*
 * Maps a TwoJumpAdEntity, a Long key plus five boolean flags, to one SQLite table through
 * greenDAO's AbstractDao. A property's ordinal is its column position in createTable, its
 * statement parameter minus one in bindValues and its distance from the offset in readEntity, so
 * all of these must change together. Flags are written as 1 or 0 and read back as true for any
 * nonzero value. A missing key is left for SQLite to assign and is then copied into the entity by
 * updateKeyAfterInsert.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.initsetting.TwoJumpAdEntity;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "TWO_JUMP_AD_ENTITY".
*/
public class TwoJumpAdEntityDao extends AbstractDao<TwoJumpAdEntity, Long> {

    public static final String TABLENAME = "TWO_JUMP_AD_ENTITY";

    /**
     * Properties of entity TwoJumpAdEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0, column _id; the five flags take ordinals 1 to 5, in the order
         * used throughout this class.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property baidu = new Property(1, boolean.class, "baidu", false, "BAIDU");
        public final static Property sogou = new Property(2, boolean.class, "sogou", false, "SOGOU");
        public final static Property gdt = new Property(3, boolean.class, "gdt", false, "GDT");
        public final static Property calroza = new Property(4, boolean.class, "calroza", false, "CALROZA");
        public final static Property snssdk = new Property(5, boolean.class, "snssdk", false, "SNSSDK");
    }


    public TwoJumpAdEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TwoJumpAdEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite issue a new, unused id whenever the key parameter is NULL;
        // the NOT NULL flag columns are always filled because bindValues binds 1 or 0 for each.
        db.execSQL("CREATE TABLE " + constraint + "\"TWO_JUMP_AD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BAIDU\" INTEGER NOT NULL ," + // 1: baidu
                "\"SOGOU\" INTEGER NOT NULL ," + // 2: sogou
                "\"GDT\" INTEGER NOT NULL ," + // 3: gdt
                "\"CALROZA\" INTEGER NOT NULL ," + // 4: calroza
                "\"SNSSDK\" INTEGER NOT NULL );"); // 5: snssdk
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TWO_JUMP_AD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TwoJumpAdEntity entity) {
        // Cleared first so that a reused statement cannot carry the previous entity's id into the
        // insert of an entity whose id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Ordinal N binds at 1-based index N + 1; for example, the flag at ordinal 3, column GDT,
        // goes to index 4.
        stmt.bindLong(2, entity.getBaidu() ? 1L: 0L);
        stmt.bindLong(3, entity.getSogou() ? 1L: 0L);
        stmt.bindLong(4, entity.getGdt() ? 1L: 0L);
        stmt.bindLong(5, entity.getCalroza() ? 1L: 0L);
        stmt.bindLong(6, entity.getSnssdk() ? 1L: 0L);
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw Android statement; keep the indexes
     * identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TwoJumpAdEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBaidu() ? 1L: 0L);
        stmt.bindLong(3, entity.getSogou() ? 1L: 0L);
        stmt.bindLong(4, entity.getGdt() ? 1L: 0L);
        stmt.bindLong(5, entity.getCalroza() ? 1L: 0L);
        stmt.bindLong(6, entity.getSnssdk() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TwoJumpAdEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow Properties order; for example, with offset 0, a stored 0 in
        // column 2 makes the sogou flag false, while any nonzero value makes it true.
        TwoJumpAdEntity entity = new TwoJumpAdEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // baidu
            cursor.getShort(offset + 2) != 0, // sogou
            cursor.getShort(offset + 3) != 0, // gdt
            cursor.getShort(offset + 4) != 0, // calroza
            cursor.getShort(offset + 5) != 0 // snssdk
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TwoJumpAdEntity entity, int offset) {
        // Updates an existing entity using the same column mapping as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBaidu(cursor.getShort(offset + 1) != 0);
        entity.setSogou(cursor.getShort(offset + 2) != 0);
        entity.setGdt(cursor.getShort(offset + 3) != 0);
        entity.setCalroza(cursor.getShort(offset + 4) != 0);
        entity.setSnssdk(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(TwoJumpAdEntity entity, long rowId) {
        // Copies the SQLite-assigned row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TwoJumpAdEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TwoJumpAdEntity entity) {
        // Requires a non-null entity; false means no id has been set yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
