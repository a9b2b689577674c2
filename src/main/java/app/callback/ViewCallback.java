/*
 * Passes a clicked view to the implementer through a single method.
 */
package app.callback;

import android.view.View;

public interface ViewCallback {
    void onViewClick(View v);
}
