/*
 * Each test starts LocalServer and clears the ConfigStore, SourceSelector and NewsLoader
 * singletons. load saves a single source setting for a load type, asks NewsLoader for the first
 * page of one channel and pumps the main looper until the listener answers. The titles it returns
 * are compared, sorted, with those that LocalServer's content.json lists for the matching
 * category.
 */
package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ly.qrb.model.initsetting.SourceAccessEntity;
import com.ly.qrb.model.initsetting.SourceSettingEntity;
import com.ly.qrb.model.news.News;
import com.ly.qrb.model.news.SourceEntity;
import com.ly.qrb.model.newssource.NewsRequestEntity;
import com.ly.qrb.model.videos.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.manager.listener.ListLoadListener;
import app.news.source.BaiduNewsAdapter;
import app.util.ConfigStore;
import localserver.LocalServer;

/**
 * Every news and video source that the source settings can pick asks the replacement server in its
 * own request form and reads its own answer format into the channel's items: NewsLoader, with the
 * settings holding that one source, answers the server's items of the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsSourcesTest {

    private Context context;
    /**
     * Counts onError calls from load; JUnit builds a new instance per test, so each test starts at
     * zero.
     */
    private int errors;

    @Before
    public void setUp() {
        LocalServer.start();
        context = RuntimeEnvironment.getApplication();
        // A new application and database for this test: the process-wide stores start again.
        ConfigStore.instance = null;
        SourceSelector.instance = null;
        NewsLoader.instance = null;
    }

    @Test
    public void everySourceReadsTheChannelInItsOwnFormat() {
        // Load type 0 is news; each of these sources is asked for channel key "caijing" and must
        // answer the server's items of that category.
        String[] newsSources = {"dftoutiao", "jrtoutiao", "uc", "fanwen", "zaker", "huanqiu"};
        for (String source : newsSources) {
            assertEquals(source, serverTitles("news", "财经"), titles(load(source, 0, "caijing")));
        }
        // baidu names a channel by the category's number.
        assertEquals("baidu_news", serverTitles("news", "财经"), titles(load("baidu_news", 0, "3")));

        // Load type 2 is video; fanwen appears in both lists, once per load type.
        assertEquals("haotu", serverTitles("videos", "美食"), titles(load("haotu", 2, "meishi")));
        assertEquals("fanwen video", serverTitles("videos", "美食"), titles(load("fanwen", 2, "meishi")));
        assertEquals("baidu_video", serverTitles("videos", "美食"), titles(load("baidu_video", 2, "22")));
    }

    @Test
    public void aSourceWithNoReaderAnswersAnError() {
        // The settings may name 360kan, which no reader serves: the list is told, not left waiting.
        assertTrue(load("360kan", 0, "caijing").isEmpty());
        // Exactly one error: the load reports through onError once and adds no items.
        assertEquals(1, errors);
    }

    @Test
    public void aBaiduArticleWithoutPicturesKeepsTheRestOfItsPage() {
        // Two items in the map form parseNews reads, a type and a JSON string under data, the
        // first with no images field.
        List<Map<String, Object>> items = new ArrayList<>();
        for (String data : new String[]{"{\"id\":\"1\",\"title\":\"无图\"}",
                "{\"id\":\"2\",\"title\":\"有图\",\"images\":[\"http://127.0.0.1/1.png\"]}"}) {
            Map<String, Object> item = new HashMap<>();
            item.put("type", "news");
            item.put("data", data);
            items.add(item);
        }
        // A blank request entity is enough here; both items must come back, in input order.
        List<News> news = new BaiduNewsAdapter(context).parseNews(items, new NewsRequestEntity());
        assertEquals(2, news.size());
        // 0 small images for the item without images, and one cover for the item with one picture
        // URL.
        assertEquals(0, news.get(0).small_img_count);
        assertEquals(1, news.get(1).cover_image_list.size());
    }

    /** The first page of the channel key, with the settings of this load type holding only this source. */
    private List<Object> load(String source, int loadType, String channel) {
        SourceSettingEntity setting = new SourceSettingEntity(null, loadType, source, null, 100, 0, 1, 1, 0, 6);
        // Every access field is filled so that whichever ones a source's request reads are
        // present.
        setting.access = new SourceAccessEntity();
        setting.access.qid = "local";
        setting.access.partner = "local";
        setting.access.secure_key = "local";
        setting.access.token = "local";
        setting.access.sign = "local";
        setting.access.app_name = "local";
        setting.access.url_extends = "";
        setting.access.appsid = "local";
        setting.access.bd_token = "local";
        setting.access.access_key = "local";
        setting.access.access_token = "local";
        setting.access.zaker_sign = "local";
        setting.access.app_key = "local";
        // Deleting before saving leaves this one setting as the only one for the load type.
        ConfigStore.getInstance(context).deleteSourceSettings(loadType);
        ConfigStore.getInstance(context).saveSourceSettings(Collections.singletonList(setting), loadType);
        // The selector's cache is cleared so it reads the settings just saved rather than those of
        // an earlier load.
        SourceSelector.getInstance().settingsCache.clear();
        // fanwenOnly is static, so it is set again before every load.
        NewsLoader.fanwenOnly = false;

        List<SourceEntity> sources = new ArrayList<>();
        // One source entry binds the source name to the channel key under test.
        sources.add(new SourceEntity(1L, 3L, source, channel));
        Map<String, String> params = new HashMap<>();
        params.put("min_behot_time", "0");
        params.put("max_behot_time", "0");
        params.put("isRefresh", "0");
        params.put("pageNo", "1");
        final List<Object> answer = new ArrayList<>();
        // A one-element array, since the anonymous listener may only capture effectively final
        // locals.
        final boolean[] done = {false};
        NewsLoader.getInstance(context).loadNews(sources, params, loadType, new ListLoadListener() {
            @Override
            public void onNewsResult(List<Object> items, boolean hasMore, int total) {
                answer.addAll(items);
                done[0] = true;
            }

            @Override
            public void onError(String message) {
                errors++;
                done[0] = true;
            }
        });
        // Polls for at most ten seconds: idling the main looper runs callbacks posted to it, and
        // the short sleep lets work on other threads advance; on timeout the empty answer fails
        // the title comparison.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of losing it.
                Thread.currentThread().interrupt();
            }
        }
        return answer;
    }

    private static List<String> titles(List<Object> items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            // Only Video and News are expected; any other item type fails the cast.
            titles.add(item instanceof Video ? ((Video) item).title : ((News) item).title);
        }
        // Sorted so that the comparison ignores the order in which items arrive.
        Collections.sort(titles);
        return titles;
    }

    /** The titles of one category in the server's data. */
    private static List<String> serverTitles(String kind, String category) {
        // The path is relative to LocalServer's package, and a missing resource fails at
        // assertNotNull.
        InputStream in = LocalServer.class.getResourceAsStream("data/content.json");
        assertNotNull(in);
        JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        List<String> titles = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(kind)) {
            if (category.equals(item.getAsJsonObject().get("category").getAsString())) {
                titles.add(item.getAsJsonObject().get("title").getAsString());
            }
        }
        Collections.sort(titles);
        return titles;
    }
}
