/*
 * Maps AdRedPacketSettingEntity objects to rows of one SQLite table through greenDAO: createTable
 * and dropTable manage the table, the bindValues methods copy an entity's six Long fields into an
 * insert or update statement, and the readEntity methods copy a cursor row back. The type field is
 * the primary key and is stored in the _id column, so an entity inserted without a type receives
 * the new row id through updateKeyAfterInsert. Properties, the CREATE statement, the bind indexes
 * and the cursor offsets all share one column order and must change together.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.initsetting.AdRedPacketSettingEntity;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "AD_RED_PACKET_SETTING_ENTITY".
*/
public class AdRedPacketSettingEntityDao extends AbstractDao<AdRedPacketSettingEntity, Long> {

    public static final String TABLENAME = "AD_RED_PACKET_SETTING_ENTITY";

    /**
     * Properties of entity AdRedPacketSettingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name; only Type is the key, and it maps to "_id".
         */
        public final static Property Type = new Property(0, Long.class, "type", true, "_id");
        public final static Property Snssdk = new Property(1, Long.class, "snssdk", false, "SNSSDK");
        public final static Property Baidu = new Property(2, Long.class, "baidu", false, "BAIDU");
        public final static Property Gdt = new Property(3, Long.class, "gdt", false, "GDT");
        public final static Property Qihu = new Property(4, Long.class, "qihu", false, "QIHU");
        public final static Property Calroza = new Property(5, Long.class, "calroza", false, "CALROZA");
    }


    public AdRedPacketSettingEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AdRedPacketSettingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite row id, which is the value
        // updateKeyAfterInsert copies into type.
        db.execSQL("CREATE TABLE " + constraint + "\"AD_RED_PACKET_SETTING_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: type
                "\"SNSSDK\" INTEGER ," + // 1: snssdk
                "\"BAIDU\" INTEGER ," + // 2: baidu
                "\"GDT\" INTEGER ," + // 3: gdt
                "\"QIHU\" INTEGER ," + // 4: qihu
                "\"CALROZA\" INTEGER );"); // 5: calroza
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_RED_PACKET_SETTING_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AdRedPacketSettingEntity entity) {
        // Bindings are cleared first because the statement is reused; a null field is then left
        // unbound and written as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long type = entity.getType();
        if (type != null) {
            // Statement parameters count from 1, so index 1 is the type column, which the cursor
            // reads at offset + 0.
            stmt.bindLong(1, type);
        }

        Long snssdk = entity.getSnssdk();
        if (snssdk != null) {
            stmt.bindLong(2, snssdk);
        }

        Long baidu = entity.getBaidu();
        if (baidu != null) {
            stmt.bindLong(3, baidu);
        }

        Long gdt = entity.getGdt();
        if (gdt != null) {
            stmt.bindLong(4, gdt);
        }

        Long qihu = entity.getQihu();
        if (qihu != null) {
            stmt.bindLong(5, qihu);
        }

        Long calroza = entity.getCalroza();
        if (calroza != null) {
            stmt.bindLong(6, calroza);
        }
    }

    /**
     * Same bindings as the method above, for a plain Android SQLiteStatement instead of greenDAO's
     * wrapper.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AdRedPacketSettingEntity entity) {
        stmt.clearBindings();

        Long type = entity.getType();
        if (type != null) {
            stmt.bindLong(1, type);
        }

        Long snssdk = entity.getSnssdk();
        if (snssdk != null) {
            stmt.bindLong(2, snssdk);
        }

        Long baidu = entity.getBaidu();
        if (baidu != null) {
            stmt.bindLong(3, baidu);
        }

        Long gdt = entity.getGdt();
        if (gdt != null) {
            stmt.bindLong(4, gdt);
        }

        Long qihu = entity.getQihu();
        if (qihu != null) {
            stmt.bindLong(5, qihu);
        }

        Long calroza = entity.getCalroza();
        if (calroza != null) {
            stmt.bindLong(6, calroza);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so a joined query can
        // read them from a later position; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdRedPacketSettingEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getLong cannot report NULL, and the
        // entity keeps null to mean not set.
        AdRedPacketSettingEntity entity = new AdRedPacketSettingEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // snssdk
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // baidu
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // gdt
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // qihu
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // calroza
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdRedPacketSettingEntity entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor call
        // above.
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSnssdk(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBaidu(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGdt(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setQihu(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCalroza(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(AdRedPacketSettingEntity entity, long rowId) {
        // The insert's row id becomes the type, so an entity inserted with a null type holds its
        // key afterwards.
        entity.setType(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdRedPacketSettingEntity entity) {
        if(entity != null) {
            return entity.getType();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdRedPacketSettingEntity entity) {
        return entity.getType() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
