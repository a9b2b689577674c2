/*
 * Maps VideoItemEntity objects to rows of the VIDEO_ITEM_ENTITY table for greenDAO's AbstractDao,
 * which calls these methods to insert, load and update rows. One column order is shared by the
 * Properties ordinals, the CREATE TABLE statement, the bind indexes (ordinal plus one) and the
 * cursor reads (offset plus ordinal). Any change to a column has to be made in all of these places
 * at once. The key is the nullable _id column at position 1. SQLite assigns it on insert, and
 * updateKeyAfterInsert writes it back into the entity.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.videos.VideoItemEntity;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "VIDEO_ITEM_ENTITY".
*/
public class VideoItemEntityDao extends AbstractDao<VideoItemEntity, Long> {

    public static final String TABLENAME = "VIDEO_ITEM_ENTITY";

    /**
     * Properties of entity VideoItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used by the cursor reads. qipuId comes before
         * the primary key, so the key sits at ordinal 1 rather than 0.
         */
        public final static Property QipuId = new Property(0, long.class, "qipuId", false, "QIPU_ID");
        /**
         * Only this property is flagged as the primary key. It maps to "_id", and its type is a
         * boxed Long so that an entity can exist before it has a key.
         */
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property CategoryId = new Property(2, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property AlbumName = new Property(3, String.class, "albumName", false, "ALBUM_NAME");
        public final static Property PosterPicUrl = new Property(4, String.class, "posterPicUrl", false, "POSTER_PIC_URL");
        public final static Property CreatedTime = new Property(5, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property SourceId = new Property(6, String.class, "sourceId", false, "SOURCE_ID");
        public final static Property PicUrl = new Property(7, String.class, "picUrl", false, "PIC_URL");
        /**
         * The boolean is kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsClick = new Property(8, boolean.class, "isClick", false, "IS_CLICK");
    }


    public VideoItemEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VideoItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists, so it
        // can be run at every start.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns because bindValues always binds them, while String
        // fields may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_ITEM_ENTITY\" (" + //
                "\"QIPU_ID\" INTEGER NOT NULL ," + // 0: qipuId
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 2: categoryId
                "\"ALBUM_NAME\" TEXT ," + // 3: albumName
                "\"POSTER_PIC_URL\" TEXT ," + // 4: posterPicUrl
                "\"CREATED_TIME\" TEXT ," + // 5: createdTime
                "\"SOURCE_ID\" TEXT ," + // 6: sourceId
                "\"PIC_URL\" TEXT ," + // 7: picUrl
                "\"IS_CLICK\" INTEGER NOT NULL );"); // 8: isClick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VideoItemEntity entity) {
        // Statements are reused, and a null field below is skipped rather than bound. Clearing
        // first makes that slot NULL instead of leaving the previous entity's value in it.
        stmt.clearBindings();
        // SQLite bind indexes are 1-based, so each index is the Property ordinal plus one.
        stmt.bindLong(1, entity.getQipuId());

        Long id = entity.getId();
        // When id is null, _id stays NULL, and on insert SQLite assigns the next autoincrement
        // key.
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getCategoryId());

        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(4, albumName);
        }

        String posterPicUrl = entity.getPosterPicUrl();
        if (posterPicUrl != null) {
            stmt.bindString(5, posterPicUrl);
        }

        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(6, createdTime);
        }

        String sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindString(7, sourceId);
        }

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(8, picUrl);
        }
        stmt.bindLong(9, entity.getIsClick() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VideoItemEntity entity) {
        // This overload for the platform statement mirrors the DatabaseStatement one line for
        // line, so the two must be changed together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getQipuId());

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getCategoryId());

        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(4, albumName);
        }

        String posterPicUrl = entity.getPosterPicUrl();
        if (posterPicUrl != null) {
            stmt.bindString(5, posterPicUrl);
        }

        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(6, createdTime);
        }

        String sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindString(7, sourceId);
        }

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(8, picUrl);
        }
        stmt.bindLong(9, entity.getIsClick() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 1 because _id is the second column of the row.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public VideoItemEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. With offset 0, column 0 gives qipuId,
        // column 1 gives id and column 8 gives isClick. A NULL text column becomes a null String.
        VideoItemEntity entity = new VideoItemEntity( //
            cursor.getLong(offset + 0), // qipuId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.getInt(offset + 2), // categoryId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // albumName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // posterPicUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createdTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sourceId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // picUrl
            cursor.getShort(offset + 8) != 0 // isClick
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoItemEntity entity, int offset) {
        // This fills an existing entity in place with the same mapping as the constructing
        // readEntity.
        entity.setQipuId(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCategoryId(cursor.getInt(offset + 2));
        entity.setAlbumName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosterPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreatedTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourceId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPicUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any nonzero stored value reads as true.
        entity.setIsClick(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(VideoItemEntity entity, long rowId) {
        // An INTEGER PRIMARY KEY column is the table's rowid, so an insert that returns rowId 7
        // means the entity's id becomes 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoItemEntity entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoItemEntity entity) {
        // This is true once the entity has an id, either set by the caller or written back after
        // insert.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
