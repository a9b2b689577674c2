/*
 * Sends the reward dialog's close click to the holder's btnClose method. DebouncingOnClickListener
 * filters quick repeat taps before doClick. The clicked view is not passed on.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.RewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.RewardViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RewardCloseListener extends DebouncingOnClickListener {
    public final RewardViewHolder_ViewBinding binding;
    public final RewardViewHolder holder;

    public RewardCloseListener(RewardViewHolder_ViewBinding binding, RewardViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.btnClose();
    }
}
