package com.ly.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;
import com.ly.qrb.widget.SmallVideoJzvdStd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.network.ApiClient;
import app.network.ApiService;
import localserver.LocalServer;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

/**
 * The small videos against the replacement server: the video tab lists the server's videos; a
 * video that plays runs the reward ring, which pays coins; a like asks for a sign-in first and,
 * once signed in, the video is in the collection. The tab is reached from the app's start when the
 * main screen is in the build, else through SmallVideoActivity, which hosts the same fragment as
 * the app does. The screens are reached by name while they are out of the build.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoTest {

    static final String SMALL_VIDEO_ACTIVITY = "com.ly.qrb.view.activity.smallvideo.SmallVideoActivity";
    static final String SMALL_VIDEO_FRAGMENT = "com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment";
    static final String LOGIN = "com.ly.qrb.view.activity.login.WChatLoginActivity";

    private TaoApplication app;
    private ApiService api;
    private String token;
    private ActivityController<? extends Activity> host;

    @Before
    public void setUp() {
        LocalServer.start();
        app = (TaoApplication) RuntimeEnvironment.getApplication();
        api = ApiClient.getInstance(app).api;
    }

    @Test
    public void videoTabListsTheServersVideos() throws Exception {
        loadStartSettings();
        Fragment tab = openSmallVideos();
        List<String> shown = new ArrayList<>();
        for (Object video : adapter(tab).getItems()) {
            shown.add(((VideoEntity) video).id);
        }
        List<String> served = new ArrayList<>();
        for (VideoEntity video : await(api.getVideoList(listQuery())).data) {
            served.add(video.id);
        }
        assertFalse(served.isEmpty());
        assertEquals(served, shown);
    }

    @Test
    public void aPlayingVideoRunsTheRewardRingThatPaysCoins() throws Exception {
        loadStartSettings();
        signIn();
        Fragment tab = openSmallVideos();
        int coins = serverCoins();

        // The player's own state change when its video starts.
        player(tab, 0).onStatePlaying();
        for (int second = 0; second < 30 && serverCoins() == coins; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            AppStart.idle(Duration.ZERO);
        }
        int paid = serverCoins() - coins;
        assertTrue("the ring paid nothing", paid > 0);
        assertEquals(coins + paid, app.getCurrentUser().coin);
    }

    @Test
    public void likeAsksForSignInAndThenTheVideoIsInTheCollection() throws Exception {
        loadStartSettings();
        Fragment tab = openSmallVideos();
        VideoEntity first = adapter(tab).getEntityAt(0);

        player(tab, 0).likeView.performClick();
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(LOGIN, next.getComponent().getClassName());

        // Back from the sign-in, the like that waited is sent.
        signIn();
        assertTrue(collection().isEmpty());
        host.pause().resume();
        AppStart.idle(Duration.ofSeconds(1));
        List<String> expected = new ArrayList<>();
        expected.add(first.id);
        assertEquals(expected, collection());
    }

    // ----- the tab, as the app shows it -----

    /** The start's settings, as a first start asks for them: the small-video source and layout group. */
    private void loadStartSettings() {
        assumeTrue("the small-video screen is not in the build yet",
                AppStart.built(SMALL_VIDEO_FRAGMENT) && AppStart.built(SMALL_VIDEO_ACTIVITY));
        app.initDataTime();
        AppStart.idle(Duration.ofSeconds(1));
    }

    /** The small-video tab with its first page of videos. */
    @SuppressWarnings("unchecked")
    private Fragment openSmallVideos() throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(SMALL_VIDEO_ACTIVITY);
        host = Robolectric.buildActivity(type, new Intent(app, type)).setup().visible();
        AppStart.idle(Duration.ofSeconds(1));
        for (Fragment fragment : ((FragmentActivity) host.get()).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getName().equals(SMALL_VIDEO_FRAGMENT)) {
                return fragment;
            }
        }
        throw new AssertionError("SmallVideoActivity shows no SmallVideoFragment");
    }

    private static SmallVideoAdapter adapter(Fragment tab) throws Exception {
        return (SmallVideoAdapter) tab.getClass().getField("adapter").get(tab);
    }

    private static SmallVideoJzvdStd player(Fragment tab, int position) throws Exception {
        RecyclerView list = (RecyclerView) tab.getClass().getField("recyclerView").get(tab);
        return ((SmallVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(position)).videoView;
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

    private Map<String, String> listQuery() {
        Map<String, String> query = new HashMap<>();
        query.put("token", "local");
        query.put("sign", "qrb");
        query.put("system", "1");
        query.put("status", "1");
        query.put("type", "1");
        return query;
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
