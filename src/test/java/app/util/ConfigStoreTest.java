/*
 * Tests ConfigStore's storage of users, categories with their sources, messages, source settings
 * and favourite videos. Each test writes through the store and calls restart so that later reads
 * come from the database. It then checks what comes back and the row counts of the store's DAOs.
 * setUp rebuilds the singleton against each test's application, and the factories at the end build
 * the smallest entities the checks need.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ly.qrb.model.MessageEntity;
import com.ly.qrb.model.initsetting.SourceAccessEntity;
import com.ly.qrb.model.initsetting.SourceSettingEntity;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.model.news.SourceEntity;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ConfigStore over the greenDAO session that TaoApplication opens at start. */
@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {

    private Context context;
    private ConfigStore store;

    @Before
    public void setUp() {
        // Each test gets a new application, so the store below must be bound to this one and not
        // an earlier test's.
        context = RuntimeEnvironment.getApplication();
        // The singleton outlives one test's application and database.
        ConfigStore.instance = null;
        // With the instance nulled just above, getInstance builds a new store whose DAOs use this
        // application's database.
        store = ConfigStore.getInstance(context);
    }

    /** Drops every cached entity, as a new start of the app would: later reads go to the database. */
    private void restart() {
        // Clearing the session's identity scope means the next queries build new objects from
        // stored rows instead of returning the instances the test wrote, so assertions see only
        // what was persisted.
        TaoApplication.getDaoSession(context).clear();
    }

    @Test
    public void savedUserIsReplacedByItsIdAndReadBack() {
        UserEntity user = new UserEntity();
        user.user_id = "42";
        user.nick_name = "first";
        user.balance = 1.5f;
        // Set on the first save only, so the read below can show whether the second save replaces
        // the row or merges into it.
        user.new_reward_status = true;
        store.saveUser(user);
        UserEntity again = new UserEntity();
        again.user_id = "42";
        again.nick_name = "second";
        again.token = "t";
        // Same user_id "42" as before, with no balance or reward flag set.
        store.saveUser(again);
        restart();

        UserEntity read = store.queryUser("42");
        assertEquals("second", read.nick_name);
        assertEquals("t", read.token);
        // False, although the first save set it true: the second save replaced the whole row for
        // id "42" instead of merging fields.
        assertFalse(read.new_reward_status);
        // Two saves with one id leave a single row.
        assertEquals(1, store.userDao.count());
        // An id never saved gives null, not an empty entity.
        assertNull(store.queryUser("7"));
    }

    @Test
    public void categoriesAreReadBackWithTheirSources() {
        List<CategoryEntity> categories = new ArrayList<CategoryEntity>();
        // Twelve categories, c0 to c11, each with two sources such as s3 and t3.
        for (int i = 0; i < 12; i++) {
            categories.add(category("c" + i, source("s" + i), source("t" + i)));
        }
        categories.add(new CategoryEntity()); // no sources: not stored
        // Saved in list order: the test expects the first ten back from loadCategoriesOfKindOne(1)
        // and the remaining two from the argument 0.
        store.saveCategories(categories, 1);
        restart();

        List<CategoryEntity> chosen = store.loadCategoriesOfKindOne(1);
        // Ten of the twelve stored categories, still in saving order from c0 to c9.
        assertEquals(10, chosen.size());
        assertEquals("c0", chosen.get(0).desc);
        assertEquals("c9", chosen.get(9).desc);
        // A category's sources come back in the order they were saved, compared through their
        // source names.
        assertEquals(Arrays.asList("s3", "t3"), sourceNames(chosen.get(3).detail));
        List<CategoryEntity> others = store.loadCategoriesOfKindOne(0);
        assertEquals(Arrays.asList("c10", "c11"), Arrays.asList(others.get(0).desc, others.get(1).desc));

        // The category's own to-many relation, resolved through the session.
        restart();
        // The expected list is c0's two sources, read after another restart so it cannot come from
        // the lists loaded above.
        assertEquals(Arrays.asList("s0", "t0"), sourceNames(store.getSourcesByCategory("", 1)));

        // Marks c10 and c11 with 1 as well; after the restart all twelve come back for the
        // argument 1.
        store.updateCategoriesChoose(others, 1);
        restart();
        assertEquals(12, store.loadCategoriesOfKindOne(1).size());
    }

    @Test
    public void videoChannelsAreKeptApartFromNewsChannels() {
        store.saveCategories(Arrays.asList(category("news", source("n"))), 1);
        // Two categories saved with 2, after one saved with 1, so the reads below can tell the two
        // groups apart.
        store.saveCategories(Arrays.asList(category("funny", source("v1")), category("music", source("v2"))), 2);
        restart();

        // Only the two categories saved with 2 come back, in saving order.
        List<CategoryEntity> channels = store.loadCategoriesOfKindTwo(1);
        assertEquals(Arrays.asList("funny", "music"), Arrays.asList(channels.get(0).desc, channels.get(1).desc));
        // music's single source, v2, is kept apart from funny's.
        assertEquals(Arrays.asList("v2"), sourceNames(channels.get(1).detail));
        // The category saved with 1 is still the only one this read returns.
        assertEquals(1, store.loadCategoriesOfKindOne(2).size());

        // Removes the categories saved with 2 together with their sources.
        store.deleteCategoriesAndSources(2);
        assertTrue(store.loadCategoriesOfKindTwo(2).isEmpty());
        // Both video channels' sources go with them; the news channel's stays.
        assertEquals(1, store.sourceDao.count());
        assertEquals(1, store.loadCategoriesOfKindOne(2).size());
    }

    @Test
    public void messagesComeNewestFirstAndKeepTheirReadFlag() {
        // Inserted out of time order, with mtime 100, 300 and 200.
        store.insertMessages(Arrays.asList(message(1L, 100L), message(2L, 300L), message(3L, 200L)));
        restart();

        List<MessageEntity> messages = store.getMessages();
        // Newest first by mtime: 300 is id 2, 200 is id 3 and 100 is id 1.
        assertEquals(Arrays.asList(2L, 3L, 1L), Arrays.asList(messages.get(0).m_id, messages.get(1).m_id, messages.get(2).m_id));
        // The message helper set read_flag to true, yet the stored message reads as unread.
        assertFalse(messages.get(0).read_flag);

        MessageEntity message = store.getMessageById(3L);
        message.read_flag = true;
        // An update of a read message persists the flag, as the read after restart shows.
        store.updateMessage(message);
        restart();
        assertTrue(store.getMessageById(3L).read_flag);

        // Removes id 1, whose mtime of 100 is the oldest and so last in newest-first order.
        store.deleteLastMessage();
        assertNull(store.getMessageById(1L));
        assertEquals(2, store.getMessages().size());
    }

    @Test
    public void sourceSettingsAreReadBackWithTheirAccess() {
        SourceSettingEntity shown = sourceSetting("news-a", 5, "k1");
        SourceSettingEntity hidden = sourceSetting("news-b", 0, "k2");
        // show_weight 5, show_weight 0, and an empty setting with no source, access or weight.
        store.saveSourceSettings(Arrays.asList(shown, hidden, new SourceSettingEntity()), 3);
        restart();

        List<SourceSettingEntity> settings = store.getSourceSettings(3);
        // Only the setting with weight 5 is listed; news-b is still stored, as the lookup by key
        // shows.
        assertEquals(1, settings.size());
        // The listed setting carries its access record, read through the public field.
        assertEquals("k1", settings.get(0).access.app_key);
        SourceSettingEntity byKey = store.getSourceSettingByKey("news-b");
        // A lookup by source key resolves the access through getAccess().
        assertEquals("k2", byKey.getAccess().app_key);

        store.deleteSourceSettings(3);
        // Once the settings are deleted, the list read gives null, not an empty list.
        assertNull(store.getSourceSettings(3));
        assertEquals(0, store.sourceSettingDao.count());
        // Deleting the settings also leaves no access rows.
        assertEquals(0, store.sourceAccessDao.count());
    }

    @Test
    public void favouriteVideoIsStoredOnceAndDeleted() {
        store.saveFavoriteVideo(video("v1", "1"));
        // A second save of the same id v1 still leaves one row, as the count of 2 below shows.
        store.saveFavoriteVideo(video("v1", "1"));
        store.saveFavoriteVideo(video("v2", "2"));
        restart();

        List<VideoEntity> favourites = store.getFavoriteVideos();
        // Only v1, saved with type "1", is returned; v2 of type "2" is stored but is not listed.
        assertEquals(1, favourites.size());
        assertEquals("v1", favourites.get(0).id);
        assertEquals(2, store.videoDao.count());

        // Deleting the only listed video leaves the list empty.
        store.deleteVideo(favourites.get(0));
        assertTrue(store.getFavoriteVideos().isEmpty());
    }

    private static CategoryEntity category(String desc, SourceEntity... sources) {
        CategoryEntity category = new CategoryEntity();
        category.desc = desc;
        // A mutable copy, so the store can read or change the list without touching the varargs
        // array.
        category.detail = new ArrayList<SourceEntity>(Arrays.asList(sources));
        return category;
    }

    private static SourceEntity source(String name) {
        SourceEntity source = new SourceEntity();
        source.source = name;
        // Ids are derived from the name, for example "s3" gets "s3-id".
        source.id = name + "-id";
        return source;
    }

    private static List<String> sourceNames(List<SourceEntity> sources) {
        List<String> names = new ArrayList<String>();
        for (SourceEntity source : sources) {
            names.add(source.source);
        }
        return names;
    }

    private static MessageEntity message(long id, long time) {
        MessageEntity message = new MessageEntity();
        message.m_id = id;
        message.mtime = time;
        message.title = "m" + id;
        // Set to true so the unread flag read back after insertMessages cannot come from the
        // object.
        message.read_flag = true;
        return message;
    }

    private static SourceSettingEntity sourceSetting(String source, int weight, String appKey) {
        SourceSettingEntity setting = new SourceSettingEntity();
        setting.source = source;
        setting.show_weight = weight;
        setting.access = new SourceAccessEntity();
        setting.access.app_key = appKey;
        return setting;
    }

    private static VideoEntity video(String id, String type) {
        VideoEntity video = new VideoEntity();
        video.id = id;
        video.type = type;
        video.title = "title " + id;
        return video;
    }
}
