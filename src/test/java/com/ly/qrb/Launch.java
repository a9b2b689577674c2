package com.ly.qrb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The launch command (see README): starts the replacement server on loopback, launches the app's
 * launcher activity through the manifest, accepts the agreement as a new user does, follows the
 * splash to the main screen, opens each of the five tabs in turn, prints the texts each shows and
 * saves a PNG of each under target/. Left out of the normal test run (surefire excludes); run by
 * mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    private static final String[] TABS = {"头条", "视频", "任务", "我的", "玩赚"};
    private static final String[] FILES = {"news", "video", "tasks", "me", "games"};

    @Test
    public void launch() throws Exception {
        System.out.println("server: " + LocalServer.start());
        Activity splash = AppStart.launch();
        System.out.println("== " + splash.getClass().getSimpleName() + " (agreement): " + AppStart.dialogTexts());
        AppStart.acceptAgreement();
        AppStart.grantPermissions(splash);
        Activity main = AppStart.followSplash(splash);
        System.out.println("== " + main.getClass().getSimpleName());
        for (int i = 0; i < TABS.length; i++) {
            while (shadowOf(main).getNextStartedActivity() != null) {
                // screens asked for before this tab (popups, links) are not followed
            }
            AppStart.jumpToTab(main, TABS[i]);
            Activity shown = main;
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                shown = AppStart.startFrom(started);
            }
            File png = AppStart.savePng(shown, new File("target/launch-" + (i + 1) + "-" + FILES[i] + ".png"));
            System.out.println("== tab " + TABS[i] + " (" + shown.getClass().getSimpleName() + "): " + AppStart.shownTexts(shown));
            System.out.println("   saved " + png.getAbsolutePath());
        }
    }
}
