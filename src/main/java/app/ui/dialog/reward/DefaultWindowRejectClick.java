/*
 * Debounced reject handler for the default window. It passes false to the holder's callback, and
 * does nothing when no callback is set at click time.
 */
package app.ui.dialog.reward;

import android.view.View;

import app.callback.DebouncedClickListener;
import com.ly.qrb.view.dialog.viewholder.DefaultWindowHolder;

public class DefaultWindowRejectClick extends DebouncedClickListener {
    public final DefaultWindowHolder holder;

    public DefaultWindowRejectClick(DefaultWindowHolder defaultWindowHolder) {
        this.holder = defaultWindowHolder;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (this.holder.getCallback() != null) {
            this.holder.getCallback().accept(false);
        }
    }
}
