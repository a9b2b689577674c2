package com.ly.qrb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebViewClient;

import app.manager.NewsLoader;
import app.manager.SourceSelector;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.ConfigStore;

import com.ly.qrb.CashOutTest;
import com.ly.qrb.NewsTabTest;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.news.AdCardEntity;
import com.ly.qrb.model.user.DataEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;

import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The feed's ad card of type 2: from the app's start the card comes in 推荐 and is tapped (the click
 * is reported), the ad-card page opens, and the reward is claimed from the replacement server once
 * a link in that page has been tapped and its page has started, then added to the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCardRewardTest {

    private TaoApplication app;
    private ApiService api;
    private String token;

    @Before
    public void signIn() {
        LocalServer.start();
        // Each test has a new application and database: the process-wide stores start again.
        ConfigStore.instance = null;
        SourceSelector.instance = null;
        NewsLoader.instance = null;
        app = (TaoApplication) RuntimeEnvironment.getApplication();
        api = ApiClient.getInstance(app).api;
        DataEntity login = CashOutTest.await(api.loginAsTourist()).data;
        token = login.token;
        app.saveUserInfo(login.user_info, login.token);
    }

    @After
    public void resetCard() {
        LocalServer.setAdCardReward("coin", 50);
        LocalServer.setAdCardType(1);
    }

    @Test
    public void rewardIsPaidOnlyAfterALinkIsTapped() throws Exception {
        LocalServer.setAdCardType(2);
        Intent opened = NewsTabTest.tapFeedCard(NewsTabTest.startApp());
        assertEquals(AdCardJumpActivity.class.getName(), opened.getComponent().getClassName());
        AdCardJumpActivity page = Robolectric.buildActivity(AdCardJumpActivity.class, opened).setup().get();
        WebViewClient client = shadowOf(page.mWebView).getWebViewClient();
        int coins = app.getCurrentUser().coin;

        // A second page that starts without a tap (a redirect) pays nothing.
        client.onPageStarted(page.mWebView, page.url, null);
        client.onPageStarted(page.mWebView, page.url, null);
        settle();
        assertEquals(coins, app.getCurrentUser().coin);

        tap(page);
        client.onPageStarted(page.mWebView, page.url + "#link", null);
        settle();
        UserEntity user = app.getCurrentUser();
        assertEquals(coins + 50, user.coin);
        assertEquals(user.coin, CashOutTest.await(api.getUserMoneyInfo("token=" + token)).data.coin);
    }

    @Test
    public void cashCardAddsToCashNotCoins() {
        LocalServer.setAdCardReward("cash", 1);
        AdCardJumpActivity page = openCardPage();
        WebViewClient client = shadowOf(page.mWebView).getWebViewClient();
        UserEntity before = app.getCurrentUser();
        int coins = before.coin;
        float cash = before.balance;

        client.onPageStarted(page.mWebView, page.url, null);
        tap(page);
        client.onPageStarted(page.mWebView, page.url + "#link", null);
        settle();
        UserEntity user = app.getCurrentUser();
        assertEquals(coins, user.coin);
        assertEquals(cash + 1, user.balance, 0.001);
    }

    /** The feed reports the tap on the card, then opens the card's page, as ChannelNewsFragment does. */
    private AdCardJumpActivity openCardPage() {
        AdCardEntity card = CashOutTest.await(api.getNewsFeedCard("token=" + token)).data;
        assertEquals(0, CashOutTest.await(api.postAdCardClick(String.format("token=%s&id=%s", token, card.id))).code);
        Intent intent = new Intent(app, AdCardJumpActivity.class);
        intent.putExtra(AdCardJumpActivity.EXTRA_AD_CARD_ENTITY, card);
        return Robolectric.buildActivity(AdCardJumpActivity.class, intent).setup().get();
    }

    private static void tap(AdCardJumpActivity page) {
        long now = SystemClock.uptimeMillis();
        page.mWebView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 60, 0));
        page.mWebView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 40, 60, 0));
    }

    /** Lets the page's delayed jump run and the claim come back from the server. */
    private static void settle() {
        // The server answers on its own thread while the main looper's clock moves on in steps,
        // so delayed posts made after the answer run too.
        long deadline = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
