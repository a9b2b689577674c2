/*
 * Listens for configuration changes. On each change with a positive font scale, it copies the
 * system application's current scaled density into TaoApplication's static setting. Low-memory
 * events are ignored.
 */
package app.application;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import com.ly.qrb.view.TaoApplication;

public class ConfigChangeCallback implements ComponentCallbacks {
    public final TaoApplication taoApplication;
    public final Application systemApplication;

    public ConfigChangeCallback(TaoApplication taoApplication, Application application) {
        this.taoApplication = taoApplication;
        this.systemApplication = application;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null && newConfig.fontScale > 0) {
            TaoApplication.setScaledDensity(systemApplication.getResources().getDisplayMetrics().scaledDensity);
        }
    }

    @Override
    public void onLowMemory() {
    }
}
