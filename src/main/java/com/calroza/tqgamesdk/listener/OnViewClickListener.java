package com.calroza.tqgamesdk.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through per 500 ms, so a double tap acts once.
 */
public abstract class OnViewClickListener implements View.OnClickListener {

    public static final long MIN_INTERVAL = 500;
    public long lastClickTime;

    public abstract void onViewClick(View view);

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onViewClick(view);
        }
    }
}
