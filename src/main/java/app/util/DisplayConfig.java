/*
 * Holds display settings where negative sentinels mean unset: setters ignore non-positive values
 * and return this for chaining, and getters substitute the defaults, so unset timeout, progress
 * and interval read as 300000, 100 and 60000. INSTANCE is one shared mutable object, so changes
 * made through it are visible to all its users.
 */
package app.util;

import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;

public class DisplayConfig {

    public static final float DEFAULT_PROGRESS = 100f;
    public static final int DEFAULT_INTERVAL = 60 * 1000;
    public static final long DEFAULT_TIMEOUT = 5 * 60 * 1000;

    public static final DisplayConfig INSTANCE = new DisplayConfig();

    /**
     * -1 marks unset; since setters reject values at or below 0, a field once set can't be cleared
     * back through them.
     */
    public long timeout = -1;
    public float progress = -1;
    public int interval = -1;
    public boolean enabled = true;
    public boolean showLoading = true;
    public boolean closeOnClick = true;

    public DisplayConfig setTimeout(@FloatRange(from = 1) long timeout) {
        if (timeout > 0) {
            this.timeout = timeout;
        }
        return this;
    }

    public long getTimeout() {
        return timeout <= 0 ? DEFAULT_TIMEOUT : timeout;
    }

    public int getInterval() {
        // Unlike the other getters, only negatives mean unset here, so a 0 written straight to the
        // public field is returned as 0, not 60000.
        return interval <= -1 ? DEFAULT_INTERVAL : interval;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isCloseOnClick() {
        return closeOnClick;
    }

    public DisplayConfig setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public DisplayConfig setCloseOnClick(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
        return this;
    }

    public DisplayConfig setProgress(@FloatRange(from = 1) float progress) {
        if (progress > 0) {
            this.progress = progress;
        }
        return this;
    }

    public float getProgress() {
        return progress <= 0 ? DEFAULT_PROGRESS : progress;
    }


    public DisplayConfig setInterval(@IntRange(from = 1) int interval) {
        if (interval > 0) {
            this.interval = interval;
        }
        return this;
    }

    public DisplayConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

}
