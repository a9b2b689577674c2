/*
 * Maps UserEntity objects to rows of the USER_ENTITY SQLite table and back for greenDAO's
 * AbstractDao, with Void as the key type. createTable and dropTable manage the schema, the two
 * bindValues overloads copy sixteen fields into statement parameters in column order, and the two
 * readEntity methods copy cursor columns into a new or existing entity. The table has no _id
 * column, so readKey, getKey and updateKeyAfterInsert always return null and hasKey always returns
 * false. Rows stay distinct only through the UNIQUE USER_ID column, which is not used as the DAO
 * key. Property ordinal, column position, bind index minus one and cursor offset must agree for
 * each field.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.user.UserEntity;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "USER_ENTITY".
*/
public class UserEntityDao extends AbstractDao<UserEntity, Void> {

    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Properties of entity UserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No Property here passes true as the fourth argument, so none is the primary key; this
         * matches the Void key type and the key methods that return null.
         */
        public final static Property User_id = new Property(0, String.class, "user_id", false, "USER_ID");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property Nick_name = new Property(2, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Sex = new Property(3, String.class, "sex", false, "SEX");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        /**
         * Balance and Add_up_cash are Java floats kept in REAL columns: bindValues widens 0.1f to
         * the double 0.10000000149011612, and readEntity narrows it back to 0.1f with getFloat.
         */
        public final static Property Balance = new Property(5, float.class, "balance", false, "BALANCE");
        public final static Property Coin = new Property(6, int.class, "coin", false, "COIN");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property F_user_id = new Property(8, int.class, "f_user_id", false, "F_USER_ID");
        public final static Property Add_up_cash = new Property(9, float.class, "add_up_cash", false, "ADD_UP_CASH");
        public final static Property Atime = new Property(10, long.class, "atime", false, "ATIME");
        public final static Property Id_card = new Property(11, String.class, "id_card", false, "ID_CARD");
        public final static Property Son_num = new Property(12, int.class, "son_num", false, "SON_NUM");
        public final static Property Token = new Property(13, String.class, "token", false, "TOKEN");
        public final static Property Is_mobile_audio_check = new Property(14, int.class, "is_mobile_audio_check", false, "IS_MOBILE_AUDIO_CHECK");
        /**
         * Stored as INTEGER 1 or 0, because bindValues converts the boolean and readEntity treats
         * any non-zero value as true.
         */
        public final static Property New_reward_status = new Property(15, boolean.class, "new_reward_status", false, "NEW_REWARD_STATUS");
    }


    public UserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID TEXT UNIQUE makes an insert with a user_id already in the table fail with a
        // constraint error, while SQLite lets several rows hold NULL there. All other non-String
        // fields are primitives and declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTITY\" (" + //
                "\"USER_ID\" TEXT UNIQUE ," + // 0: user_id
                "\"ICON\" TEXT ," + // 1: icon
                "\"NICK_NAME\" TEXT ," + // 2: nick_name
                "\"SEX\" TEXT ," + // 3: sex
                "\"MOBILE\" TEXT ," + // 4: mobile
                "\"BALANCE\" REAL NOT NULL ," + // 5: balance
                "\"COIN\" INTEGER NOT NULL ," + // 6: coin
                "\"NAME\" TEXT ," + // 7: name
                "\"F_USER_ID\" INTEGER NOT NULL ," + // 8: f_user_id
                "\"ADD_UP_CASH\" REAL NOT NULL ," + // 9: add_up_cash
                "\"ATIME\" INTEGER NOT NULL ," + // 10: atime
                "\"ID_CARD\" TEXT ," + // 11: id_card
                "\"SON_NUM\" INTEGER NOT NULL ," + // 12: son_num
                "\"TOKEN\" TEXT ," + // 13: token
                "\"IS_MOBILE_AUDIO_CHECK\" INTEGER NOT NULL ," + // 14: is_mobile_audio_check
                "\"NEW_REWARD_STATUS\" INTEGER NOT NULL );"); // 15: new_reward_status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // Clearing first resets every parameter to NULL, so each nullable String skipped below is
        // stored as NULL rather than a value left from an earlier entity.
        stmt.clearBindings();

        String user_id = entity.getUser_id();
        if (user_id != null) {
            // Each String field is bound only when non-null; a null leaves its parameter NULL from
            // clearBindings, and readEntity turns that NULL back into null.
            stmt.bindString(1, user_id);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(3, nick_name);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
        // The float is widened to double for the REAL column; primitive fields are bound
        // unconditionally because they cannot be null.
        stmt.bindDouble(6, entity.getBalance());
        stmt.bindLong(7, entity.getCoin());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
        stmt.bindLong(9, entity.getF_user_id());
        stmt.bindDouble(10, entity.getAdd_up_cash());
        // atime is a long and is bound with its full 64 bits, and readEntity reads it back with
        // getLong.
        stmt.bindLong(11, entity.getAtime());

        String id_card = entity.getId_card();
        if (id_card != null) {
            stmt.bindString(12, id_card);
        }
        stmt.bindLong(13, entity.getSon_num());

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(14, token);
        }
        stmt.bindLong(15, entity.getIs_mobile_audio_check());
        // The boolean is stored as 1 for true and 0 for false in the NOT NULL INTEGER column.
        stmt.bindLong(16, entity.getNew_reward_status() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        // Same order and null checks as the DatabaseStatement overload, so any change to columns
        // must be made in both.
        stmt.clearBindings();

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(1, user_id);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(3, nick_name);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
        stmt.bindDouble(6, entity.getBalance());
        stmt.bindLong(7, entity.getCoin());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
        stmt.bindLong(9, entity.getF_user_id());
        stmt.bindDouble(10, entity.getAdd_up_cash());
        stmt.bindLong(11, entity.getAtime());

        String id_card = entity.getId_card();
        if (id_card != null) {
            stmt.bindString(12, id_card);
        }
        stmt.bindLong(13, entity.getSon_num());

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(14, token);
        }
        stmt.bindLong(15, entity.getIs_mobile_audio_check());
        stmt.bindLong(16, entity.getNew_reward_status() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor and the key is always null.
        return null;
    }    

    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order 0 through 15 from offset; NEW_REWARD_STATUS is read as
        // a short and any non-zero value becomes true.
        UserEntity entity = new UserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // user_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nick_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.getFloat(offset + 5), // balance
            cursor.getInt(offset + 6), // coin
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.getInt(offset + 8), // f_user_id
            cursor.getFloat(offset + 9), // add_up_cash
            cursor.getLong(offset + 10), // atime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // id_card
            cursor.getInt(offset + 12), // son_num
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // token
            cursor.getInt(offset + 14), // is_mobile_audio_check
            cursor.getShort(offset + 15) != 0 // new_reward_status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        // Overwrites all sixteen fields of the given instance from the same offsets the
        // constructor path uses.
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNick_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBalance(cursor.getFloat(offset + 5));
        entity.setCoin(cursor.getInt(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setF_user_id(cursor.getInt(offset + 8));
        entity.setAdd_up_cash(cursor.getFloat(offset + 9));
        entity.setAtime(cursor.getLong(offset + 10));
        entity.setId_card(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSon_num(cursor.getInt(offset + 12));
        entity.setToken(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_mobile_audio_check(cursor.getInt(offset + 14));
        entity.setNew_reward_status(cursor.getShort(offset + 15) != 0);
     }
    
    /**
     * The rowId SQLite reports is discarded and the entity is left unchanged, because there is no
     * key field to receive it.
     */
    @Override
    public final Void updateKeyAfterInsert(UserEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(UserEntity entity) {
        // Returns null for every entity, null or not, since the key type is Void.
        return null;
    }

    /**
     * Reports false for every entity, which matches getKey returning null.
     */
    @Override
    public boolean hasKey(UserEntity entity) {
        // TODO
        return false;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
