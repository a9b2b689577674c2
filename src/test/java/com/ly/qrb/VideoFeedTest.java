/*
 * Robolectric tests that start the app through its splash screen against the local server and
 * drive the video tab, the channel page, the collection and the me tab. Each test first resets the
 * app with AppStart.startFresh, and the server's small-video group is set to 0 before each test
 * and back to 1 after it. Expectations come from the server: from the raw fanwen feed read by
 * servedIds, or from ApiService calls made before the screens open. Screens are started by taking
 * the intent the previous screen started and passing it to AppStart.startFrom. Results are handed
 * back with receiveResult. drawFrame draws one frame to start view animations.
 */
package com.ly.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ly.qrb.model.BannerEntity;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.model.videos.Video;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.VideoDetialActivity;
import com.ly.qrb.view.activity.manage.VideoManageChannelActivity;
import com.ly.qrb.view.activity.my.CollectionActivity;
import com.ly.qrb.view.activity.smallvideo.SmallVideoDetailActivity;
import com.ly.qrb.view.adapter.ListUpdatesTest;
import com.ly.qrb.view.fragment.MeFragmentRecycle;
import com.ly.qrb.view.fragment.my.SmallCollectionFragment;
import com.ly.qrb.view.fragment.video.ChannelVideoFragment;
import com.ly.qrb.view.fragment.video.VideosFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.ConfigStore;
import localserver.LocalServer;

/**
 * The video channels against the replacement server, from the app's start: outside the
 * small-video groups the video tab shows the channels, whose feed lists the server's videos, again
 * after a pull, and a tapped video opens its video page, which plays it; a channel taken out on the
 * channel page stays out;
 * a collected small video opens from the collection on its detail page, which plays it; the me tab
 * shows the server's banners.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {

    @Before
    public void setUp() {
        AppStart.startFresh();
        // Group 0 puts the app outside the small-video groups, so the video tab builds
        // VideosFragment with its channels, which the first test checks.
        LocalServer.setSmallVideoGroup(0);
    }

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed, so the server is not left in group 0.
        LocalServer.setSmallVideoGroup(1);
    }

    @Test
    public void theChannelFeedListsTheServersVideosAndOneOpensItsVideoPage() throws Exception {
        Activity main = startApp();
        AppStart.jumpToTab(main, "视频");
        Fragment tab = MainActivity.getPagerAdapter((MainActivity) main).getCurrentFragment();
        assertTrue("outside the small-video groups the tab shows the channels", tab instanceof VideosFragment);
        // The feed is the fragment of the channel the channel pager shows first, and its rows are
        // checked against the tuijian feed below.
        ChannelVideoFragment feed = ((VideosFragment) tab).channelAdapter.getCurrentFragment();
        // Gives the feed two seconds of looper time to load its first page from the server.
        AppStart.idle(Duration.ofSeconds(2));

        List<Integer> rows = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        // The adapter's items can hold objects other than Video. Only Video items are kept, with
        // their adapter positions in rows and their ids in shown, so positions stay valid for
        // binding later.
        List<Object> items = feed.videoAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Video) {
                rows.add(i);
                shown.add(((Video) items.get(i)).videoId);
            }
        }
        // Reads the same first page straight from the server. The equality below therefore checks
        // both the ids and their order.
        List<String> served = servedIds("tuijian");
        assertFalse(served.isEmpty());
        assertEquals(served, shown);
        // One frame is drawn and the looper idled before the shown texts are read.
        drawFrame(main);
        assertTrue("no video row shows", AppStart.shownTexts(main).contains(((Video) items.get(rows.get(0))).title));

        // A pull reloads the feed: its rows are taken out and the page's put in again.
        int shownRows = feed.videoAdapter.getItemCount();
        // Attached before the refresh, so assertKept checks only the updates that the refresh
        // announces to the adapter.
        ListUpdatesTest.Rows announced = new ListUpdatesTest.Rows(feed.videoAdapter);
        // Calls the pull view's refresh listener directly instead of sending a drag gesture.
        feed.mPullToRefreshView.listener.onRefresh();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals(shownRows, feed.videoAdapter.getItemCount());
        announced.assertKept();

        // The second video's row, as the feed binds it, is tapped.
        Video second = (Video) items.get(rows.get(1));
        // A fresh holder is created and bound at the second video's adapter position. This way the
        // row exists even when the RecyclerView has not laid it out. The raw Adapter type lets the
        // typed createViewHolder and bindViewHolder take a plain ViewHolder.
        RecyclerView.Adapter adapter = feed.videoAdapter;
        RecyclerView.ViewHolder row = adapter.createViewHolder(feed.mRecyclerView, adapter.getItemViewType(rows.get(1)));
        adapter.bindViewHolder(row, rows.get(1));
        row.itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetialActivity.class.getName(), opened.getComponent().getClassName());
        VideoDetialActivity page = (VideoDetialActivity) AppStart.startFrom(opened);
        // The video page must hand the tapped video's own url to its player, and that url must
        // point at the local server.
        assertEquals(second.url, page.playerView.jzDataSource.getCurrentUrl());
        assertTrue(second.url.startsWith(LocalServer.baseUrl()));
    }

    @Test
    public void theChannelPageKeepsTheChosenChannelsAndTheirOrder() throws Exception {
        Activity main = startApp();
        // Screens the manifest does not name fail to start, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppStart.jumpToTab(main, "视频");
        VideosFragment tab = (VideosFragment) MainActivity.getPagerAdapter((MainActivity) main).getCurrentFragment();
        tab.imgVideoMore.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoManageChannelActivity.class.getName(), opened.getComponent().getClassName());
        VideoManageChannelActivity page = (VideoManageChannelActivity) AppStart.startFrom(opened);

        // The second chosen channel is tapped: it slides over to the other channels.
        String dropped = page.userAdapter.getItem(1).desc;
        assertTrue(descs(tab.channelAdapter.categories).contains(dropped));
        GridView chosen = page.mUserGv;
        chosen.performItemClick(chosen.getChildAt(1), 1, 1);
        // The move to the other grid runs as a view animation, so a short idle and a drawn frame
        // are needed before the adapters are read.
        AppStart.idle(Duration.ofMillis(100));
        drawFrame(page);
        assertFalse(descs(page.userAdapter.getCategories()).contains(dropped));
        assertTrue(descs(page.otherAdapter.getCategories()).contains(dropped));

        // The last chosen channel is held and dropped on the second place.
        int last = page.userAdapter.getCount() - 1;
        List<String> order = descs(page.userAdapter.getCategories());
        order.add(1, order.remove(last));
        long now = SystemClock.uptimeMillis();
        View from = chosen.getChildAt(last);
        View to = chosen.getChildAt(1);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. The
        // positions are 5 pixels inside each child, relative to the grid, because child left and
        // top are relative to their parent.
        chosen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from.getLeft() + 5, from.getTop() + 5, 0));
        // The one-second pause between down and up, with the up event stamped 1000 ms later, makes
        // the press a long press. No move events are sent between the two.
        AppStart.idle(Duration.ofSeconds(1));
        chosen.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, to.getLeft() + 5, to.getTop() + 5, 0));
        drawFrame(page);
        assertEquals(order, descs(page.userAdapter.getCategories()));

        // Back saves the choice and its order and hands them to the video tab, which reads the channels again.
        page.btnBack.performClick();
        // Passes the original request intent, with the page's result code and data, back to the
        // main screen as the system would.
        shadowOf(main).receiveResult(opened, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppStart.idle(Duration.ZERO);
        assertEquals(order, descs(tab.channelAdapter.categories));
        // After back, store list 1 must hold the new chosen order and store list 0 must hold the
        // dropped channel.
        assertEquals(order, descs(ConfigStore.getInstance(main).loadCategoriesOfKindTwo(1)));
        assertTrue(descs(ConfigStore.getInstance(main).loadCategoriesOfKindTwo(0)).contains(dropped));
    }

    @Test
    public void aCollectedSmallVideoOpensFromTheCollectionAndPlays() throws Exception {
        ApiService api = ApiClient.getInstance(RuntimeEnvironment.getApplication()).api;
        DataEntity login = CashOutTest.await(api.loginAsTourist()).data;
        ((TaoApplication) RuntimeEnvironment.getApplication()).saveUserInfo(login.user_info, login.token);
        // One map serves both calls. After vid is added, addCollection receives token, sign, type
        // and vid together.
        Map<String, String> query = new HashMap<>();
        query.put("token", login.token);
        query.put("sign", "qrb");
        query.put("type", "1");
        // The third video of the list is collected, and the collection must list it alone.
        VideoEntity collected = CashOutTest.await(api.getVideoList(query)).data.get(2);
        query.put("vid", collected.id);
        assertEquals(0, CashOutTest.await(api.addCollection(query)).code);

        Activity main = startApp();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppStart.jumpToTab(main, "我的");
        MeFragmentRecycle me = fragmentOf(main, MeFragmentRecycle.class);
        // Scrolls the me list to its last item so that the 我的收藏 row is bound and laid out.
        // clickText only walks child views that exist.
        me.mRecyclerView.scrollToPosition(me.mRecyclerView.getAdapter().getItemCount() - 1);
        AppStart.idle(Duration.ZERO);
        clickText(me.getView(), "我的收藏");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), next.getComponent().getClassName());
        Activity collection = AppStart.startFrom(next);

        RecyclerView grid = fragmentOf(collection, SmallCollectionFragment.class).mRecyclerView;
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        next = shadowOf(collection).getNextStartedActivity();
        assertEquals(SmallVideoDetailActivity.class.getName(), next.getComponent().getClassName());
        // On Wi-Fi the page plays at once (on mobile data it asks first).
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppStart.startFrom(next);

        Jzvd player = JzvdMgr.getCurrentJzvd();
        assertEquals(collected.getUrl(), String.valueOf(player.jzDataSource.getCurrentUrl()));
        // Either state counts as started, since preparing may not have reached playing yet.
        assertTrue("the player did not start", player.currentState == Jzvd.CURRENT_STATE_PREPARING
                || player.currentState == Jzvd.CURRENT_STATE_PLAYING);

        // Cleared by 删除全部 and its confirmation, the collection lists nothing and offers no clearing.
        SmallCollectionFragment saved = fragmentOf(collection, SmallCollectionFragment.class);
        Thread.sleep(1100);
        saved.tvCollectionDeleteAll.performClick();
        // The confirm button lives on the dialog that 删除全部 opens, found through the latest shown
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tv_confirm).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        assertEquals(0, grid.getAdapter().getItemCount());
        assertFalse(saved.tvCollectionDeleteAll.isEnabled());
    }

    @Test
    public void theMeTabShowsTheServersBanners() throws Exception {
        ApiService api = ApiClient.getInstance(RuntimeEnvironment.getApplication()).api;
        List<BannerEntity> served = CashOutTest.await(api.getWalletBanners()).data.focus_list;
        // At least two banners are needed so that the dot count below has something to
        // distinguish.
        assertTrue(served.size() > 1);
        Activity main = startApp();
        AppStart.jumpToTab(main, "我的");
        MeFragmentRecycle me = fragmentOf(main, MeFragmentRecycle.class);
        assertEquals(View.VISIBLE, me.bannerView.getVisibility());
        assertEquals(me.bannerAdapter, me.bannerPager.getAdapter());
        assertEquals("one dot a banner", served.size(), me.pointGroup.getChildCount());
    }

    private static Activity startApp() throws Exception {
        Activity splash = AppStart.launch();
        AppStart.acceptAgreement();
        AppStart.grantPermissions(splash);
        return AppStart.followSplash(splash);
    }

    /** Draws one frame of the screen, as the display does: view animations start on it. */
    private static void drawFrame(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so each side is at least 1 for a
        // window that has not been laid out yet.
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        AppStart.idle(Duration.ZERO);
    }

    private static List<String> descs(List<CategoryEntity> categories) {
        List<String> names = new ArrayList<>();
        for (CategoryEntity category : categories) {
            names.add(category.desc);
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragmentOf(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new IllegalStateException("no " + type.getSimpleName() + " on " + activity);
    }

    /** Taps the text view that shows this text. */
    private static void clickText(View view, String text) {
        if (!clicked(view, text)) {
            throw new IllegalStateException("no " + text + " shows");
        }
        AppStart.idle(Duration.ZERO);
    }

    /**
     * Depth first over the tree. performClick returns true only when a click listener ran, so a
     * matching text without a listener lets the search go on to later views.
     */
    private static boolean clicked(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clicked(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The ids of the first page of the channel, as the fanwen video source serves it. */
    private static List<String> servedIds(String channel) throws Exception {
        // Asks for page 1 with limit 20, which is meant to match the first page the feed loads.
        String url = LocalServer.baseUrl() + "/src/fw/data/video?channel=" + channel + "&page=1&limit=20";
        List<String> ids = new ArrayList<>();
        // The "\\A" delimiter makes next() return the whole body as one token. An empty body makes
        // next() throw NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // Expects a top-level object whose data array holds rows with a string id.
            for (JsonElement row : JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject().getAsJsonArray("data")) {
                ids.add(row.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids;
    }
}
