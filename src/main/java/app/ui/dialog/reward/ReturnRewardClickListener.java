/*
 * Sends debounced clicks in the return reward dialog to ReturnRewardViewHolder.onClick, passing
 * the clicked view. DebouncingOnClickListener drops repeat taps that arrive in quick succession,
 * so one burst reaches the holder once.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.ReturnRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.ReturnRewardViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ReturnRewardClickListener extends DebouncingOnClickListener {
    public final ReturnRewardViewHolder_ViewBinding binding;
    public final ReturnRewardViewHolder holder;

    public ReturnRewardClickListener(ReturnRewardViewHolder_ViewBinding binding, ReturnRewardViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
