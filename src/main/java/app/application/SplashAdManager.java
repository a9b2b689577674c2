/*
 * Decides whether a hot start should show a splash ad by relaunching the welcome activity. All
 * state is static: a lazily created singleton, a weak reference to the last activity, a
 * justLaunched flag that suppresses one showSplash call, and splashEnabled. splashEnabled is
 * cleared after an ad launches, so the ad appears once until it is re-enabled. The chance comes
 * from a stored percentage.
 */
package app.application;

import android.app.Activity;
import android.content.Intent;

import com.ly.qrb.view.activity.WelComeActivity;

import app.util.Logger;
import app.util.PrefsHelper;

import java.lang.ref.WeakReference;

public class SplashAdManager {

    public static final String HOT_START_KEY = "HOT_START";

    public static WeakReference<Activity> activityRef;

    public static SplashAdManager instance;

    public static boolean justLaunched;

    public static boolean splashEnabled = true;

    public static SplashAdManager getInstance() {
        if (instance == null)
            instance = new SplashAdManager();
        return instance;
    }

    public void setJustLaunched(boolean flag) {
        justLaunched = flag;
    }

    /**
     * @return 概率范围为[0,p)
     */
    private boolean shouldShowAd(Activity activity) {
        // A missing setting defaults to -1 and disables the ad. r ranges from 0 to 99, so p = 30
        // shows the ad for r from 0 to 29 (about 30%), p = 0 never shows it, and p of 100 or more
        // always does.
        int p = (Integer) PrefsHelper.getValue(activity, "SPLASH_AD_PROBABILITY", -1);
        if (p < 0) return false;
        int r = (int) (Math.random() * 100);
        Logger.debug(SplashAdManager.class.getName(), "-=================p===" + r);
        return r < p;
    }

    public void setSplashEnabled(boolean backgroundSplashEnabled) {
        SplashAdManager.splashEnabled = backgroundSplashEnabled;
    }

    public void showSplash(Activity activity) {
        if (activity == null) {
            return;
        }
        activityRef = new WeakReference<Activity>(activity);
        if (splashEnabled && !justLaunched) {
            if (shouldShowAd(activityRef.get())) {
                Intent intent = new Intent(activityRef.get(), WelComeActivity.class);
                intent.putExtra(HOT_START_KEY, true);
                activityRef.get().startActivity(intent);
                // Zero enter and exit animations make the welcome screen replace the current one
                // without a visible transition.
                activityRef.get().overridePendingTransition(0, 0);
                //            启动一次即可以
                setSplashEnabled(false);
            }
        }
        // Clearing the flag here means that setting justLaunched to true skips exactly the next
        // showSplash call that has a non-null activity.
        if (justLaunched) {
            justLaunched = false;
        }
    }
}
