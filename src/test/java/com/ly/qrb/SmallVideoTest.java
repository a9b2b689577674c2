package com.ly.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.RewardEntity;
import com.ly.qrb.model.report.NewsReadFlagEntity;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoListFragment;
import com.ly.qrb.widget.SmallVideoJzvdStd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.ParamUtils;
import localserver.LocalServer;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

/**
 * The small videos against the replacement server, from the app's start (launcher, agreement,
 * splash, MainActivity, then the video tab): the tab lists the server's videos, in the full-screen
 * player (group 1) and in the grid (group 2), where a placeholder native ad shows among them; a
 * video the server cannot find makes way for the next one; a video that plays runs the reward
 * ring, which pays coins, and while a double card runs its reward shows the card counting down;
 * once the day's rewards are used up the ring stays off on the next video; a like asks for a
 * sign-in first and, once signed in, the video is liked and in the collection.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoTest {

    private TaoApplication app;
    private ApiService api;
    private String token;

    @Before
    public void setUp() {
        AppStart.startFresh();
        app = (TaoApplication) RuntimeEnvironment.getApplication();
        api = ApiClient.getInstance(app).api;
    }

    @After
    public void tearDown() {
        LocalServer.setSmallVideoGroup(1);
    }

    @Test
    public void videoTabListsTheServersVideos() throws Exception {
        SmallVideoFragment tab = (SmallVideoFragment) openVideoTab(startApp());
        List<String> shown = new ArrayList<>();
        for (VideoEntity video : tab.adapter.getItems()) {
            shown.add(video.id);
        }
        List<String> served = servedIds();
        assertFalse(served.isEmpty());
        assertEquals(served, shown);
    }

    @Test
    public void aVideoTheServerCannotFindMakesWayForTheNextOne() throws Exception {
        SmallVideoFragment tab = (SmallVideoFragment) openVideoTab(startApp());
        List<String> served = servedIds();
        // The player's own report when its video's address answers 404.
        player(tab, 0).onError(1, 404);
        AppStart.idle(Duration.ofSeconds(1));
        List<String> shown = new ArrayList<>();
        for (VideoEntity video : tab.adapter.getItems()) {
            shown.add(video.id);
        }
        assertEquals(served.subList(1, served.size()), shown);
    }

    @Test
    public void theGridGroupsVideoTabListsTheServersVideosWithAnAd() throws Exception {
        LocalServer.setSmallVideoGroup(2);
        Fragment tab = openVideoTab(startApp());
        assertTrue("group 2 shows the grid", tab instanceof SmallVideoListFragment);
        List<String> shown = new ArrayList<>();
        for (VideoEntity video : ((SmallVideoListFragment) tab).adapter.getItems()) {
            if (video.ad_key == 0) {
                shown.add(video.id);
            }
        }
        assertEquals(servedIds(), shown);

        // Scrolled through, the grid shows the ad network's placeholder ad among the videos.
        RecyclerView grid = ((SmallVideoListFragment) tab).mRecyclerView;
        int ads = 0;
        for (int position = 0; position < grid.getAdapter().getItemCount(); position++) {
            grid.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(position);
            ads += cell != null && NewsTabTest.shows(cell.itemView, "占位广告") ? 1 : 0;
        }
        assertTrue("no ad in the grid", ads > 0);
    }

    @Test
    public void aPlayingVideoRunsTheRewardRingThatPaysCoins() throws Exception {
        signIn();
        SmallVideoFragment tab = (SmallVideoFragment) openVideoTab(startApp());
        int coins = serverCoins();

        // The player's own state change when its video starts.
        player(tab, 0).onStatePlaying();
        runRingUntil(() -> serverCoins() != coins);
        int paid = serverCoins() - coins;
        assertTrue("the ring paid nothing", paid > 0);
        assertEquals(coins + paid, app.getCurrentUser().coin);
    }

    @Test
    public void aRewardWhileADoubleCardRunsShowsTheCardCountingDown() throws Exception {
        signIn();
        // Articles read before this start earned the double card (five reads), which runs for
        // minutes.
        for (int i = 0; i < 5; i++) {
            NewsReadFlagEntity read = new NewsReadFlagEntity("earlier-" + i, "", "1", "0", "0", "0");
            assertEquals(0, await(api.postReadReport("token=" + token + "&data_info=" + ParamUtils.toJson(read))).code);
        }
        SmallVideoFragment tab = (SmallVideoFragment) openVideoTab(startApp());
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        int coins = serverCoins();

        player(tab, 0).onStatePlaying();
        runRingUntil(() -> serverCoins() != coins);
        Dialog card = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !before.contains(dialog) && dialog.findViewById(R.id.tv_card_time) != null) {
                card = dialog;
            }
        }
        assertNotNull("no double card shown", card);
        TextView time = card.findViewById(R.id.tv_card_time);
        String shown = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertNotEquals(shown, time.getText().toString());
    }

    @Test
    public void onceTheDaysRewardsAreUsedUpTheRingStaysOffOnTheNextVideo() throws Exception {
        signIn();
        // The day's video rewards were all taken on other videos.
        for (int i = 0; ; i++) {
            NewsReadFlagEntity read = new NewsReadFlagEntity("watched" + i, "", "4", String.valueOf(System.currentTimeMillis() / 1000), "20");
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("data_info", ParamUtils.toJson(read));
            BaseEntity<RewardEntity> answer = await(api.postReadReport(ParamUtils.buildQueryString(params)));
            if (answer.code != 0) {
                break;
            }
        }
        SmallVideoFragment tab = (SmallVideoFragment) openVideoTab(startApp());

        // The first video's ring runs and is told that the day is over.
        player(tab, 0).onStatePlaying();
        runRingUntil(() -> !tab.myRewardTimer.isEnabled());
        assertFalse(tab.myRewardTimer.isEnabled());

        tab.recyclerView.scrollToPosition(1);
        AppStart.idle(Duration.ZERO);
        player(tab, 1).onStatePlaying();
        assertFalse("the ring runs again on the next video", tab.myRewardTimer.isEnabled());
    }

    @Test
    public void likeAsksForSignInAndThenTheVideoIsLikedAndInTheCollection() throws Exception {
        Activity main = startApp();
        SmallVideoFragment tab = (SmallVideoFragment) openVideoTab(main);
        VideoEntity first = tab.adapter.getEntityAt(0);
        int likes = first.getLike_count();
        SmallVideoJzvdStd player = player(tab, 0);

        player.likeView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WChatLoginActivity.class.getName(), next.getComponent().getClassName());

        // The sign-in screen covers the main screen; back from it, the like that waited is sent.
        new Instrumentation().callActivityOnPause(main);
        signIn();
        assertTrue(collection().isEmpty());
        new Instrumentation().callActivityOnResume(main);
        AppStart.idle(Duration.ofSeconds(1));
        List<String> expected = new ArrayList<>();
        expected.add(first.id);
        assertEquals(expected, collection());
        assertEquals(ParamUtils.formatCount(likes + 1), player.likeTv.getText().toString());
        assertEquals(R.mipmap.small_video_like_check, shadowOf(player.likeIv.getDrawable()).getCreatedFromResId());
    }

    // ----- the tab, as the app shows it -----

    private Activity startApp() throws Exception {
        Activity splash = AppStart.launch();
        AppStart.acceptAgreement();
        AppStart.grantPermissions(splash);
        Activity main = AppStart.followSplash(splash);
        AppStart.idle(Duration.ofSeconds(2));
        return main;
    }

    /** The video tab, opened by its title, with its first page of videos. */
    private static Fragment openVideoTab(Activity main) throws Exception {
        AppStart.jumpToTab(main, "视频");
        AppStart.idle(Duration.ofSeconds(1));
        return MainActivity.getPagerAdapter((MainActivity) main).getCurrentFragment();
    }

    private static SmallVideoJzvdStd player(SmallVideoFragment tab, int position) {
        RecyclerView.ViewHolder holder = tab.recyclerView.findViewHolderForAdapterPosition(position);
        return ((SmallVideoAdapter.VideoViewHolder) holder).videoView;
    }

    interface Condition {
        boolean met();
    }

    /** Lets the reward ring run, a second at a time, until the condition is met (at most 30 s). */
    private static void runRingUntil(Condition condition) {
        for (int second = 0; second < 30 && !condition.met(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            AppStart.idle(Duration.ZERO);
        }
    }

    // ----- the server's side -----

    private void signIn() {
        DataEntity login = await(api.loginAsTourist()).data;
        token = login.token;
        app.saveUserInfo(login.user_info, login.token);
    }

    private int serverCoins() {
        return await(api.getUserMoneyInfo("token=" + token)).data.coin;
    }

    private List<String> servedIds() {
        Map<String, String> query = new HashMap<>();
        query.put("token", "local");
        query.put("sign", "qrb");
        query.put("system", "1");
        query.put("status", "1");
        query.put("type", "1");
        List<String> ids = new ArrayList<>();
        for (VideoEntity video : await(api.getVideoList(query)).data) {
            ids.add(video.id);
        }
        return ids;
    }

    private List<String> collection() {
        Map<String, String> query = new HashMap<>();
        query.put("token", token);
        query.put("type", "1");
        List<String> ids = new ArrayList<>();
        for (VideoEntity video : await(api.getLookupVideos(query)).data) {
            ids.add(video.id);
        }
        return ids;
    }

    private static <T> T await(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        long deadline = System.currentTimeMillis() + 10000;
        while (subscriber.getCompletions() == 0 && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        subscriber.assertNoErrors();
        return subscriber.getOnNextEvents().get(0);
    }
}
