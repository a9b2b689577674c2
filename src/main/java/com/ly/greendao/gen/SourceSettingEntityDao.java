/*
 * Maps SourceSettingEntity objects to rows of the SOURCE_SETTING_ENTITY SQLite table and back for
 * greenDAO's AbstractDao, keyed by a nullable Long id held in the _id column. createTable and
 * dropTable manage the schema, and the two bindValues overloads copy fields into insert or update
 * statement parameters. readKey and the two readEntity methods copy cursor columns into a new or
 * existing entity. Column position, Property ordinal, bind index minus one and cursor offset must
 * all agree for every field. It is the only DAO here that keeps the DaoSession, which attachEntity
 * passes to each entity it attaches.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.initsetting.SourceSettingEntity;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "SOURCE_SETTING_ENTITY".
*/
public class SourceSettingEntityDao extends AbstractDao<SourceSettingEntity, Long> {

    /**
     * The same name appears quoted inside the SQL of createTable and dropTable, so renaming the
     * table means changing all three places together.
     */
    public static final String TABLENAME = "SOURCE_SETTING_ENTITY";

    /**
     * Properties of entity SourceSettingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position: Source has ordinal 2, so it is the
         * third column in createTable, bind index 3 in bindValues and cursor offset + 2 in
         * readEntity. Only Id passes true as the fourth argument, marking it as the primary key
         * that maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Source = new Property(2, String.class, "source", false, "SOURCE");
        public final static Property SourceId = new Property(3, Long.class, "sourceId", false, "SOURCE_ID");
        public final static Property Show_weight = new Property(4, int.class, "show_weight", false, "SHOW_WEIGHT");
        public final static Property Is_origin_ad = new Property(5, int.class, "is_origin_ad", false, "IS_ORIGIN_AD");
        public final static Property Is_show_all = new Property(6, int.class, "is_show_all", false, "IS_SHOW_ALL");
        public final static Property Is_show_recommend = new Property(7, int.class, "is_show_recommend", false, "IS_SHOW_RECOMMEND");
        public final static Property Is_add_ad = new Property(8, int.class, "is_add_ad", false, "IS_ADD_AD");
        public final static Property Ad_distance = new Property(9, int.class, "ad_distance", false, "AD_DISTANCE");
    }

    /**
     * Set only by the two-argument constructor; an instance built with the one-argument
     * constructor keeps null here, and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;


    public SourceSettingEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SourceSettingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so a row inserted with a
        // NULL _id gets a new rowid. Columns backed by Java primitives are NOT NULL, while SOURCE
        // and SOURCE_ID, backed by String and Long, accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SOURCE_SETTING_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"SOURCE\" TEXT ," + // 2: source
                "\"SOURCE_ID\" INTEGER ," + // 3: sourceId
                "\"SHOW_WEIGHT\" INTEGER NOT NULL ," + // 4: show_weight
                "\"IS_ORIGIN_AD\" INTEGER NOT NULL ," + // 5: is_origin_ad
                "\"IS_SHOW_ALL\" INTEGER NOT NULL ," + // 6: is_show_all
                "\"IS_SHOW_RECOMMEND\" INTEGER NOT NULL ," + // 7: is_show_recommend
                "\"IS_ADD_AD\" INTEGER NOT NULL ," + // 8: is_add_ad
                "\"AD_DISTANCE\" INTEGER NOT NULL );"); // 9: ad_distance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOURCE_SETTING_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SourceSettingEntity entity) {
        // Clearing first resets every parameter to NULL, so a nullable field that is skipped below
        // does not keep a value bound for an earlier entity on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // When id is null the first parameter stays NULL, SQLite assigns the rowid, and
            // updateKeyAfterInsert then writes that value back into the entity.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }

        Long sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindLong(4, sourceId);
        }
        stmt.bindLong(5, entity.getShow_weight());
        stmt.bindLong(6, entity.getIs_origin_ad());
        stmt.bindLong(7, entity.getIs_show_all());
        stmt.bindLong(8, entity.getIs_show_recommend());
        stmt.bindLong(9, entity.getIs_add_ad());
        stmt.bindLong(10, entity.getAd_distance());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SourceSettingEntity entity) {
        // Binds in the same order and with the same null checks as the DatabaseStatement overload,
        // so any column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }

        Long sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindLong(4, sourceId);
        }
        stmt.bindLong(5, entity.getShow_weight());
        stmt.bindLong(6, entity.getIs_origin_ad());
        stmt.bindLong(7, entity.getIs_show_all());
        stmt.bindLong(8, entity.getIs_show_recommend());
        stmt.bindLong(9, entity.getIs_add_ad());
        stmt.bindLong(10, entity.getAd_distance());
    }

    @Override
    protected final void attachEntity(SourceSettingEntity entity) {
        super.attachEntity(entity);
        // The base class does its own attach step first, and then the entity receives the session
        // held by this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in column 0 of this table's block, so with offset 10 (columns of another
        // table read first) it reads cursor column 10, and a NULL there becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SourceSettingEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order; the
        // three-argument readEntity below fills an existing instance from the same offsets
        // instead.
        SourceSettingEntity entity = new SourceSettingEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // source
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // sourceId
            cursor.getInt(offset + 4), // show_weight
            cursor.getInt(offset + 5), // is_origin_ad
            cursor.getInt(offset + 6), // is_show_all
            cursor.getInt(offset + 7), // is_show_recommend
            cursor.getInt(offset + 8), // is_add_ad
            cursor.getInt(offset + 9) // ad_distance
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SourceSettingEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSourceId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShow_weight(cursor.getInt(offset + 4));
        entity.setIs_origin_ad(cursor.getInt(offset + 5));
        entity.setIs_show_all(cursor.getInt(offset + 6));
        entity.setIs_show_recommend(cursor.getInt(offset + 7));
        entity.setIs_add_ad(cursor.getInt(offset + 8));
        entity.setAd_distance(cursor.getInt(offset + 9));
     }
    
    @Override
    public final Long updateKeyAfterInsert(SourceSettingEntity entity, long rowId) {
        // rowId is the _id SQLite assigned, so the entity carries its database key once the insert
        // returns.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SourceSettingEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SourceSettingEntity entity) {
        // True for any non-null id, including one that no row in the table has yet.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
