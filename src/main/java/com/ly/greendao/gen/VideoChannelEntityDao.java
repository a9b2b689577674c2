/*
 * Maps VideoChannelEntity objects to rows of the VIDEO_CHANNEL_ENTITY SQLite table and back for
 * greenDAO's AbstractDao, keyed by a Long id stored in the _id column. Unlike the other tables
 * here, the key is the fifth column (offset 4), not the first, so readKey, bindValues and
 * readEntity all address it at that position. createTable and dropTable manage the schema. The
 * bindValues overloads fill statement parameters, and updateKeyAfterInsert writes the new row id
 * back into the entity.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.videos.VideoChannelEntity;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "VIDEO_CHANNEL_ENTITY".
*/
public class VideoChannelEntityDao extends AbstractDao<VideoChannelEntity, Long> {

    public static final String TABLENAME = "VIDEO_CHANNEL_ENTITY";

    /**
     * Properties of entity VideoChannelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property CategoryId = new Property(0, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(1, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property ShortName = new Property(2, String.class, "shortName", false, "SHORT_NAME");
        public final static Property IsUser = new Property(3, String.class, "isUser", false, "IS_USER");
        /**
         * The key is ordinal 4, so its column is the fifth in createTable, bind index 5 and cursor
         * offset + 4; moving it means changing all of these together.
         */
        public final static Property Id = new Property(4, Long.class, "id", true, "_id");
        public final static Property Position = new Property(5, int.class, "position", false, "POSITION");
    }


    public VideoChannelEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VideoChannelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite give each new row an id larger than any id ever used in the
        // table, so ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_CHANNEL_ENTITY\" (" + //
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 0: categoryId
                "\"CATEGORY_NAME\" TEXT ," + // 1: categoryName
                "\"SHORT_NAME\" TEXT ," + // 2: shortName
                "\"IS_USER\" TEXT ," + // 3: isUser
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 4: id
                "\"POSITION\" INTEGER NOT NULL );"); // 5: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_CHANNEL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VideoChannelEntity entity) {
        stmt.clearBindings();
        // categoryId comes first because CATEGORY_ID is column 0; it is an int and is bound even
        // when it is 0.
        stmt.bindLong(1, entity.getCategoryId());

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(3, shortName);
        }

        String isUser = entity.getIsUser();
        if (isUser != null) {
            stmt.bindString(4, isUser);
        }

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 5 NULL, so SQLite assigns the next AUTOINCREMENT value
            // and updateKeyAfterInsert stores it.
            stmt.bindLong(5, id);
        }
        stmt.bindLong(6, entity.getPosition());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VideoChannelEntity entity) {
        // Same order and null checks as the DatabaseStatement overload; the two must change
        // together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCategoryId());

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(3, shortName);
        }

        String isUser = entity.getIsUser();
        if (isUser != null) {
            stmt.bindString(4, isUser);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(5, id);
        }
        stmt.bindLong(6, entity.getPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the fifth column: with offset 2 it reads cursor column 6, and a
        // NULL there gives a null key.
        return cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4);
    }    

    @Override
    public VideoChannelEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, with id fifth, matching where _id sits in the table.
        VideoChannelEntity entity = new VideoChannelEntity( //
            cursor.getInt(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shortName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isUser
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // id
            cursor.getInt(offset + 5) // position
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoChannelEntity entity, int offset) {
        entity.setCategoryId(cursor.getInt(offset + 0));
        entity.setCategoryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShortName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPosition(cursor.getInt(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(VideoChannelEntity entity, long rowId) {
        // rowId is the value SQLite assigned to _id, written back so the entity carries its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoChannelEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoChannelEntity entity) {
        // True for any non-null id, whether or not a row with that id is present.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
