/*
 * Persists a SwitchInfoEntity, a Long key plus twenty-eight boolean flags, in one SQLite table
 * through greenDAO's AbstractDao. Properties fixes each column's ordinal, and that ordinal drives
 * every other method: createTable declares columns in that order, bindValues binds ordinal N at
 * statement parameter N + 1, and both readEntity methods read cursor column offset + N. Flags are
 * written as INTEGER 1 or 0 and read back as true for any nonzero value. When the entity has no
 * key, the insert leaves parameter 1 NULL so SQLite assigns one, and updateKeyAfterInsert copies
 * that row id back into the entity.
 */
package com.ly.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ly.qrb.model.initsetting.SwitchInfoEntity;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "SWITCH_INFO_ENTITY".
*/
public class SwitchInfoEntityDao extends AbstractDao<SwitchInfoEntity, Long> {

    /**
     * Must equal the table name written out literally in createTable and dropTable; that SQL does
     * not use this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "SWITCH_INFO_ENTITY";

    /**
     * Properties of entity SwitchInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with primaryKey true maps the key to column "_id"; every ordinal here must
         * stay equal to its column position in createTable, because bindValues and readEntity
         * hard-code the same positions.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each flag is declared as boolean.class but stored as INTEGER; for example, the flag at
         * ordinal 10, column READ, is bound at parameter 11 and read from cursor column offset +
         * 10.
         */
        public final static Property switchFlag = new Property(1, boolean.class, "switch_flag", false, "SWITCH_FLAG");
        public final static Property money = new Property(2, boolean.class, "money", false, "MONEY");
        public final static Property focus = new Property(3, boolean.class, "focus", false, "FOCUS");
        public final static Property invite = new Property(4, boolean.class, "invite", false, "INVITE");
        public final static Property getCashOut = new Property(5, boolean.class, "getCashOut", false, "GET_CASH_OUT");
        public final static Property coinDetail = new Property(6, boolean.class, "coin_detail", false, "COIN_DETAIL");
        public final static Property task = new Property(7, boolean.class, "task", false, "TASK");
        public final static Property miniGame = new Property(8, boolean.class, "mini_game", false, "MINI_GAME");
        public final static Property reward = new Property(9, boolean.class, "reward", false, "REWARD");
        public final static Property read = new Property(10, boolean.class, "read", false, "READ");
        public final static Property view = new Property(11, boolean.class, "view", false, "VIEW");
        public final static Property guide = new Property(12, boolean.class, "guide", false, "GUIDE");
        public final static Property ads = new Property(13, boolean.class, "ads", false, "ADS");
        public final static Property help = new Property(14, boolean.class, "help", false, "HELP");
        public final static Property sonmoneytab = new Property(15, boolean.class, "sonmoneytab", false, "SONMONEYTAB");
        public final static Property wx1yuanPop = new Property(16, boolean.class, "wx_1yuan_pop", false, "WX_1YUAN_POP");
        public final static Property invitePage = new Property(17, boolean.class, "invite_page", false, "INVITE_PAGE");
        public final static Property period = new Property(18, boolean.class, "period", false, "PERIOD");
        public final static Property globalmodal = new Property(19, boolean.class, "globalmodal", false, "GLOBALMODAL");
        public final static Property floaticon = new Property(20, boolean.class, "floaticon", false, "FLOATICON");
        public final static Property shareNewReward = new Property(21, boolean.class, "share_new_reward", false, "SHARE_NEW_REWARD");
        public final static Property novelTab = new Property(22, boolean.class, "novel_tab", false, "NOVEL_TAB");
        public final static Property indexTopSuspension = new Property(23, boolean.class, "index_top_suspension", false, "INDEX_TOP_SUSPENSION");
        public final static Property doubleNewsReward = new Property(24, boolean.class, "double_news_reward", false, "DOUBLE_NEWS_REWARD");
        public final static Property searchFirstPopup = new Property(25, boolean.class, "search_first_popup", false, "SEARCH_FIRST_POPUP");
        public final static Property searchGuidePopup = new Property(26, boolean.class, "search_guide_popup", false, "SEARCH_GUIDE_POPUP");
        public final static Property video = new Property(27, boolean.class, "video", false, "VIDEO");
        /**
         * Highest ordinal, 28. A new flag would take ordinal 29, the same position in createTable,
         * parameter 30 in both bindValues methods, offset + 29 in both readEntity methods, and a
         * matching constructor argument.
         */
        public final static Property smallVideo = new Property(28, boolean.class, "small_video", false, "SMALL_VIDEO");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public SwitchInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware constructor: passes the DaoSession up to AbstractDao together with the config.
     */
    public SwitchInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing; with false, SQLite reports an error when the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite issues a new, never-reused row id
        // whenever the key parameter is NULL; the flag columns are NOT NULL, which bindValues
        // satisfies by binding 1 or 0 for each one.
        db.execSQL("CREATE TABLE " + constraint + "\"SWITCH_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SWITCH_FLAG\" INTEGER NOT NULL ," + // 1: switch_flag
                "\"MONEY\" INTEGER NOT NULL ," + // 2: money
                "\"FOCUS\" INTEGER NOT NULL ," + // 3: focus
                "\"INVITE\" INTEGER NOT NULL ," + // 4: invite
                "\"GET_CASH_OUT\" INTEGER NOT NULL ," + // 5: getCashOut
                "\"COIN_DETAIL\" INTEGER NOT NULL ," + // 6: coin_detail
                "\"TASK\" INTEGER NOT NULL ," + // 7: task
                "\"MINI_GAME\" INTEGER NOT NULL ," + // 8: mini_game
                "\"REWARD\" INTEGER NOT NULL ," + // 9: reward
                "\"READ\" INTEGER NOT NULL ," + // 10: read
                "\"VIEW\" INTEGER NOT NULL ," + // 11: view
                "\"GUIDE\" INTEGER NOT NULL ," + // 12: guide
                "\"ADS\" INTEGER NOT NULL ," + // 13: ads
                "\"HELP\" INTEGER NOT NULL ," + // 14: help
                "\"SONMONEYTAB\" INTEGER NOT NULL ," + // 15: sonmoneytab
                "\"WX_1YUAN_POP\" INTEGER NOT NULL ," + // 16: wx_1yuan_pop
                "\"INVITE_PAGE\" INTEGER NOT NULL ," + // 17: invite_page
                "\"PERIOD\" INTEGER NOT NULL ," + // 18: period
                "\"GLOBALMODAL\" INTEGER NOT NULL ," + // 19: globalmodal
                "\"FLOATICON\" INTEGER NOT NULL ," + // 20: floaticon
                "\"SHARE_NEW_REWARD\" INTEGER NOT NULL ," + // 21: share_new_reward
                "\"NOVEL_TAB\" INTEGER NOT NULL ," + // 22: novel_tab
                "\"INDEX_TOP_SUSPENSION\" INTEGER NOT NULL ," + // 23: index_top_suspension
                "\"DOUBLE_NEWS_REWARD\" INTEGER NOT NULL ," + // 24: double_news_reward
                "\"SEARCH_FIRST_POPUP\" INTEGER NOT NULL ," + // 25: search_first_popup
                "\"SEARCH_GUIDE_POPUP\" INTEGER NOT NULL ," + // 26: search_guide_popup
                "\"VIDEO\" INTEGER NOT NULL ," + // 27: video
                "\"SMALL_VIDEO\" INTEGER NOT NULL );"); // 28: small_video
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS only when ifExists is true; without it, dropping a table that is not
        // there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SWITCH_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into a greenDAO DatabaseStatement. The SQLiteStatement overload below does
     * the same for a raw Android statement, and the two must stay identical index for index.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SwitchInfoEntity entity) {
        // Statements are reused between entities, so earlier values are cleared first; otherwise a
        // previous entity's id would still sit at parameter 1 when this entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, which SQLite treats as NULL, so the table assigns the key and
        // updateKeyAfterInsert then stores it in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter indexes are 1-based, so property ordinal N goes to index N + 1. True becomes
        // 1L and false becomes 0L, which matches the INTEGER NOT NULL columns.
        stmt.bindLong(2, entity.getSwitch_flag() ? 1L: 0L);
        stmt.bindLong(3, entity.getMoney() ? 1L: 0L);
        stmt.bindLong(4, entity.getFocus() ? 1L: 0L);
        stmt.bindLong(5, entity.getInvite() ? 1L: 0L);
        stmt.bindLong(6, entity.getGetCashOut() ? 1L: 0L);
        stmt.bindLong(7, entity.getCoin_detail() ? 1L: 0L);
        stmt.bindLong(8, entity.getTask() ? 1L: 0L);
        stmt.bindLong(9, entity.getMini_game() ? 1L: 0L);
        stmt.bindLong(10, entity.getReward() ? 1L: 0L);
        stmt.bindLong(11, entity.getRead() ? 1L: 0L);
        stmt.bindLong(12, entity.getView() ? 1L: 0L);
        stmt.bindLong(13, entity.getGuide() ? 1L: 0L);
        stmt.bindLong(14, entity.getAds() ? 1L: 0L);
        stmt.bindLong(15, entity.getHelp() ? 1L: 0L);
        stmt.bindLong(16, entity.getSonmoneytab() ? 1L: 0L);
        stmt.bindLong(17, entity.getWx_1yuan_pop() ? 1L: 0L);
        stmt.bindLong(18, entity.getInvite_page() ? 1L: 0L);
        stmt.bindLong(19, entity.getPeriod() ? 1L: 0L);
        stmt.bindLong(20, entity.getGlobalmodal() ? 1L: 0L);
        stmt.bindLong(21, entity.getFloaticon() ? 1L: 0L);
        stmt.bindLong(22, entity.getShare_new_reward() ? 1L: 0L);
        stmt.bindLong(23, entity.getNovel_tab() ? 1L: 0L);
        stmt.bindLong(24, entity.getIndex_top_suspension() ? 1L: 0L);
        stmt.bindLong(25, entity.getDouble_news_reward() ? 1L: 0L);
        stmt.bindLong(26, entity.getSearch_first_popup() ? 1L: 0L);
        stmt.bindLong(27, entity.getSearch_guide_popup() ? 1L: 0L);
        stmt.bindLong(28, entity.getVideo() ? 1L: 0L);
        // Index 29 pairs with ordinal 28, the highest in Properties.
        stmt.bindLong(29, entity.getSmall_video() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, one for one; a column added to one must be
     * added to the other at the same index.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SwitchInfoEntity entity) {
        // Cleared for the same reason as in the other overload, so a reused statement cannot keep
        // the previous entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSwitch_flag() ? 1L: 0L);
        stmt.bindLong(3, entity.getMoney() ? 1L: 0L);
        stmt.bindLong(4, entity.getFocus() ? 1L: 0L);
        stmt.bindLong(5, entity.getInvite() ? 1L: 0L);
        stmt.bindLong(6, entity.getGetCashOut() ? 1L: 0L);
        stmt.bindLong(7, entity.getCoin_detail() ? 1L: 0L);
        stmt.bindLong(8, entity.getTask() ? 1L: 0L);
        stmt.bindLong(9, entity.getMini_game() ? 1L: 0L);
        stmt.bindLong(10, entity.getReward() ? 1L: 0L);
        stmt.bindLong(11, entity.getRead() ? 1L: 0L);
        stmt.bindLong(12, entity.getView() ? 1L: 0L);
        stmt.bindLong(13, entity.getGuide() ? 1L: 0L);
        stmt.bindLong(14, entity.getAds() ? 1L: 0L);
        stmt.bindLong(15, entity.getHelp() ? 1L: 0L);
        stmt.bindLong(16, entity.getSonmoneytab() ? 1L: 0L);
        stmt.bindLong(17, entity.getWx_1yuan_pop() ? 1L: 0L);
        stmt.bindLong(18, entity.getInvite_page() ? 1L: 0L);
        stmt.bindLong(19, entity.getPeriod() ? 1L: 0L);
        stmt.bindLong(20, entity.getGlobalmodal() ? 1L: 0L);
        stmt.bindLong(21, entity.getFloaticon() ? 1L: 0L);
        stmt.bindLong(22, entity.getShare_new_reward() ? 1L: 0L);
        stmt.bindLong(23, entity.getNovel_tab() ? 1L: 0L);
        stmt.bindLong(24, entity.getIndex_top_suspension() ? 1L: 0L);
        stmt.bindLong(25, entity.getDouble_news_reward() ? 1L: 0L);
        stmt.bindLong(26, entity.getSearch_first_popup() ? 1L: 0L);
        stmt.bindLong(27, entity.getSearch_guide_popup() ? 1L: 0L);
        stmt.bindLong(28, entity.getVideo() ? 1L: 0L);
        stmt.bindLong(29, entity.getSmall_video() ? 1L: 0L);
    }

    /**
     * Reads only the key column at the given offset and returns null when that column holds SQL
     * NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SwitchInfoEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor. The arguments follow
        // Properties order, so the constructor's parameter order must match it. A flag reads true
        // for any nonzero value: a stored 1 gives true and 0 gives false.
        SwitchInfoEntity entity = new SwitchInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // switch_flag
            cursor.getShort(offset + 2) != 0, // money
            cursor.getShort(offset + 3) != 0, // focus
            cursor.getShort(offset + 4) != 0, // invite
            cursor.getShort(offset + 5) != 0, // getCashOut
            cursor.getShort(offset + 6) != 0, // coin_detail
            cursor.getShort(offset + 7) != 0, // task
            cursor.getShort(offset + 8) != 0, // mini_game
            cursor.getShort(offset + 9) != 0, // reward
            cursor.getShort(offset + 10) != 0, // read
            cursor.getShort(offset + 11) != 0, // view
            cursor.getShort(offset + 12) != 0, // guide
            cursor.getShort(offset + 13) != 0, // ads
            cursor.getShort(offset + 14) != 0, // help
            cursor.getShort(offset + 15) != 0, // sonmoneytab
            cursor.getShort(offset + 16) != 0, // wx_1yuan_pop
            cursor.getShort(offset + 17) != 0, // invite_page
            cursor.getShort(offset + 18) != 0, // period
            cursor.getShort(offset + 19) != 0, // globalmodal
            cursor.getShort(offset + 20) != 0, // floaticon
            cursor.getShort(offset + 21) != 0, // share_new_reward
            cursor.getShort(offset + 22) != 0, // novel_tab
            cursor.getShort(offset + 23) != 0, // index_top_suspension
            cursor.getShort(offset + 24) != 0, // double_news_reward
            cursor.getShort(offset + 25) != 0, // search_first_popup
            cursor.getShort(offset + 26) != 0, // search_guide_popup
            cursor.getShort(offset + 27) != 0, // video
            cursor.getShort(offset + 28) != 0 // small_video
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SwitchInfoEntity entity, int offset) {
        // Refreshes an existing entity in place, using the same column mapping as the
        // constructor-based readEntity; both must change together when the columns change.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSwitch_flag(cursor.getShort(offset + 1) != 0);
        entity.setMoney(cursor.getShort(offset + 2) != 0);
        entity.setFocus(cursor.getShort(offset + 3) != 0);
        entity.setInvite(cursor.getShort(offset + 4) != 0);
        entity.setGetCashOut(cursor.getShort(offset + 5) != 0);
        entity.setCoin_detail(cursor.getShort(offset + 6) != 0);
        entity.setTask(cursor.getShort(offset + 7) != 0);
        entity.setMini_game(cursor.getShort(offset + 8) != 0);
        entity.setReward(cursor.getShort(offset + 9) != 0);
        entity.setRead(cursor.getShort(offset + 10) != 0);
        entity.setView(cursor.getShort(offset + 11) != 0);
        entity.setGuide(cursor.getShort(offset + 12) != 0);
        entity.setAds(cursor.getShort(offset + 13) != 0);
        entity.setHelp(cursor.getShort(offset + 14) != 0);
        entity.setSonmoneytab(cursor.getShort(offset + 15) != 0);
        entity.setWx_1yuan_pop(cursor.getShort(offset + 16) != 0);
        entity.setInvite_page(cursor.getShort(offset + 17) != 0);
        entity.setPeriod(cursor.getShort(offset + 18) != 0);
        entity.setGlobalmodal(cursor.getShort(offset + 19) != 0);
        entity.setFloaticon(cursor.getShort(offset + 20) != 0);
        entity.setShare_new_reward(cursor.getShort(offset + 21) != 0);
        entity.setNovel_tab(cursor.getShort(offset + 22) != 0);
        entity.setIndex_top_suspension(cursor.getShort(offset + 23) != 0);
        entity.setDouble_news_reward(cursor.getShort(offset + 24) != 0);
        entity.setSearch_first_popup(cursor.getShort(offset + 25) != 0);
        entity.setSearch_guide_popup(cursor.getShort(offset + 26) != 0);
        entity.setVideo(cursor.getShort(offset + 27) != 0);
        // Last column, offset + 28, pairs with parameter 29 in bindValues.
        entity.setSmall_video(cursor.getShort(offset + 28) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SwitchInfoEntity entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity so that later updates and deletes
        // find it by key; for example, inserting with a null id when the highest id ever used is 7
        // gives rowId 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SwitchInfoEntity entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SwitchInfoEntity entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null; false means
        // the entity has no id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows update operations on these entities, not only inserts and deletes.
        return true;
    }
    
}
