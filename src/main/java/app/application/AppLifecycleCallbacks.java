/*
 * Tracks activity lifecycle events to decide when a return from the background should show a
 * splash ad, and to count started entry screens. onActivityPaused records the pause time, which
 * onActivityStarted later subtracts from the current time. If that gap exceeds the hot-start
 * interval reloaded on each start, SplashAdManager is enabled and asked to show. Starts and stops
 * of the welcome or main activity raise and lower a start count kept on TaoApplication.
 */
package app.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.WelComeActivity;

public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final TaoApplication application;

    public AppLifecycleCallbacks(TaoApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i(TaoApplication.class.getName(), "===========onActivityStarted==" + activity.toString());
        // With no recorded pause, the difference equals the current time. That is why the check
        // below also requires a last pause time above 0.
        long timeInterval = System.currentTimeMillis() - TaoApplication.getLastPauseTime(application);
        TaoApplication.setHotStartInterval(application, TaoApplication.loadHotStartInterval(application));
        TaoApplication.setCurrentActivity(application, activity);
        TaoApplication.adaptDensity(application, activity, TaoApplication.getInstance());
        Log.i(TaoApplication.class.getName(), "===========timeInterval==" + TaoApplication.getHotStartInterval(application) + "======time====" + timeInterval);
        // Starting the welcome screen itself never triggers a splash. For example, a pause at
        // 10,000 ms followed by a start at 40,000 ms with a 20,000 ms interval gives 30,000 >
        // 20,000, so the splash is shown.
        if (!(activity instanceof WelComeActivity)) {
            if (TaoApplication.getLastPauseTime(application) > 0 && TaoApplication.getHotStartInterval(application) > 0 && timeInterval > TaoApplication.getHotStartInterval(application)) {
                SplashAdManager.getInstance().setSplashEnabled(true);
                SplashAdManager.getInstance().showSplash(activity);
            }
        }
        if ((activity instanceof WelComeActivity) || (activity instanceof MainActivity)) {
            TaoApplication.incrementStartCount(application);
            // Only the change to exactly 1 calls initDataTime. A second entry screen starting
            // while one is already counted does not repeat it.
            if (TaoApplication.getStartCount(application) == 1) {
                application.initDataTime();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        TaoApplication.setLastPauseTime(application, System.currentTimeMillis());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof WelComeActivity || activity instanceof MainActivity) {
            TaoApplication.decrementStartCount(application);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
