package com.ly.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.WelComeActivity;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's start through the manifest: a new user sees the agreement first; after it the splash
 * goes on to MainActivity, whose news tab shows the replacement server's news; jumpToTab reaches
 * every tab; after the start's popups a new user is shown the guide on the tab bar; with the
 * operator's splash setting the next start shows the splash ad, which closes to the main screen;
 * a splash ad that arrives and then fails still leads there.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppStart.startFresh();
    }

    @Test
    public void newUserIsShownTheAgreementFirst() throws Exception {
        Activity splash = AppStart.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_wondow_agreement));
        // Nothing else starts before the agreement is accepted.
        AppStart.idle(Duration.ofSeconds(5));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startReachesMainActivityWithServerNews() throws Exception {
        Activity main = startMain();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(0, AppStart.currentPage(main));
        List<String> texts = AppStart.shownTexts(main);
        assertTrue(texts.toString(), texts.contains("头条"));
        // The news rows may lie below the small screen: each list's rows are bound from its adapter.
        List<String> all = new ArrayList<>();
        for (int i = 0; i < 10 && all.isEmpty(); i++) {
            AppStart.idle(Duration.ofSeconds(1));
            all.clear();
            allTexts(main.getWindow().getDecorView(), all);
            all.retainAll(serverNewsTitles());
        }
        assertFalse("no news title from the server is shown", all.isEmpty());
    }

    @Test
    public void jumpToTabReachesEachTab() throws Exception {
        Activity main = startMain();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the popups asked for are not followed here
        }
        String[] tabs = {"视频", "任务", "我的", "头条"};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            AppStart.jumpToTab(main, tabs[i]);
            assertEquals(tabs[i], pages[i], AppStart.currentPage(main));
        }
        // The games tab opens the game SDK's home instead of a page.
        AppStart.jumpToTab(main, "玩赚");
        assertEquals(0, AppStart.currentPage(main));
        Intent games = shadowOf(main).getNextStartedActivity();
        assertNotNull(games);
        assertEquals("com.calroza.tqgamesdk.TQGameActivity", games.getComponent().getClassName());
    }

    @Test
    public void newUserIsShownTheGuideOnTheTabAfterThePopups() throws Exception {
        MainActivity main = (MainActivity) startMain();
        closePopups();
        // The last tab's title is the guide's target: a box of its size lies over it.
        TextView tab = findText(main.tabNavigation, "玩赚");
        assertNotNull(tab);
        View box = viewOver(main.getWindow().getDecorView(), tab, main.tabNavigation);
        assertNotNull("no guide over the tab", box);
        assertEquals(View.GONE, main.rlHdEntry.getVisibility());
        // A tap closes it, and the chain goes on to the float icon.
        ((View) box.getParent()).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        assertNull(viewOver(main.getWindow().getDecorView(), tab, main.tabNavigation));
        assertEquals(View.VISIBLE, main.rlHdEntry.getVisibility());
    }

    @Test
    public void theOperatorsSplashAdShowsOnTheNextStartAndClosesToTheMainScreen() throws Exception {
        LocalServer.setSplashAd(true);
        try {
            startMain();
            Activity splash = AppStart.launch();
            AppStart.grantPermissions(splash);
            assertNotNull("no splash ad", findText(splash.findViewById(R.id.rl_splash), "广告"));
            // The main screen opens only once a shown ad has closed.
            assertEquals(MainActivity.class, AppStart.followSplash(splash).getClass());
        } finally {
            LocalServer.setSplashAd(false);
        }
    }

    @Test
    public void aSplashAdThatFailsAfterArrivingStillLeadsToTheMainScreen() throws Exception {
        startMain();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<WelComeActivity> start = Robolectric.buildActivity(WelComeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The ad network announces the splash ad within the splash's time (which the test host
        // runs out at once), and the splash then waits for the ad...
        start.get().onAdRecieved("splash");
        WelComeActivity splash = start.setup().visible().get();
        AppStart.grantPermissions(splash);
        AppStart.idle(Duration.ofSeconds(5));
        assertFalse("the main screen opened under the ad", splash.launched);
        // ...which then fails to show.
        splash.onAdFailed("splash");
        assertEquals(MainActivity.class, AppStart.followSplash(splash).getClass());
    }

    private static Activity startMain() throws Exception {
        Activity splash = AppStart.launch();
        AppStart.acceptAgreement();
        AppStart.grantPermissions(splash);
        return AppStart.followSplash(splash);
    }

    /** Closes each popup of the start as a user does, by its close button, until none shows. */
    private static void closePopups() {
        int[] closes = {R.id.btn_close_update, R.id.img_hd_close, R.id.btn_close, R.id.tv_sys_ljck};
        for (int round = 0; round < 10; round++) {
            AppStart.idle(Duration.ofSeconds(1));
            Dialog showing = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    showing = dialog;
                }
            }
            if (showing == null) {
                return;
            }
            View close = null;
            for (int id : closes) {
                close = close != null ? close : showing.findViewById(id);
            }
            if (close == null) {
                // The new user's reward closes on a tap anywhere.
                close = ((ViewGroup) showing.findViewById(android.R.id.content)).getChildAt(0);
            }
            close.performClick();
        }
        throw new AssertionError("the popups do not end");
    }

    private static Set<String> serverNewsTitles() throws Exception {
        Set<String> titles = new HashSet<>();
        try (Reader in = new InputStreamReader(LocalServer.class.getResourceAsStream("data/content.json"), StandardCharsets.UTF_8)) {
            for (JsonElement news : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("news")) {
                titles.add(news.getAsJsonObject().get("title").getAsString());
            }
        }
        return titles;
    }

    /** Every text in the tree, shown or not, with the rows each list's adapter binds. */
    private static void allTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder((RecyclerView) view, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                allTexts(row.itemView, texts);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                allTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view outside the target's tab bar that covers exactly the target on the window. */
    private static View viewOver(View view, View target, View tabBar) {
        if (view == tabBar || !view.isShown()) {
            return null;
        }
        if (!(view instanceof ViewGroup) && view.getWidth() == target.getWidth() && view.getHeight() == target.getHeight()
                && view.getWidth() > 0 && sameSpot(view, target)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewOver(((ViewGroup) view).getChildAt(i), target, tabBar);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean sameSpot(View a, View b) {
        int[] at = new int[2];
        int[] bt = new int[2];
        a.getLocationInWindow(at);
        b.getLocationInWindow(bt);
        return at[0] == bt[0] && at[1] == bt[1];
    }
}
