/*
 * Maps VideoEntity objects to rows of the VIDEO_ENTITY SQLite table and back for greenDAO's
 * AbstractDao. The entity has two identifiers: a Long _id that is the primary key in the _id
 * column, and a String id stored in an ordinary ID column. readKey, getKey, hasKey and
 * updateKeyAfterInsert all work on _id only. The two bindValues overloads copy twenty-one fields
 * into statement parameters, and the two readEntity methods copy cursor columns into a new or
 * existing entity. Property ordinal, column position, bind index minus one and cursor offset must
 * agree for each field. Four boolean fields are stored as INTEGER 0 or 1.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.smallvideo.VideoEntity;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "VIDEO_ENTITY".
*/
public class VideoEntityDao extends AbstractDao<VideoEntity, Long> {

    public static final String TABLENAME = "VIDEO_ENTITY";

    /**
     * Properties of entity VideoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id (ordinal 0, flagged true) is the primary key, while Id (ordinal 1) is a plain String
         * column named ID. Queries on Properties.Id compare that text column, not the key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Source = new Property(5, String.class, "source", false, "SOURCE");
        public final static Property Cover = new Property(6, String.class, "cover", false, "COVER");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property Channel = new Property(8, String.class, "channel", false, "CHANNEL");
        public final static Property Play_count = new Property(9, int.class, "play_count", false, "PLAY_COUNT");
        public final static Property Like_count = new Property(10, int.class, "like_count", false, "LIKE_COUNT");
        public final static Property Share_count = new Property(11, int.class, "share_count", false, "SHARE_COUNT");
        public final static Property Is_coll = new Property(12, int.class, "is_coll", false, "IS_COLL");
        public final static Property Create_time = new Property(13, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Link = new Property(14, String.class, "link", false, "LINK");
        public final static Property Save_type = new Property(15, int.class, "save_type", false, "SAVE_TYPE");
        /**
         * save_time is a Java long, bound with bindLong and read back with getLong, so all 64 bits
         * are kept.
         */
        public final static Property Save_time = new Property(16, long.class, "save_time", false, "SAVE_TIME");
        /**
         * These four booleans are written as 1 or 0 by bindValues, and readEntity turns any
         * non-zero value back into true.
         */
        public final static Property IsClick = new Property(17, boolean.class, "isClick", false, "IS_CLICK");
        public final static Property IsReceiveReward = new Property(18, boolean.class, "isReceiveReward", false, "IS_RECEIVE_REWARD");
        public final static Property NewDeviceToast = new Property(19, boolean.class, "newDeviceToast", false, "NEW_DEVICE_TOAST");
        public final static Property IsShowRecommend = new Property(20, boolean.class, "isShowRecommend", false, "IS_SHOW_RECOMMEND");
    }


    public VideoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VideoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting with a NULL _id produces a
        // new id. Columns backed by Java primitives, the counters, flags and save fields, are NOT
        // NULL; String columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ID\" TEXT ," + // 1: id
                "\"URL\" TEXT ," + // 2: url
                "\"CONTENT\" TEXT ," + // 3: content
                "\"TITLE\" TEXT ," + // 4: title
                "\"SOURCE\" TEXT ," + // 5: source
                "\"COVER\" TEXT ," + // 6: cover
                "\"TYPE\" TEXT ," + // 7: type
                "\"CHANNEL\" TEXT ," + // 8: channel
                "\"PLAY_COUNT\" INTEGER NOT NULL ," + // 9: play_count
                "\"LIKE_COUNT\" INTEGER NOT NULL ," + // 10: like_count
                "\"SHARE_COUNT\" INTEGER NOT NULL ," + // 11: share_count
                "\"IS_COLL\" INTEGER NOT NULL ," + // 12: is_coll
                "\"CREATE_TIME\" TEXT ," + // 13: create_time
                "\"LINK\" TEXT ," + // 14: link
                "\"SAVE_TYPE\" INTEGER NOT NULL ," + // 15: save_type
                "\"SAVE_TIME\" INTEGER NOT NULL ," + // 16: save_time
                "\"IS_CLICK\" INTEGER NOT NULL ," + // 17: isClick
                "\"IS_RECEIVE_REWARD\" INTEGER NOT NULL ," + // 18: isReceiveReward
                "\"NEW_DEVICE_TOAST\" INTEGER NOT NULL ," + // 19: newDeviceToast
                "\"IS_SHOW_RECOMMEND\" INTEGER NOT NULL );"); // 20: isShowRecommend
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VideoEntity entity) {
        // Clearing first resets all parameters to NULL, so each skipped null field is stored as
        // NULL rather than a value left from a previous entity.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // When _id is null, parameter 1 stays NULL, SQLite assigns a rowid, and
            // updateKeyAfterInsert copies it into the entity.
            stmt.bindLong(1, _id);
        }

        String id = entity.getId();
        if (id != null) {
            // The String id goes into the ID text column at index 2 and takes no part in key
            // handling.
            stmt.bindString(2, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(6, source);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(9, channel);
        }
        // The int counters and flags are bound unconditionally, so 0 is stored as 0 and not as
        // NULL.
        stmt.bindLong(10, entity.getPlay_count());
        stmt.bindLong(11, entity.getLike_count());
        stmt.bindLong(12, entity.getShare_count());
        stmt.bindLong(13, entity.getIs_coll());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(14, create_time);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(15, link);
        }
        stmt.bindLong(16, entity.getSave_type());
        // save_time is bound as a full long, and save_type just before it as an int widened to
        // long.
        stmt.bindLong(17, entity.getSave_time());
        // Each boolean becomes 1L or 0L for its NOT NULL INTEGER column.
        stmt.bindLong(18, entity.getIsClick() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsReceiveReward() ? 1L: 0L);
        stmt.bindLong(20, entity.getNewDeviceToast() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsShowRecommend() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VideoEntity entity) {
        // Same order and null checks as the DatabaseStatement overload, so both must change
        // together when columns change.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(6, source);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(9, channel);
        }
        stmt.bindLong(10, entity.getPlay_count());
        stmt.bindLong(11, entity.getLike_count());
        stmt.bindLong(12, entity.getShare_count());
        stmt.bindLong(13, entity.getIs_coll());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(14, create_time);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(15, link);
        }
        stmt.bindLong(16, entity.getSave_type());
        stmt.bindLong(17, entity.getSave_time());
        stmt.bindLong(18, entity.getIsClick() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsReceiveReward() ? 1L: 0L);
        stmt.bindLong(20, entity.getNewDeviceToast() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsShowRecommend() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from column 0 of this table's block, not the String ID column at offset + 1.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoEntity readEntity(Cursor cursor, int offset) {
        // The twenty-one arguments follow the column order from offset; each flag is read as a
        // short, so a stored 1 or any other non-zero value becomes true.
        VideoEntity entity = new VideoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // source
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cover
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // channel
            cursor.getInt(offset + 9), // play_count
            cursor.getInt(offset + 10), // like_count
            cursor.getInt(offset + 11), // share_count
            cursor.getInt(offset + 12), // is_coll
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // create_time
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // link
            cursor.getInt(offset + 15), // save_type
            cursor.getLong(offset + 16), // save_time
            cursor.getShort(offset + 17) != 0, // isClick
            cursor.getShort(offset + 18) != 0, // isReceiveReward
            cursor.getShort(offset + 19) != 0, // newDeviceToast
            cursor.getShort(offset + 20) != 0 // isShowRecommend
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoEntity entity, int offset) {
        // Overwrites every field of the given instance from the same offsets, including _id, which
        // becomes null when that column is NULL.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChannel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlay_count(cursor.getInt(offset + 9));
        entity.setLike_count(cursor.getInt(offset + 10));
        entity.setShare_count(cursor.getInt(offset + 11));
        entity.setIs_coll(cursor.getInt(offset + 12));
        entity.setCreate_time(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLink(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSave_type(cursor.getInt(offset + 15));
        entity.setSave_time(cursor.getLong(offset + 16));
        entity.setIsClick(cursor.getShort(offset + 17) != 0);
        entity.setIsReceiveReward(cursor.getShort(offset + 18) != 0);
        entity.setNewDeviceToast(cursor.getShort(offset + 19) != 0);
        entity.setIsShowRecommend(cursor.getShort(offset + 20) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(VideoEntity entity, long rowId) {
        // Only _id receives the new rowId; the String id is left as it was.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoEntity entity) {
        if(entity != null) {
            // Returns _id, the primary key, rather than the String id.
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoEntity entity) {
        // True when _id is non-null, even if no row in the table has that _id yet.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
