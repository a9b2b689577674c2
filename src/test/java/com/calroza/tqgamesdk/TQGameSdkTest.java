/*
 * Drives the game SDK against a local server found through system properties. setUp starts the
 * server, sets the SDK key property, grants the location, phone and network permissions and clears
 * the SDK's singleton state, and tearDown clears the key property. Each test calls initTQGameSDK
 * before any startTQGameHome or SdkApi call. The tests then build the started TQGameActivity or
 * call SdkApi directly, and use await to run the main looper until the asynchronous answers
 * arrive.
 */
package com.calroza.tqgamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calroza.tqgamesdk.api.SdkApi;
import com.calroza.tqgamesdk.utils.CacheManager;
import com.calroza.tqgamesdk.listener.LoginListener;
import com.calroza.tqgamesdk.view.activity.H5GameActivity;
import com.classic.common.MultipleStatusView;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.GameSdkApi;
import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The games tab's SDK against the game-server stand-in (stubs/localserver/GameSdkApi): set up by
 * initTQGameSDK as MainActivity does, opened by startTQGameHome as the 玩赚 tab does; signed out,
 * through MainActivity itself, whose login listener opens the app's sign-in screen; the app's
 * sign-in and sign-out reach the SDK. A round's score and its stage reward, from the app's start,
 * are com.ly.qrb.GamesTabTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class TQGameSdkTest {

    private Application app;
    /**
     * Counts each time the SDK asks the host app to sign a user in; tests that pass a user id
     * expect it to stay 0.
     */
    private final AtomicInteger loginAsked = new AtomicInteger();
    private final LoginListener loginListener = loginAsked::incrementAndGet;

    @Before
    public void setUp() {
        LocalServer.start();
        // Set before any SDK call and cleared in tearDown, so later tests in the same process do
        // not inherit it.
        System.setProperty(GameSdkApi.KEY_PROPERTY, "tq-game-test-key");
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The SDK keeps its state in singletons; each test starts it afresh, as a new process would.
        TQGameSDK.INSTANCE.loggedIn = false;
        TQGameSDK.INSTANCE.userId = null;
        GameManager.instance = null;
        SdkApi.instance = null;
    }

    @After
    public void tearDown() {
        System.clearProperty(GameSdkApi.KEY_PROPERTY);
    }

    @Test
    public void signedInHomeListsTheServersGamesAndOpensOne() {
        // A user id is given both at setup and on opening the home, so the list treats the user as
        // signed in.
        TQGameSDK.INSTANCE.initTQGameSDK(app, "qrb_game", "game_user_1", loginListener);
        TQGameSDK.INSTANCE.startTQGameHome("game_user_1");
        // startTQGameHome starts its activity on the application, so the intent is read from the
        // application's shadow.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(TQGameActivity.class.getName(), home.getComponent().getClassName());

        // setup runs create, start and resume, which attaches the list fragment.
        TQGameActivity activity = Robolectric.buildActivity(TQGameActivity.class, home).setup().get();
        GameListFragment list = (GameListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mFrameLayout);
        // The list is fetched in the background; the server answers with three games.
        await(() -> list.gameAdapter.getItemCount() == 3);
        RecyclerView recycler = list.recyclerView;
        // RecyclerView creates view holders only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition would return null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = recycler.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        assertEquals("数字消消乐", ((TextView) first.itemView.findViewById(R.id.tv_game_name)).getText().toString());
        // Signed in: the list offers no sign-in button and never called the listener.
        assertEquals(View.GONE, list.loginButton.getVisibility());
        assertEquals(0, loginAsked.get());

        // The game server's counts are the process's: other tests' games count too.
        int launches = GameSdkApi.events("2");
        // Play starts the game screen from the activity, not the application, and the server
        // counts one more event under "2".
        first.itemView.findViewById(R.id.btn_play_game).performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5GameActivity.class.getName(), game.getComponent().getClassName());
        // Started for its result in the list's own task: a new task would answer it cancelled at once.
        assertEquals(0, game.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // The game URL is the server address from the system property followed by /play/ and the
        // game id 101.
        assertEquals(System.getProperty(GameSdkApi.SERVER_PROPERTY) + "/play/101", game.getStringExtra("URL"));
        assertEquals("101", game.getStringExtra("GAME_ID"));
        assertEquals("数字消消乐", game.getStringExtra("GAME_NAME"));
        // The event is sent in the background, so the test waits until the count is exactly one
        // above the snapshot.
        await(() -> GameSdkApi.events("2") == launches + 1);
    }

    @Test
    public void theServersLoginAnswerReachesTheCallback() {
        TQGameSDK.INSTANCE.initTQGameSDK(app, "qrb_game", "game_user_2", loginListener);
        AtomicReference<String> answer = new AtomicReference<>();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "game_user_2");
        // The callback runs on another thread, which is why the answer is kept in an
        // AtomicReference.
        SdkApi.getInstance(app).login(params, answerInto(answer));
        await(() -> answer.get() != null);
        assertTrue(answer.get(), answer.get().contains("game_user_2"));
    }

    @Test
    public void theServersScoreSyncAnswerReachesTheCallback() {
        TQGameSDK.INSTANCE.initTQGameSDK(app, "qrb_game", "game_user_4", loginListener);
        AtomicReference<String> answer = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        params.put("app_key", "qrb_game");
        params.put("game_id", "101");
        params.put("game_form", "1");
        params.put("game_type", "1");
        params.put("user_id", "game_user_4");
        // Both scores are 30, so the server's answer is checked for "30".
        params.put("score", 30);
        params.put("curr_score", 30);
        // Seconds since the epoch, not milliseconds.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        SdkApi.getInstance(app).syncGame(params, answerInto(answer));
        await(() -> answer.get() != null);
        assertTrue(answer.get(), answer.get().contains("30"));
    }

    @Test
    public void aListThatDidNotComeIsAskedForAgainOnRetry() {
        TQGameSDK.INSTANCE.initTQGameSDK(app, "qrb_game", "game_user_3", loginListener);
        // With the cached list file gone, the home cannot show a list cached by an earlier test
        // and must ask the server.
        new File(CacheManager.getInstance("tqCache").dir, "CACHE_KEY_GAME_LIST").delete();
        String server = System.getProperty(GameSdkApi.SERVER_PROPERTY);
        // An address where no game server answers: the list's request fails.
        System.setProperty(GameSdkApi.SERVER_PROPERTY, LocalServer.baseUrl() + "/none");
        TQGameSDK.INSTANCE.startTQGameHome("game_user_3");
        TQGameActivity activity = Robolectric.buildActivity(TQGameActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        GameListFragment list = (GameListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mFrameLayout);
        await(() -> list.statusView.getViewStatus() == MultipleStatusView.STATUS_ERROR);
        // The working address is restored before the retry, so the second request succeeds.
        System.setProperty(GameSdkApi.SERVER_PROPERTY, server);

        TextView retry = null;
        // The last visible child of the status view is taken as the error view with the retry
        // text.
        for (int i = 0; i < list.statusView.getChildCount(); i++) {
            if (list.statusView.getChildAt(i).getVisibility() == View.VISIBLE) {
                retry = (TextView) list.statusView.getChildAt(i);
            }
        }
        assertEquals("加载失败，点击重试", retry.getText().toString());
        retry.performClick();
        // Retry fetches the list again; once its three games arrive, the status view switches to
        // content.
        await(() -> list.gameAdapter.getItemCount() == 3);
        assertEquals(MultipleStatusView.STATUS_CONTENT, list.statusView.getViewStatus());
    }

    @Test
    public void signedOutGamesTabAsksTheAppToSignIn() {
        // The main screen sets the SDK up with the app's login listener; its games tab opens the home.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.jumpToTab("玩赚");
        // The main screen may start other activities first, so started intents are skipped until
        // the games activity appears.
        Intent home = shadowOf(app).getNextStartedActivity();
        while (!TQGameActivity.class.getName().equals(home.getComponent().getClassName())) {
            home = shadowOf(app).getNextStartedActivity();
        }
        ActivityController<TQGameActivity> games = Robolectric.buildActivity(TQGameActivity.class, home).setup();
        GameListFragment list = (GameListFragment) games.get().getSupportFragmentManager().findFragmentById(R.id.mFrameLayout);
        await(() -> list.gameAdapter.getItemCount() == 3);

        // Signed out, the list shows the sign-in button even though its games loaded.
        assertEquals(View.VISIBLE, list.loginButton.getVisibility());
        // The click calls the login listener that MainActivity passed in, and that listener starts
        // the sign-in screen from the main activity.
        list.loginButton.performClick();
        // The app's sign-in screen, with no TYPE: after sign-in it closes, back to the games.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(WChatLoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(login.hasExtra("TYPE"));

        // Signed in there by phone, the games list no longer offers sign-in.
        WChatLoginActivity signIn = Robolectric.buildActivity(WChatLoginActivity.class, login).setup().get();
        String phone = "13900000513";
        ((TextView) signIn.findViewById(com.ly.qrb.R.id.et_user_phone)).setText(phone);
        signIn.findViewById(com.ly.qrb.R.id.btn_get_code).performClick();
        // The server records the SMS code it sent, and the test types that code in.
        await(() -> LocalServer.lastSmsCode(phone) != null);
        ((TextView) signIn.findViewById(com.ly.qrb.R.id.et_user_yzm)).setText(LocalServer.lastSmsCode(phone));
        // The sign-in button is pressed more than a second after the code button; a quicker tap
        // would be ignored.
        sleepPast(1100);
        signIn.findViewById(com.ly.qrb.R.id.btn_mobile_login).performClick();
        // A successful sign-in finishes the sign-in screen.
        await(signIn::isFinishing);
        // Pause and resume make the list check the sign-in state again.
        games.pause().resume();
        assertEquals(View.GONE, list.loginButton.getVisibility());

        // Signed out by the app, the SDK drops the user and offers sign-in again.
        ((TaoApplication) app).logoutAll();
        games.pause().resume();
        assertEquals(View.VISIBLE, list.loginButton.getVisibility());
    }

    /** The sign-in screen ignores a second tap within a second. */
    private static void sleepPast(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interruption fails the test instead of cutting the wait short.
            throw new AssertionError(e);
        }
    }

    /** A callback that keeps the server's answer, or "failed" and the message. */
    private static SdkApi.ApiCallback answerInto(AtomicReference<String> answer) {
        // Both paths set the answer, so await ends on a failure too, and the "failed" prefix puts
        // the message in the assertion text.
        return new SdkApi.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                answer.set(data);
            }

            @Override
            public void onFailure(String message) {
                answer.set("failed " + message);
            }
        };
    }

    private static void await(BooleanSupplier condition) {
        // Ten seconds from the call, after which the wait fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the callbacks that background work has posted to the main looper before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short pause lets background threads make progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
