/*
 * Debounced accept handler for the user agreement window. It passes true to the holder's callback,
 * and does nothing when no callback is set at click time.
 */
package app.ui.dialog.reward;

import android.view.View;

import app.callback.DebouncedClickListener;
import com.ly.qrb.view.dialog.viewholder.UserAgreementWindowHolder;

public class UserAgreementAcceptClick extends DebouncedClickListener {
    public final UserAgreementWindowHolder holder;

    public UserAgreementAcceptClick(UserAgreementWindowHolder userAgreementWindowHolder) {
        this.holder = userAgreementWindowHolder;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (this.holder.getCallback() != null) {
            this.holder.getCallback().accept(true);
        }
    }
}
