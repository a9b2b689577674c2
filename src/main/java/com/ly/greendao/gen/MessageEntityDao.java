/*
 * Maps MessageEntity objects to rows of the MESSAGE_ENTITY SQLite table for greenDAO's
 * AbstractDao. bindValues writes fields into statement parameters, and readEntity rebuilds or
 * refreshes entities from cursor columns. Both work by position: property ordinal n is column n of
 * createTable, bind index n+1 and cursor column offset+n. The key is m_id, held in "_id"; a null
 * m_id lets SQLite pick the row id on insert, and updateKeyAfterInsert copies it back. No session
 * field is kept here; the session goes only to the base class.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.MessageEntity;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "MESSAGE_ENTITY".
*/
public class MessageEntityDao extends AbstractDao<MessageEntity, Long> {

    public static final String TABLENAME = "MESSAGE_ENTITY";

    /**
     * Properties of entity MessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * M_id is the only key property. Mtime, Channel_id, Redirect_type and Read_flag are
         * primitives backed by NOT NULL columns; the String properties may be null.
         */
        public final static Property M_id = new Property(0, Long.class, "m_id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Mtime = new Property(2, long.class, "mtime", false, "MTIME");
        public final static Property Pic_url = new Property(3, String.class, "pic_url", false, "PIC_URL");
        public final static Property Intro = new Property(4, String.class, "intro", false, "INTRO");
        public final static Property Channel_id = new Property(5, int.class, "channel_id", false, "CHANNEL_ID");
        public final static Property Redirect_type = new Property(6, int.class, "redirect_type", false, "REDIRECT_TYPE");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property Read_flag = new Property(8, boolean.class, "read_flag", false, "READ_FLAG");
    }


    public MessageEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed only to the base class; no field keeps it here.
     */
    public MessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // READ_FLAG is an INTEGER column because SQLite has no boolean type; bindValues stores the
        // flag as 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: m_id
                "\"TITLE\" TEXT ," + // 1: title
                "\"MTIME\" INTEGER NOT NULL ," + // 2: mtime
                "\"PIC_URL\" TEXT ," + // 3: pic_url
                "\"INTRO\" TEXT ," + // 4: intro
                "\"CHANNEL_ID\" INTEGER NOT NULL ," + // 5: channel_id
                "\"REDIRECT_TYPE\" INTEGER NOT NULL ," + // 6: redirect_type
                "\"URL\" TEXT ," + // 7: url
                "\"READ_FLAG\" INTEGER NOT NULL );"); // 8: read_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, one above each property ordinal. clearBindings resets every
     * parameter to NULL first, so each null String skipped below stores NULL rather than the
     * previous entity's value on a reused statement.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, MessageEntity entity) {
        stmt.clearBindings();

        Long m_id = entity.getM_id();
        if (m_id != null) {
            stmt.bindLong(1, m_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // Primitive fields are bound without a null check, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getMtime());

        String pic_url = entity.getPic_url();
        if (pic_url != null) {
            stmt.bindString(4, pic_url);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        stmt.bindLong(6, entity.getChannel_id());
        stmt.bindLong(7, entity.getRedirect_type());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(9, entity.getRead_flag() ? 1L: 0L);
    }

    /**
     * Same column-to-index binding as the DatabaseStatement overload, for Android's
     * SQLiteStatement; any change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        stmt.clearBindings();

        Long m_id = entity.getM_id();
        if (m_id != null) {
            stmt.bindLong(1, m_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getMtime());

        String pic_url = entity.getPic_url();
        if (pic_url != null) {
            stmt.bindString(4, pic_url);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        stmt.bindLong(6, entity.getChannel_id());
        stmt.bindLong(7, entity.getRedirect_type());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
        stmt.bindLong(9, entity.getRead_flag() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor; with offset 2, m_id is read from
     * column 2 and read_flag from column 10. The key and text columns are tested with isNull so a
     * NULL comes back as null, while NOT NULL columns are read directly.
     */
    @Override
    public MessageEntity readEntity(Cursor cursor, int offset) {
        MessageEntity entity = new MessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // m_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getLong(offset + 2), // mtime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pic_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // intro
            cursor.getInt(offset + 5), // channel_id
            cursor.getInt(offset + 6), // redirect_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url
            cursor.getShort(offset + 8) != 0 // read_flag
        );
        return entity;
    }
     
    /**
     * Refreshes an entity already in memory from the same column positions instead of creating a
     * new one.
     */
    @Override
    public void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        entity.setM_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMtime(cursor.getLong(offset + 2));
        entity.setPic_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntro(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChannel_id(cursor.getInt(offset + 5));
        entity.setRedirect_type(cursor.getInt(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any non-zero stored value reads as true, so 1 gives true and 0 gives false, reversing
        // the mapping in bindValues.
        entity.setRead_flag(cursor.getShort(offset + 8) != 0);
     }
    
    /**
     * Stores the row id SQLite assigned into m_id so later getKey and hasKey calls see the saved
     * row; a message inserted with a null m_id that becomes row 40 ends with m_id 40.
     */
    @Override
    public final Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        entity.setM_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageEntity entity) {
        if(entity != null) {
            return entity.getM_id();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity; only getKey tolerates null.
     */
    @Override
    public boolean hasKey(MessageEntity entity) {
        return entity.getM_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
