/*
 * Drives the search SDK end to end against the local server. setUp clears the SDK's static
 * database, settings, timer flag and listeners, runs init, and waits until settings and stored
 * keywords exist. The tests check three things: the intent started by the search screen, hot words
 * read back by type along with a refetch that keeps the stored count, and a signed-in read through
 * to its reward and the later listener call. Work finishes on server threads, so await polls the
 * main looper against a real-time deadline instead of checking once.
 */
package com.sdk.searchsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.sdk.searchsdk.entity.KeyWordEntity;
import com.sdk.searchsdk.utils.KeywordDao;
import com.sdk.searchsdk.utils.SearchDbHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import localserver.SearchSdkApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The search SDK against the replacement server (stubs/localserver/SearchSdkApi): set up by
 * DKSearch.init as the app's start does, searched through SearchActivity, rewarded through
 * SearchResultActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSdkTest {

    private Application app;
    private String server;

    @Before
    public void setUp() {
        server = LocalServer.start();
        app = RuntimeEnvironment.getApplication();
        // The SDK keeps its database and timer in statics; each test gets a fresh app folder.
        KeywordDao.instance = null;
        SearchDbHelper.instance = null;
        DKSearch.setting = null;
        DKSearch.timerPosted = false;
        DKSearch.rewardListeners.clear();
        DKSearch.init(app, "qrb_search");
        // init finishes in the background, so setUp goes on only once settings have arrived and at
        // least one keyword is stored; otherwise await fails after 10 s.
        await(() -> DKSearch.getSetting() != null && KeywordDao.getInstance(app).countKeywords() > 0);
    }

    @Test
    public void searchForAWordOpensTheServersResults() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

        // Text of spaces only is treated as empty: it shows the prompt toast and starts no
        // activity.
        activity.searchInput.setText("   ");
        activity.searchButton.performClick();
        assertEquals("请输入关键文字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.searchInput.setText("天气");
        activity.searchButton.performClick();
        // The result screen can start after a background lookup, so the test waits for it rather
        // than reading the next started activity once.
        Intent result = awaitStarted(activity);
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("天气", result.getStringExtra("WORDS"));
        assertTrue(result.getBooleanExtra("HAS_REWARD", false));
        String url = result.getStringExtra("REQUEST_URL");
        assertEquals(server + "/searchsdk/s?q=天气", url);

        // The intent's URL keeps the word unencoded, so it is encoded here to make a valid HTTP
        // request.
        String page = fetch(server + "/searchsdk/s?q=" + URLEncoder.encode("天气", "UTF-8"));
        assertTrue(page, page.contains("今日天气：晴转多云") && page.contains("一周天气预报"));
        assertTrue(page, !page.contains("跑步入门指南"));

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        assertEquals(url, shadowOf(results.webView).getLastLoadedUrl());
    }

    @Test
    public void hotWordsAreStoredAndReadBackByType() {
        List<KeyWordEntity> hot = new ArrayList<>();
        // Asks for type 1 words, up to the app's hot-word count; hot::addAll is the callback, and
        // await polls until it has filled the list.
        DKSearch.requestRewardRange(app, 1, DKSearch.getAppHotWordsCount(), hot::addAll);
        await(() -> !hot.isEmpty());
        List<String> texts = new ArrayList<>();
        for (KeyWordEntity word : hot) {
            texts.add(word.text);
        }
        // Both lists are sorted, so the comparison does not depend on the order in which the
        // server or database returns the words.
        texts.sort(null);
        List<String> expected = new ArrayList<>(java.util.Arrays.asList("今日天气", "健康饮食", "家常菜做法", "跑步入门", "旅游攻略", "手机省电"));
        expected.sort(null);
        assertEquals(expected, texts);

        // A typed search word is found in the stored search words (type 2) and opens its own page.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.searchInput.setText("天气预报");
        activity.searchButton.performClick();
        Intent result = awaitStarted(activity);
        // Here the URL is the stored word's page by id, not the /s?q= query form from the first
        // test.
        assertEquals(server + "/searchsdk/page?id=1", result.getStringExtra("REQUEST_URL"));
        assertEquals("天气预报", result.getStringExtra("WORDS"));

        // A second fetch replaces the words of each type instead of adding to them.
        int stored = KeywordDao.getInstance(app).countKeywords();
        SearchApi.getInstance().fetchHotWords(app, "app");
        // Nothing signals when the refetch ends, so await serves as a plain 1.5 s wait that keeps
        // idling the main looper.
        long until = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > until);
        assertEquals(stored, KeywordDao.getInstance(app).countKeywords());
    }

    @Test
    public void readingAResultEarnsTheSearchReward() {
        // Signing in to the app hands the user to the SDK; signed out, there is no reward.
        assertTrue(!DKSearch.isRewardAvailable(app));
        com.ly.qrb.model.user.UserEntity user = new com.ly.qrb.model.user.UserEntity();
        user.user_id = "search_user_1";
        ((com.ly.qrb.view.TaoApplication) app).saveUserInfo(user, "search_token_1");
        // Waits until the SDK reports 5 under REWARD_COUNT and a reward is available; one reward
        // later the server's count for this user should be 4.
        await(() -> DKSearch.getRewardCount(app, "REWARD_COUNT") == 5 && DKSearch.isRewardAvailable(app));
        AtomicInteger rewardCounts = new AtomicInteger();
        DKSearch.addRewardListener(rewardCounts::incrementAndGet);

        String url = server + "/searchsdk/s?q=天气";
        Intent intent = new Intent(app, SearchResultActivity.class)
                .putExtra("REQUEST_URL", url).putExtra("HAS_REWARD", true).putExtra("WORDS", "天气")
                .putExtra("PALTFORM", "local").putExtra("PKEY", "local_key").putExtra("ATTRIBUTE", 7);
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        WebView webView = activity.webView;

        // The user taps a result link: the page's hook reports the click, the next page loads.
        String next = server + "/searchsdk/page?id=0&q=天气";
        // The bridge call comes before the navigation callbacks, in the order a tap in the page
        // produces them.
        activity.new ImageClickBridge().clickurl("a");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, next);
        // Level 2 is the first result page plus the one followed link.
        assertEquals(2, activity.pageLevel);
        // Another result screen opened and closed meanwhile leaves this one's reading time running.
        Robolectric.buildActivity(SearchResultActivity.class, intent).setup().destroy();

        // Reading time runs out (3 to 5 s): the read is reported and the reward fetched and shown.
        for (int i = 0; i < 6; i++) {
            // Six one-second steps pass the longest reading time of 5 s, and idling in steps lets
            // posts made along the way run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        await(() -> SearchSdkApi.rewardsLeft("search_user_1") == 4 && rewardToast() != null
                && rewardToast().equals("搜索奖励 +10 金币"));
        // Exactly one report of each kind shows that the second screen, opened and destroyed, sent
        // none.
        assertEquals(1, SearchSdkApi.reports("streport"));
        assertEquals(1, SearchSdkApi.reports("etreport"));

        // The SDK's hourly count-down (60 s from the server here) then tells its reward listeners.
        assertEquals(0, rewardCounts.get());
        // Sixty-one seconds is one more than the 60 s count-down, so it ends inside the loop.
        for (int i = 0; i < 61; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(1, rewardCounts.get());
    }

    private static String rewardToast() {
        // Returns null when there is no toast or its view is not a TextView.
        if (ShadowToast.getLatestToast() == null || !(ShadowToast.getLatestToast().getView() instanceof TextView)) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static Intent awaitStarted(SearchActivity activity) {
        Intent[] started = new Intent[1];
        // The array holds the intent because a lambda can only capture effectively final locals;
        // the first non-null intent ends the wait.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check lets main-thread posts made from server threads run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String fetch(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 so the Chinese text matches the expected strings.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
