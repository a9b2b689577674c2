package com.ly.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.calroza.tqgamesdk.GameListFragment;
import com.calroza.tqgamesdk.GameManager;
import com.calroza.tqgamesdk.TQGameActivity;
import com.calroza.tqgamesdk.TQGameSDK;
import com.calroza.tqgamesdk.api.SdkApi;
import com.calroza.tqgamesdk.view.activity.H5GameActivity;
import com.ly.qrb.view.TaoApplication;
import com.sdk.imageloader.ImageLoader;

import java.io.File;
import java.time.Duration;

import localserver.GameSdkApi;
import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 玩赚 tab from the app's start, for a user who signs in on 我的 by phone, with the launch
 * command's graphics: the list shows the server's covers; the new player's guide leads to the first
 * game, whose round's score reaches the game server, and back on the list its stage pays on 领取.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamesTabTest {

    @Before
    public void setUp() {
        AppStart.startFresh();
        TQGameSDK.INSTANCE.loggedIn = false;
        TQGameSDK.INSTANCE.userId = null;
        GameManager.instance = null;
        SdkApi.instance = null;
    }

    @Test
    public void firstRoundsScoreReachesTheGameServerAndItsStagePays() throws Exception {
        Activity splash = AppStart.launch();
        AppStart.acceptAgreement();
        AppStart.grantPermissions(splash);
        Activity main = AppStart.followSplash(splash);
        Activity login = MeTabTest.tap(main, R.id.tv_login);
        String phone = SignInTest.newPhone();
        SignInTest.tap(login, "手机号登录");
        SignInTest.type(login, R.id.et_user_phone, phone);
        SignInTest.click(login, R.id.btn_get_code);
        SignInTest.type(login, R.id.et_user_yzm, LocalServer.lastSmsCode(phone));
        SignInTest.tap(login, "登录");
        // The invite code is skipped.
        SignInTest.click(AppStart.startFrom(shadowOf(login).getNextStartedActivity()), R.id.btn_login);
        String userId = ((TaoApplication) RuntimeEnvironment.getApplication()).getUid();

        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the sign-in started is not the tab's
        }
        AppStart.jumpToTab(main, "玩赚");
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(TQGameActivity.class.getName(), home.getComponent().getClassName());
        ActivityController<TQGameActivity> games = Robolectric.buildActivity(TQGameActivity.class, home).setup().visible();
        AppStart.idle(Duration.ofSeconds(1));
        GameListFragment list = (GameListFragment) games.get().getSupportFragmentManager().findFragmentById(R.id.mFrameLayout);
        View first = row(list, 0);
        assertEquals("数字消消乐", ((TextView) first.findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals("未完成", ((TextView) first.findViewById(R.id.btn_task)).getText().toString());
        // Its cover is the server's picture, decoded from the image loader's file on a worker thread.
        assertNotNull(((ImageView) first.findViewById(R.id.iv_game_cover)).getDrawable());
        // That file is named by the MD5 of the picture's address.
        File cacheDir = ImageLoader.getInstance().getDiskCacheFile(main, "key").getParentFile();
        assertTrue(cacheDir.listFiles((dir, name) -> name.matches("[0-9a-f]{32}")).length > 0);

        // The new player's guide: its card's start, then the overlay over the first game's button.
        MeTabTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开始").performClick();
        AppStart.idle(Duration.ofSeconds(1));
        View overlay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        first.findViewById(R.id.btn_play_game).performClick();
        H5GameActivity game = (H5GameActivity) AppStart.startFrom(shadowOf(games.get()).getNextStartedActivity());
        game.onResult(120, 120);
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals(120, GameSdkApi.score(userId, "101"));

        game.findViewById(R.id.btn_h5_close).performClick();
        games.pause().resume();
        AppStart.idle(Duration.ofSeconds(1));
        TextView task = row(list, 0).findViewById(R.id.btn_task);
        assertEquals("领取", task.getText().toString());
        task.performClick();
        AppStart.idle(Duration.ofSeconds(1));
        // 120 reaches both stages: the later one (+50) is claimed first.
        assertEquals("50", list.totalCoinView.getText().toString());
    }

    private static View row(GameListFragment list, int position) {
        RecyclerView recycler = list.recyclerView;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }
}
