package com.ly.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ly.qrb.model.news.AdCardEntity;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.model.news.News;
import com.ly.qrb.model.news.NotityNewsListEntity;
import com.ly.qrb.model.report.NewsReadFlagEntity;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.AdCardFullScreenActivity;
import com.ly.qrb.view.activity.costdetail.CostDetailActivity;
import com.ly.qrb.view.activity.NotificationContentActivity;
import com.ly.qrb.view.activity.channel.NewsChannelActivity;
import com.ly.qrb.view.adapter.NewsDetialAdapter;
import com.ly.qrb.view.fragment.TopNewsFragment;
import com.ly.qrb.view.service.KeepLiveService;
import com.ly.qrb.widget.NewsWebview;
import com.ly.qrb.widget.RewardTimerViewReset;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.robinhood.ticker.TickerView;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.network.ApiClient;
import app.network.ApiService;
import app.ui.click.AdInteractionHandler;
import app.util.ConfigStore;
import app.util.ParamUtils;
import localserver.LocalServer;

/**
 * The news tab against the replacement server, from the app's start (launcher, agreement, splash,
 * MainActivity): a channel's feed shows the server's news and loading more adds the next page, with
 * placeholder native ads among the news, an article list's ad clicked through its ad network
 * reporting its own slot's reward type; an article opens and reading it to the end pays the read
 * reward (the "me" header follows) and its ring leads to the income page's coin records, doubled
 * while a double card runs; the timed red packet pays
 * once and then counts down, and its video offer plays and pays; the feed's red packet pays once
 * and then offers the day's task, which opens its channel; the full-screen ad card that comes in
 * 推荐 pays when watched to the end; a new channel order is kept after a restart; a status-bar
 * news item opens and reports its read.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    static final String TOP_NEWS = "com.ly.qrb.view.fragment.TopNewsFragment";
    static final String CHANNEL_NEWS = "com.ly.qrb.view.fragment.ChannelNewsFragment";
    static final String NEWS_DETAIL = "com.ly.qrb.view.activity.NewsDetialTempActivity";
    static final String ME = "com.ly.qrb.view.fragment.MeFragmentRecycle";
    static final String CLOCK = "\\d{1,2}(:\\d{2})+";

    private TaoApplication app;
    private ApiService api;
    private String token;

    @Before
    public void setUp() {
        AppStart.startFresh();
        KeepLiveService.newsQueue.clear();
        KeepLiveService.readConfigure = null;
        TopNewsFragment.timeRewardRunning = false;
        app = (TaoApplication) RuntimeEnvironment.getApplication();
        api = ApiClient.getInstance(app).api;
    }

    @Test
    public void channelFeedShowsServerNewsAndLoadsTheNextPage() throws Exception {
        Activity main = startApp();
        Fragment feed = shownFeed(main);
        List<String> first = eastTitles("refresh", null);
        assertEquals(first, feedTitles(feed));
        assertTrue("no news row shows", AppStart.shownTexts(main).contains(first.get(0)));

        List<String> both = new ArrayList<>(first);
        both.addAll(eastTitles("next", lastKey(feed)));
        call(feed, "loadMore");
        AppStart.idle(Duration.ofSeconds(1));
        assertTrue(both.size() > first.size());
        assertEquals(both, feedTitles(feed));
    }

    @Test
    public void theFeedShowsPlaceholderAdsAmongTheNews() throws Exception {
        Fragment feed = shownFeed(startApp());
        RecyclerView list = feed.getView().findViewById(R.id.mRecyclerView);
        int news = 0;
        int ads = 0;
        // Scrolled down row by row, each row shows a news title or the ad network's placeholder ad.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            if (shows(row, "占位广告")) {
                ads++;
            } else {
                news++;
            }
        }
        // The sources' ad distance is 6: an ad follows the first six news.
        assertTrue(news + " news", news >= 6);
        assertTrue(ads + " ads", ads >= 1);
    }

    @Test
    public void anArticleListsAdClickedThroughItsNetworkReportsItsSlot() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        NewsDetialAdapter list = new NewsDetialAdapter(page, new View(page), false, true);
        News news = new News();
        news.id = "1";
        // Rows: the header, the news, the ad of slot UWP90J.
        list.items.add(news);
        list.items.add("UWP90J");
        NativeAdModel ad = new NativeAdModel();
        ad.setAdModel(new AdModel());
        list.adModels.put(2, ad);
        AtomicInteger adType = new AtomicInteger();
        list.setNewsListener((success, type, platform) -> adType.set(type));
        NewsDetialAdapter.ThreeAdViewHolder row = (NewsDetialAdapter.ThreeAdViewHolder) list.onCreateViewHolder(new FrameLayout(page), NewsDetialAdapter.TYPE_AD);
        row.tvRedPacketHint.setVisibility(View.VISIBLE);
        row.itemView.setTag(2);
        TTNativeAd networkAd = (TTNativeAd) Proxy.newProxyInstance(TTNativeAd.class.getClassLoader(), new Class<?>[]{TTNativeAd.class}, (proxy, method, args) -> null);
        new AdInteractionHandler(list, row).onAdClicked(row.itemView, networkAd);
        assertEquals(17, adType.get());
    }

    @Test
    public void readingAnArticleToTheEndPaysTheReadReward() throws Exception {
        signIn();
        Activity main = startApp();
        // The "me" tab's header shows the coins once that tab has been opened.
        AppStart.jumpToTab(main, "我的");
        AppStart.jumpToTab(main, "头条");
        int coins = serverCoins();
        Activity article = readFirstPlainArticle(main, coins);
        int readCoin = 10;
        assertEquals(coins + readCoin, serverCoins());
        assertEquals(coins + readCoin, app.getCurrentUser().coin);
        TickerView header = (TickerView) get(find(main, ME), "coinTicker");
        assertEquals(String.valueOf(coins + readCoin), header.getText());

        // The ring leads to the reading income, whose button lists the coin records.
        ((RewardTimerViewReset) get(article, "newsRewardContainer")).mCircleProgress.performClick();
        Intent opened = shadowOf(article).getNextStartedActivity();
        while (opened.getComponent() == null) {
            // what the article page started before, outside the app
            opened = shadowOf(article).getNextStartedActivity();
        }
        Activity income = AppStart.startFrom(opened);
        income.findViewById(R.id.btn_read_ds).performClick();
        assertEquals(CostDetailActivity.class.getName(), shadowOf(income).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDoubleCardDoublesTheReadReward() throws Exception {
        signIn();
        // Articles read before this start earned the card (five reads), which runs for minutes.
        for (int i = 0; i < 5; i++) {
            NewsReadFlagEntity read = new NewsReadFlagEntity("earlier-" + i, "", "1", "0", "0", "0");
            assertEquals(0, CashOutTest.await(api.postReadReport("token=" + token + "&data_info=" + ParamUtils.toJson(read))).code);
        }
        Activity main = startApp();
        int coins = serverCoins();
        Activity article = readFirstPlainArticle(main, coins);
        int readCoin = 10;
        assertEquals(coins + 2 * readCoin, serverCoins());
        assertEquals(coins + 2 * readCoin, app.getCurrentUser().coin);
        TextView card = (TextView) get(article, "tvRewardCard");
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(card.getText().toString(), card.getText().toString().contains("x2"));
    }

    @Test
    public void timedRedPacketPaysOnceThenCountsDown() throws Exception {
        signIn();
        Activity main = startApp();
        Fragment topNews = find(main, TOP_NEWS);
        View packet = topNews.getView().findViewById(R.id.ll_time_reward);
        TextView countdown = topNews.getView().findViewById(R.id.tv_time_countdown);
        int coins = serverCoins();

        takeTimedPacket(packet, coins);
        int paid = serverCoins() - coins;
        assertTrue("the packet paid nothing", paid > 0);
        assertEquals(coins + paid, app.getCurrentUser().coin);

        String before = countdown.getText().toString();
        assertTrue(before, before.matches(CLOCK));
        AppStart.idle(Duration.ofSeconds(3));
        String after = countdown.getText().toString();
        assertTrue(after, after.matches(CLOCK) && after.compareTo(before) < 0);

        // While it counts down another tap pays nothing.
        packet.performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals(coins + paid, serverCoins());
    }

    @Test
    public void theTimedRedPacketsVideoPlaysAndPays() throws Exception {
        signIn();
        Activity main = startApp();
        Fragment topNews = find(main, TOP_NEWS);
        takeTimedPacket(topNews.getView().findViewById(R.id.ll_time_reward), serverCoins());
        // Ten seconds into the countdown the server's video offer takes the packet's place.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        View offer = topNews.getView().findViewById(R.id.iv_time_reward_ad);
        assertEquals(View.VISIBLE, offer.getVisibility());
        int coins = serverCoins();

        // The video plays, then the day's red packet offers itself and pays when opened.
        offer.performClick();
        AppStart.idle(Duration.ofSeconds(2));
        Dialog packet = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            packet = dialog.isShowing() && dialog.findViewById(R.id.bgn_index_reward_open) != null ? dialog : packet;
        }
        assertNotNull("no red packet after the video", packet);
        packet.findViewById(R.id.bgn_index_reward_open).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        int activeCoin = 30;
        assertEquals(coins + activeCoin, serverCoins());
    }

    @Test
    public void indexRedPacketPaysOnce() throws Exception {
        signIn();
        Activity main = startApp();
        Fragment feed = shownFeed(main);
        int coins = serverCoins();

        // Pulling the feed down past twice the header's height asks for the day's red packet.
        Dialog packet = pullFarDown(feed);
        packet.findViewById(R.id.bgn_index_reward_open).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        int paid = serverCoins() - coins;
        assertTrue("the red packet paid nothing", paid > 0);
        TextView shown = packet.findViewById(R.id.tv_index_reward_coin);
        assertEquals(String.valueOf(paid), shown.getText().toString());
        packet.findViewById(R.id.bgn_index_reward_confirm).performClick();
        assertFalse(packet.isShowing());

        // The next pull offers the day's task instead: the packet is not there to open again.
        Dialog next = pullFarDown(feed);
        assertEquals(View.GONE, next.findViewById(R.id.ll_reward_close).getVisibility());
        assertEquals(View.VISIBLE, next.findViewById(R.id.ll_reward_task).getVisibility());
        assertEquals(coins + paid, serverCoins());

        // The task is reading news (+50): its 去完成 closes the dialog and leads to the news tab (头条).
        assertEquals("+50", ((TextView) next.findViewById(R.id.tv_index_reward_task_coin)).getText().toString());
        next.findViewById(R.id.bgn_index_reward_task_open).performClick();
        AppStart.idle(Duration.ZERO);
        assertFalse(next.isShowing());
        assertEquals(0, AppStart.currentPage(main));
    }

    @Test
    public void fullScreenAdCardPaysWhenWatchedToTheEnd() throws Exception {
        signIn();
        LocalServer.setAdCardType(3);
        try {
            Activity main = startApp();
            int coins = serverCoins();
            Intent opened = tapFeedCard(main);
            assertEquals(AdCardFullScreenActivity.class.getName(), opened.getComponent().getClassName());
            AdCardFullScreenActivity ad = Robolectric.buildActivity(AdCardFullScreenActivity.class, opened).setup().visible().get();
            // The ad's video plays to its end, then back leaves the page with the card's id.
            AppStart.idle(Duration.ofSeconds(4));
            ad.onBackPressed();
            assertTrue(ad.isFinishing());
            shadowOf(main).receiveResult(opened, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
            AppStart.idle(Duration.ofSeconds(1));
            int reward = 50;
            assertEquals(coins + reward, serverCoins());
            assertEquals(coins + reward, app.getCurrentUser().coin);
        } finally {
            LocalServer.setAdCardType(1);
        }
    }

    @Test
    public void newChannelOrderIsKeptAfterARestart() throws Exception {
        Activity main = startApp();
        List<String> before = chosenChannels();
        NewsChannelActivity sorting = openChannels(main);
        // Dragging the third channel onto the second (the first stays in place).
        sorting.adapter.onItemMove(3, 2);
        sorting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(sorting.isFinishing());
        assertEquals(2, shadowOf(sorting).getResultCode());

        List<String> expected = new ArrayList<>(before);
        expected.add(1, expected.remove(2));
        assertNotEquals(before, expected);
        // A restart reads the order back from the database.
        Activity splash = AppStart.launch();
        AppStart.grantPermissions(splash);
        NewsChannelActivity reopened = openChannels(AppStart.followSplash(splash));
        List<String> shown = new ArrayList<>();
        for (CategoryEntity category : reopened.adapter.getSelectedTags()) {
            shown.add(category.desc);
        }
        assertEquals(expected, shown);
        assertEquals(expected, chosenChannels());
    }

    @Test
    public void notifiedNewsOpensAndReportsItsRead() throws Exception {
        signIn();
        startApp();
        NotityNewsListEntity notified = CashOutTest.await(api.getPermanentNews()).data;
        // The system creates the status-bar service that the main screen started; a tap on its
        // notification opens the head of its news.
        Intent service = shadowOf(app).getNextStartedService();
        while (!KeepLiveService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        KeepLiveService keepLive = Robolectric.buildService(KeepLiveService.class, service).create().get();
        AppStart.idle(Duration.ofSeconds(1));
        shadowOf(keepLive).getLastForegroundNotification().contentIntent.send();
        AppStart.idle(Duration.ZERO);
        NotificationContentActivity page = (NotificationContentActivity) openStarted(NotificationContentActivity.class.getName());
        assertEquals(notified.news_list.get(0).url, shadowOf(page.mWebView).getLastLoadedUrl());

        int coins = serverCoins();
        shadowOf(page.mWebView).getWebViewClient().onPageFinished(page.mWebView, page.url);
        shadowOf(Looper.getMainLooper()).idleFor(notified.read_configure.stay_seconds_max + 1, TimeUnit.SECONDS);
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals(coins + 10, serverCoins());
    }

    /**
     * Opens the first plain article of the shown channel as the user taps its row, opens the
     * excerpt in full and reads on until the server has paid (or 40 rounds have passed).
     */
    private Activity readFirstPlainArticle(Activity main, int coins) throws Exception {
        Fragment feed = shownFeed(main);
        // An article that the feed marked for the double reward first offers it in a pop-up; a
        // plain one is read.
        List<?> shown = (List<?>) get(get(feed, "channelAdapter"), "newsList");
        int position = 0;
        while (!TextUtils.isEmpty(((News) shown.get(position)).ad_key) || ((News) shown.get(position)).isDoubleReward) {
            position++;
        }
        News first = (News) shown.get(position);

        // The row, as the feed binds it, is tapped.
        RecyclerView list = feed.getView().findViewById(R.id.mRecyclerView);
        RecyclerView.Adapter rows = (RecyclerView.Adapter) get(feed, "channelAdapter");
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(position));
        rows.bindViewHolder(row, position);
        row.itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NEWS_DETAIL, opened.getComponent().getClassName());
        Activity article = AppStart.startFrom(opened);
        WebView page = (WebView) get(article, "webView");
        assertEquals(first.article_url, shadowOf(page).getLastLoadedUrl());

        // Each scroll further down and release of the finger runs a round of the reward ring
        // until it is full.
        SignInTest.labelled(article, "展开全文").performClick();
        for (int round = 1; round <= 40 && serverCoins() == coins; round++) {
            ((NewsWebview) page).onScrollChanged(0, round * 400, 0, (round - 1) * 400);
            touch(article);
            shadowOf(Looper.getMainLooper()).idleFor(40, TimeUnit.SECONDS);
            AppStart.idle(Duration.ZERO);
        }
        return article;
    }

    private void takeTimedPacket(View packet, int coins) {
        packet.performClick();
        AppStart.idle(Duration.ofSeconds(2));
        if (serverCoins() == coins) {
            // The first tap only fetched the packet's state; the next one takes it.
            packet.performClick();
            AppStart.idle(Duration.ofSeconds(2));
        }
    }

    /** Drags the feed down by far more than its header and lets go; returns the red packet dialog that the answer shows. */
    private static Dialog pullFarDown(Fragment feed) throws Exception {
        View pull = (View) get(feed, "mPullToRefreshView");
        long now = SystemClock.uptimeMillis();
        pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 0, 0));
        pull.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 2000, 0));
        pull.onTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 2000, 0));
        AppStart.idle(Duration.ofSeconds(1));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.bgn_index_reward_open) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no red packet dialog shows");
    }

    // ----- the app's start and its screens -----

    public static Activity startApp() throws Exception {
        Activity splash = AppStart.launch();
        AppStart.acceptAgreement();
        AppStart.grantPermissions(splash);
        Activity main = AppStart.followSplash(splash);
        AppStart.idle(Duration.ofSeconds(2));
        return main;
    }

    /**
     * Loads more of 推荐 until the server's ad card comes (every third load), scrolls to it and taps
     * its button; returns the screen that the tap started.
     */
    public static Intent tapFeedCard(Activity main) throws Exception {
        Fragment feed = shownFeed(main);
        RecyclerView list = feed.getView().findViewById(R.id.mRecyclerView);
        List<?> rows = (List<?>) get(get(feed, "channelAdapter"), "newsList");
        for (int load = 0; load < 3; load++) {
            for (int position = 0; position < rows.size(); position++) {
                if (((News) rows.get(position)).adObj instanceof AdCardEntity) {
                    list.scrollToPosition(position);
                    shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
                    while (shadowOf(main).getNextStartedActivity() != null) {
                        // screens the start's popups asked for are passed over
                    }
                    list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_adcard_go).performClick();
                    AppStart.idle(Duration.ZERO);
                    return shadowOf(main).getNextStartedActivity();
                }
            }
            call(feed, "loadMore");
            AppStart.idle(Duration.ofSeconds(1));
        }
        throw new AssertionError("no ad card in the feed");
    }

    /** Whether the view, or one inside it, shows the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void signIn() {
        DataEntity login = CashOutTest.await(api.loginAsTourist()).data;
        token = login.token;
        app.saveUserInfo(login.user_info, login.token);
    }

    /** Taps the news tab's channel button and starts the channel page that it opens. */
    private static NewsChannelActivity openChannels(Activity main) throws Exception {
        find(main, TOP_NEWS).getView().findViewById(R.id.img_channel_more).performClick();
        AppStart.idle(Duration.ZERO);
        return (NewsChannelActivity) openStarted(NewsChannelActivity.class.getName());
    }

    /** Starts the screen of that name that the app has started (passing over the others), as the system does. */
    private static Activity openStarted(String screen) throws Exception {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(screen + " was not started", intent);
        } while (intent.getComponent() == null || !screen.equals(intent.getComponent().getClassName()));
        return AppStart.startFrom(intent);
    }

    private List<String> chosenChannels() {
        List<String> names = new ArrayList<>();
        for (CategoryEntity category : ConfigStore.getInstance(app).loadCategoriesOfKindOne(1)) {
            names.add(category.desc);
        }
        return names;
    }

    private static Fragment find(Activity activity, String className) {
        Fragment found = find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), className);
        assertNotNull(className + " is not shown", found);
        return found;
    }

    private static Fragment find(List<Fragment> fragments, String className) {
        for (Fragment fragment : fragments) {
            if (fragment.getClass().getName().equals(className) && fragment.isVisible()
                    && (fragment.getUserVisibleHint() || fragment.getParentFragment() == null)) {
                return fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager().getFragments(), className);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The channel page shown in the news tab (the first channel, 推荐). */
    private static Fragment shownFeed(Activity main) throws Exception {
        Fragment topNews = find(main, TOP_NEWS);
        Object pager = get(topNews, "channelAdapter");
        return (Fragment) call(pager, "getCurrentFragment");
    }

    private static List<?> feedNews(Fragment feed) throws Exception {
        List<News> news = new ArrayList<>();
        for (Object item : (List<?>) get(get(feed, "channelAdapter"), "newsList")) {
            if (item instanceof News && (((News) item).ad_key == null || ((News) item).ad_key.isEmpty())) {
                news.add((News) item);
            }
        }
        return news;
    }

    private static List<String> feedTitles(Fragment feed) throws Exception {
        List<String> titles = new ArrayList<>();
        for (Object news : feedNews(feed)) {
            titles.add(((News) news).title);
        }
        return titles;
    }

    private static String lastKey(Fragment feed) throws Exception {
        List<?> news = feedNews(feed);
        return ((News) news.get(news.size() - 1)).east_startkey;
    }

    /** The titles of one page of the recommended channel, read from the server as the feed's source reads it. */
    private static List<String> eastTitles(String method, String startKey) throws Exception {
        String url = LocalServer.baseUrl() + "/src/east/jsonnew/" + method + "?type=toutiao&qid=local"
                + (startKey == null ? "" : "&num=20&startkey=" + startKey);
        List<String> titles = new ArrayList<>();
        for (JsonElement row : JsonParser.parseString(fetch(url)).getAsJsonObject().getAsJsonArray("data")) {
            titles.add(((JsonObject) row).get("topic").getAsString());
        }
        return titles;
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    private int serverCoins() {
        return CashOutTest.await(api.getUserMoneyInfo("token=" + token)).data.coin;
    }

    private static void touch(Activity activity) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    // ----- reflection on the classes that are reached by name -----

    private static Object get(Object target, String name) throws Exception {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object call(Object target, String name) throws Exception {
        Method method = target.getClass().getMethod(name);
        return method.invoke(target);
    }
}
