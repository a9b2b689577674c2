/*
 * Writes a database file by hand at one version below DaoMaster.SCHEMA_VERSION and opens it
 * through DaoMaster.openSession, expecting every table empty. It then opens the file again and
 * expects the row inserted in between to survive and the version to be current.
 */
package app.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ly.qrb.model.MessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoMasterTest {

    @Test
    public void olderSchemaIsDroppedAndRebuiltWhileTheCurrentOneIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = context.openOrCreateDatabase("old.db", Context.MODE_PRIVATE, null);
        // A file of an older schema: one table in an old layout, the others not there yet.
        old.execSQL("CREATE TABLE \"MESSAGE_ENTITY\" (\"_id\" INTEGER PRIMARY KEY, \"TIME\" INTEGER)");
        old.execSQL("INSERT INTO \"MESSAGE_ENTITY\" VALUES (1, 5)");
        // One below current, so openSession takes its upgrade path rather than keeping the old
        // schema.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        DaoSession session = DaoMaster.openSession(context, "old.db");
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            // The old row (1, 5) must be gone, and tables absent before must now exist and be
            // empty; the table name labels a failing assertion.
            assertEquals(dao.getTablename(), 0, dao.count());
        }
        session.getMessageEntityDao().insert(new MessageEntity(2L, "title", 9L, null, null, 0, 1, null, false));

        DaoSession reopened = DaoMaster.openSession(context, "old.db");
        assertEquals(9L, reopened.getMessageEntityDao().load(2L).mtime);
        assertEquals(DaoMaster.SCHEMA_VERSION, ((SQLiteDatabase) reopened.getDatabase().getRawDatabase()).getVersion());
    }
}
