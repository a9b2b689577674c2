/*
 * Maps SourceEntity objects to rows of the SOURCE_ENTITY SQLite table for greenDAO's AbstractDao.
 * bindValues writes fields into statements by position, and readEntity reads them back, where
 * property ordinal n is column n, bind index n+1 and cursor column offset+n. The key is sid, kept
 * in "_id"; the String id is an ordinary column, not the key. Rows carry a cid column, and
 * _queryCategoryEntity_Detail lists the rows whose CID equals a given value through one query
 * built on first use and shared by all later calls.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.news.SourceEntity;

import app.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
* DAO for table "SOURCE_ENTITY".
*/
public class SourceEntityDao extends AbstractDao<SourceEntity, Long> {

    public static final String TABLENAME = "SOURCE_ENTITY";

    /**
     * Properties of entity SourceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Sid, not Id, is the key property; Id holds text in the separate ID column.
         */
        public final static Property Sid = new Property(0, Long.class, "sid", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Source = new Property(2, String.class, "source", false, "SOURCE");
        public final static Property Id = new Property(3, String.class, "id", false, "ID");
    }

    /**
     * Null until the first call to _queryCategoryEntity_Detail, which builds it under this DAO's
     * lock; every later call reuses it.
     */
    private Query<SourceEntity> categoryEntity_DetailQuery;


    public SourceEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SourceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from "_id", no column has a constraint, so cid, source and id may all be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SOURCE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: sid
                "\"CID\" INTEGER ," + // 1: cid
                "\"SOURCE\" TEXT ," + // 2: source
                "\"ID\" TEXT );"); // 3: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOURCE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Indexes are 1-based, one above each ordinal. clearBindings resets them all to NULL, so any
     * null field left unbound stores NULL rather than a stale value.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SourceEntity entity) {
        stmt.clearBindings();

        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(1, sid);
        }

        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SourceEntity entity) {
        stmt.clearBindings();

        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(1, sid);
        }

        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * With offset 2, sid is read from column 2 and id from column 5; every column is checked with
     * isNull so a NULL becomes a null field.
     */
    @Override
    public SourceEntity readEntity(Cursor cursor, int offset) {
        SourceEntity entity = new SourceEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // source
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SourceEntity entity, int offset) {
        entity.setSid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Writes the row id SQLite assigned into sid, so a source inserted with a null sid that
     * becomes row 9 ends with sid 9.
     */
    @Override
    public final Long updateKeyAfterInsert(SourceEntity entity, long rowId) {
        entity.setSid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SourceEntity entity) {
        if(entity != null) {
            return entity.getSid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SourceEntity entity) {
        return entity.getSid() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "detail" to-many relationship of CategoryEntity. */
    public List<SourceEntity> _queryCategoryEntity_Detail(Long cid) {
        // Testing the field while holding the lock lets only one thread build the query; a second
        // caller waiting here then finds it set and skips the build.
        synchronized (this) {
            if (categoryEntity_DetailQuery == null) {
                QueryBuilder<SourceEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot for the CID comparison; the value is
                // supplied on each call by setParameter below.
                queryBuilder.where(Properties.Cid.eq(null));
                categoryEntity_DetailQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the shared query, so setting the
        // parameter here cannot change the value another thread is using.
        Query<SourceEntity> query = categoryEntity_DetailQuery.forCurrentThread();
        // Parameter 0 is the single slot from the where clause; with cid 5 the query lists every
        // row whose CID is 5.
        query.setParameter(0, cid);
        return query.list();
    }

}
