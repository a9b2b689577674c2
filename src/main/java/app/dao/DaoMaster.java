/*
 * Sets up a greenDAO database of thirteen entity tables at schema version 27 and hands out
 * sessions over it. The constructor registers every DAO class, so the base class builds one
 * DaoConfig per table in daoConfigMap. newSession passes that map to DaoSession, which clones each
 * entry. The open helpers create all tables for a new database file, and DevOpenHelper handles an
 * upgrade by dropping and recreating them, which discards stored rows. openSession chains these
 * steps: helper, then writable database, then master, then session.
 */
package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ly.greendao.gen.AdRedPacketSettingEntityDao;
import com.ly.greendao.gen.CategoryEntityDao;
import com.ly.greendao.gen.MessageEntityDao;
import com.ly.greendao.gen.SourceAccessEntityDao;
import com.ly.greendao.gen.SourceEntityDao;
import com.ly.greendao.gen.SourceSettingEntityDao;
import com.ly.greendao.gen.SwitchInfoEntityDao;
import com.ly.greendao.gen.SystemMsgEntityDao;
import com.ly.greendao.gen.TwoJumpAdEntityDao;
import com.ly.greendao.gen.UserEntityDao;
import com.ly.greendao.gen.VideoChannelEntityDao;
import com.ly.greendao.gen.VideoEntityDao;
import com.ly.greendao.gen.VideoItemEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 27): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the base class. Raising it sends an existing on-device
     * database through onUpgrade, which with DevOpenHelper wipes every table.
     */
    public static final int SCHEMA_VERSION = 27;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each statement tolerates a table that already exists. This list
        // must match dropAllTables and the constructor's registrations.
        AdRedPacketSettingEntityDao.createTable(db, ifNotExists);
        SourceAccessEntityDao.createTable(db, ifNotExists);
        SourceSettingEntityDao.createTable(db, ifNotExists);
        SwitchInfoEntityDao.createTable(db, ifNotExists);
        TwoJumpAdEntityDao.createTable(db, ifNotExists);
        MessageEntityDao.createTable(db, ifNotExists);
        CategoryEntityDao.createTable(db, ifNotExists);
        SourceEntityDao.createTable(db, ifNotExists);
        VideoEntityDao.createTable(db, ifNotExists);
        SystemMsgEntityDao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
        VideoChannelEntityDao.createTable(db, ifNotExists);
        VideoItemEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that is missing is skipped instead of failing the drop, as
        // can happen when an older schema lacked some of these tables.
        AdRedPacketSettingEntityDao.dropTable(db, ifExists);
        SourceAccessEntityDao.dropTable(db, ifExists);
        SourceSettingEntityDao.dropTable(db, ifExists);
        SwitchInfoEntityDao.dropTable(db, ifExists);
        TwoJumpAdEntityDao.dropTable(db, ifExists);
        MessageEntityDao.dropTable(db, ifExists);
        CategoryEntityDao.dropTable(db, ifExists);
        SourceEntityDao.dropTable(db, ifExists);
        VideoEntityDao.dropTable(db, ifExists);
        SystemMsgEntityDao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
        VideoChannelEntityDao.dropTable(db, ifExists);
        VideoItemEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * Binds every helper to SCHEMA_VERSION, so the stored version is compared against 27 whenever
     * the database opens.
     */
    public abstract static class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is enough here because onCreate is reached only for a database that
            // has no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade. */
    public static class DevOpenHelper extends SchemaOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Example: a device holding version 26 opens with 27. This logs "26 to 27", drops all
         * thirteen tables and rebuilds them empty through onCreate.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the platform SQLiteDatabase in greenDAO's Database interface and delegates to the
     * other constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig keyed by DAO class to daoConfigMap. DaoSession looks
        // up every one of these thirteen keys, so a DAO left out here makes the session
        // constructor fail on a null entry.
        registerDaoClass(AdRedPacketSettingEntityDao.class);
        registerDaoClass(SourceAccessEntityDao.class);
        registerDaoClass(SourceSettingEntityDao.class);
        registerDaoClass(SwitchInfoEntityDao.class);
        registerDaoClass(TwoJumpAdEntityDao.class);
        registerDaoClass(MessageEntityDao.class);
        registerDaoClass(CategoryEntityDao.class);
        registerDaoClass(SourceEntityDao.class);
        registerDaoClass(VideoEntityDao.class);
        registerDaoClass(SystemMsgEntityDao.class);
        registerDaoClass(UserEntityDao.class);
        registerDaoClass(VideoChannelEntityDao.class);
        registerDaoClass(VideoItemEntityDao.class);
    }
    
    /**
     * Uses Session identity scope, so within one session a row loaded twice yields the same cached
     * object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope, for example IdentityScopeType.None for a session that
        // keeps no entity cache.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Each call builds a new helper and opens the named database for writing, running onCreate or
     * onUpgrade first if needed. The helper is not kept, so the caller holds only the returned
     * session.
     */
    public static  DaoSession openSession(Context context, String name) {
        DevOpenHelper helper = new DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster =new DaoMaster(db);
        return daoMaster.newSession();
    }
    
}
