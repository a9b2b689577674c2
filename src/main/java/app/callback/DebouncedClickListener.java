/*
 * Forwards a click to onDebouncedClick only when 2000 ms or more have passed since the last
 * forwarded click; dropped clicks do not restart that wait.
 */
package app.callback;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 2000) {
            onDebouncedClick(v);
            lastClickTime = currentTime;
        }
    }

    public abstract void onDebouncedClick(View v);
}
