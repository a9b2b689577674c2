/*
 * Drives the ad-aggregation SDK end to end under Robolectric. Each test initialises one manager
 * with a slot id and waits until that manager holds the slot's config, keyed by the id plus a
 * suffix such as _spread, _native or _rewardvideo. It then requests an ad and records each
 * listener call as a string in events. The await helper pumps the main looper while background
 * work runs, so every assertion follows the asynchronous callbacks it checks. The last test calls
 * AdInnerCallBack directly to check that it dispatches to the listener stored for a key and
 * suffix.
 */
package com.tortelix.jhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tortelix.jhsdk.interfaces.AdViewNativeListener;
import com.tortelix.jhsdk.interfaces.AdViewSplashListener;
import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.manager.AdViewNativeManager;
import com.tortelix.jhsdk.manager.AdViewRewardVideoManager;
import com.tortelix.jhsdk.manager.AdViewSplashManager;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.model.natives.NativeAdModel;
import com.tortelix.jhsdk.utils.HttpRequest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.ads.AdManager;
import app.callback.PlayerCallback;
import localserver.AdSdkApi;
import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad-aggregation SDK with its slot configs from the replacement server (stubs/localserver):
 * each request picks one of the slot's networks and reports its events to the app's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewManagerTest {

    private Activity activity;
    private SDKConfiguration configuration;
    /**
     * Every listener appends here in call order, so an equality check against a list verifies both
     * which callbacks came and their sequence.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Started before any manager's init so the slot-config requests that init sends have a
        // server to answer them.
        LocalServer.start();
        // The SDK keeps its managers and slot configs in statics: start each test from none.
        AdViewManager.AdRationList = null;
        AdViewSplashManager.splashManager = null;
        AdViewNativeManager.nativeManager = null;
        AdViewRewardVideoManager.mAdViewRewardVideoManager = null;
        HttpRequest.httpRequest = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        configuration = new SDKConfiguration.Builder(activity).setAppKey("local").build();
    }

    @Test
    public void splashIsShownInTheContainerAndClosesAfterItsCountdown() {
        FrameLayout container = new FrameLayout(activity);
        // The container must be in the activity's content so the splash view placed into it gets
        // attached to a window, as a display callback may wait for that.
        activity.setContentView(container);
        AdViewSplashManager manager = AdViewSplashManager.getInstance(activity);
        manager.init(configuration, "YOUR_SPLASH_AD_ID");
        // requestAd needs the loaded config, whose key is the slot id plus "_spread"; requesting
        // earlier would have no network to pick from.
        await(() -> manager.hasConfig("YOUR_SPLASH_AD_ID_spread"));

        manager.requestAd(activity, "YOUR_SPLASH_AD_ID", Activity.class, container, new AdViewSplashListener() {
            @Override
            public void onAdRecieved(String key) {
                events.add("recieved " + key);
            }

            @Override
            public void onAdDisplay(String key) {
                events.add("display " + key);
            }

            @Override
            public void onAdClick(String key) {
                events.add("click " + key);
            }

            @Override
            public void onAdClose(String key) {
                events.add("close " + key);
            }

            @Override
            public void onAdFailed(String key) {
                events.add("failed " + key);
            }

            @Override
            public void onAdSplashNotifyCallback(String key, ViewGroup viewGroup, int type, int status) {
            }
        });
        // Waiting for the close event covers the whole countdown, which only runs as await
        // advances the main looper's clock.
        await(() -> events.contains("close YOUR_SPLASH_AD_ID"));

        // An exact list: a failure, a second display or a click would each change it, so this also
        // checks that none of them came.
        assertEquals(Arrays.asList("recieved YOUR_SPLASH_AD_ID", "display YOUR_SPLASH_AD_ID", "close YOUR_SPLASH_AD_ID"), events);
        // The splash view stays in the container after close; exactly one child means the SDK
        // added a single view for this request.
        assertEquals(1, container.getChildCount());
        // The active ad records which network served the request; any of the slot's four networks
        // is accepted, since the pick may differ between runs.
        String network = manager.getAcitveAd("YOUR_SPLASH_AD_ID_spread").getNa();
        assertTrue(network, Arrays.asList("snssdk", "baidu", "gdt", "tortelix").contains(network));
    }

    @Test
    public void nativeAdsReachTheListenerAndTheirImpressionIsReported() {
        AdViewNativeManager manager = AdViewNativeManager.getInstance(activity);
        manager.init(configuration, "UW8V0B");
        await(() -> manager.hasConfig("UW8V0B_native"));
        final List<NativeAdModel> ads = new ArrayList<>();

        // The app's own AdManager is used here, not the SDK manager, so this also checks that the
        // app forwards the slot id and count 2 to the SDK and passes its listener through.
        AdManager.getInstance().requestNativeAd(activity, "UW8V0B", 2, new AdViewNativeListener() {
            @Override
            public void onAdRecieved(String key, ArrayList list) {
                events.add("recieved " + key);
                ads.addAll(list);
            }

            @Override
            public void onAdFailed(String key) {
                events.add("failed " + key);
            }

            @Override
            public void onAdStatusChanged(String key, int status) {
            }
        });
        // The first event of either kind ends the wait, so a failure shows up in the equality
        // check below rather than as a timeout.
        await(() -> !events.isEmpty());

        assertEquals(Arrays.asList("recieved UW8V0B"), events);
        assertEquals(2, ads.size());
        NativeAdModel ad = ads.get(0);
        assertTrue(Arrays.asList("snssdk", "gdt", "baidu").contains(ad.getAdModel().getNa()));
        // The app's feed shows this slot too: only the reports from here on count.
        int shown = AdSdkApi.reports("UW8V0B", "i");
        // Displaying the same ad twice is meant to report one impression, not two.
        ad.onDisplay(new View(activity));
        ad.onDisplay(new View(activity));
        // Reports arrive asynchronously, so this waits for at least one new one before the exact
        // count is checked.
        await(() -> AdSdkApi.reports("UW8V0B", "i") > shown);
        // With shown at 4, a duplicate report for the second onDisplay would give 6 and fail here.
        assertEquals(shown + 1, AdSdkApi.reports("UW8V0B", "i"));
    }

    @Test
    public void rewardVideoReachesTheAppCallbackAndTheNextOneIsLoaded() {
        AdViewRewardVideoManager manager = AdViewRewardVideoManager.getInstance(activity);
        manager.init(configuration, "UWPG0T");
        await(() -> manager.hasConfig("UWPG0T_rewardvideo"));

        // The true argument, with the events below, leads the SDK to load the next video once one
        // has ended.
        AdManager.getInstance().showRewardVideo("UWPG0T", true, activity, new PlayerCallback() {
            @Override
            public void onLoad() {
                events.add("load");
            }

            @Override
            public void onReady() {
                events.add("ready");
            }

            @Override
            public void onPlay() {
                events.add("play");
            }

            @Override
            public void onEnd() {
                events.add("end");
            }
        });
        // Six is the count of the expected list; a seventh event arriving before the check would
        // still fail the equality below.
        await(() -> events.size() >= 6);

        // The trailing "load", "ready" pair is the next video prepared after "end", without a
        // second showRewardVideo call.
        assertEquals(Arrays.asList("load", "ready", "play", "end", "load", "ready"), events);
    }

    @Test
    public void listenerMethodsWithIntAndViewGroupParametersAreCalled() {
        AdViewSplashManager manager = AdViewSplashManager.getInstance(activity);
        // A hand-made model with no server involved: the callback only needs its key, suffix and
        // network name.
        AdModel model = new AdModel();
        model.setKey("slot");
        model.setSuffix("_spread");
        model.na = "tortelix";
        final FrameLayout container = new FrameLayout(activity);
        manager.setAdListener("slot", "_spread", new AdViewSplashListener() {
            @Override
            public void onAdRecieved(String key) {
            }

            @Override
            public void onAdDisplay(String key) {
            }

            @Override
            public void onAdClick(String key) {
            }

            @Override
            public void onAdClose(String key) {
            }

            @Override
            public void onAdFailed(String key) {
            }

            @Override
            public void onAdSplashNotifyCallback(String key, ViewGroup viewGroup, int type, int status) {
                // Records whether the view group passed through is the very container object, plus
                // both ints, so any reordering or loss of a parameter changes the string.
                events.add("notify " + key + " " + (viewGroup == container) + " " + type + " " + status);
            }
        });
        model.setSuffix("_native");
        manager.setAdListener("slot", "_native", new AdViewNativeListener() {
            @Override
            public void onAdRecieved(String key, ArrayList list) {
            }

            @Override
            public void onAdFailed(String key) {
            }

            @Override
            public void onAdStatusChanged(String key, int status) {
                events.add("status " + key + " " + status);
            }
        });
        AdViewManager.AdInnerCallBack callBack = new AdViewManager.AdInnerCallBack();

        // The model's suffix is "_native" here, so the status should reach the native listener,
        // reported with the bare key "slot".
        callBack.onAdStatusChanged(manager, model, "slot_native", 3);
        // Switched back so the splash notify call finds the "_spread" listener.
        model.setSuffix("_spread");
        callBack.onAdSplashNotifyCallback(manager, model, "slot_spread", container, 1, 2);

        // The reported key is "slot", not the full "slot_native" or "slot_spread" passed in.
        assertEquals(Arrays.asList("status slot 3", "notify slot true 1 2"), events);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most 15 s. */
    private static void await(Callable<Boolean> condition) {
        // A wall-clock limit of 15 000 ms, unrelated to the looper's virtual clock, which can run
        // far ahead of it.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    // fail throws AssertionError, an Error rather than an Exception, so it passes
                    // the catch below unwrapped.
                    fail("timed out");
                }
                // Each round advances the main looper by 200 ms of virtual time and runs what
                // falls due, so a task posted with a 3000 ms delay runs after 15 rounds.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // The real sleep lets background threads, such as the server's or an executor's,
                // make progress between rounds.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Exceptions thrown by the condition, and an interrupted sleep, end the test as a
            // failure carrying the cause.
            throw new AssertionError(e);
        }
    }
}
