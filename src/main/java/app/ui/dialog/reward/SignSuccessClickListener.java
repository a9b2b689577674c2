/*
 * Sends debounced clicks in the sign success dialog to SignSuccessViewHolder.onClick, passing the
 * clicked view unchanged. DebouncingOnClickListener drops repeat taps in quick succession, so a
 * double tap reaches the holder once.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.SignSuccessViewHolder;
import com.ly.qrb.view.dialog.viewholder.SignSuccessViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SignSuccessClickListener extends DebouncingOnClickListener {
    public final SignSuccessViewHolder_ViewBinding binding;
    public final SignSuccessViewHolder holder;

    public SignSuccessClickListener(SignSuccessViewHolder_ViewBinding binding, SignSuccessViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
