/*
 * Debounced accept handler for the default window. It passes true to the holder's callback, and
 * does nothing when no callback is set at click time.
 */
package app.ui.dialog.reward;

import android.view.View;

import app.callback.DebouncedClickListener;
import com.ly.qrb.view.dialog.viewholder.DefaultWindowHolder;

public class DefaultWindowAcceptClick extends DebouncedClickListener {
    public final DefaultWindowHolder holder;

    public DefaultWindowAcceptClick(DefaultWindowHolder defaultWindowHolder) {
        this.holder = defaultWindowHolder;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (this.holder.getCallback() != null) {
            this.holder.getCallback().accept(true);
        }
    }
}
