package com.ly.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The app's start through the manifest: a new user sees the agreement first; after it the splash
 * goes on to MainActivity, whose news tab shows the replacement server's news; jumpToTab reaches
 * every tab. Skipped while MainActivity is not in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        assumeTrue("MainActivity is not in the build yet", AppStart.built(AppStart.MAIN_ACTIVITY));
        LocalServer.start();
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
        Activity splash = AppStart.launch();
        AppStart.acceptAgreement();
        AppStart.grantPermissions(splash);
        Activity main = AppStart.followSplash(splash);
        assertEquals(AppStart.MAIN_ACTIVITY, main.getClass().getName());
        assertEquals(0, AppStart.currentPage(main));
        List<String> texts = AppStart.shownTexts(main);
        assertTrue(texts.toString(), texts.contains("头条"));
        assertFalse("no news from the server: " + texts, texts.size() <= 5);
    }

    @Test
    public void jumpToTabReachesEachTab() throws Exception {
        Activity splash = AppStart.launch();
        AppStart.acceptAgreement();
        AppStart.grantPermissions(splash);
        Activity main = AppStart.followSplash(splash);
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
}
