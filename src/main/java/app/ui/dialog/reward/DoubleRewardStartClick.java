/*
 * Debounced click handler, built with the generated view binding, that forwards a tap to the
 * double reward holder's start method. The ButterKnife debouncing base class drops rapid repeat
 * taps, so the start action runs once per burst.
 */
package app.ui.dialog.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.ly.qrb.view.dialog.viewholder.DoubleRewardToastViewHolder;
import com.ly.qrb.view.dialog.viewholder.DoubleRewardToastViewHolder_ViewBinding;

public class DoubleRewardStartClick extends DebouncingOnClickListener {
    public final DoubleRewardToastViewHolder_ViewBinding binding;
    public final DoubleRewardToastViewHolder holder;

    public DoubleRewardStartClick(DoubleRewardToastViewHolder_ViewBinding viewBinding, DoubleRewardToastViewHolder doubleRewardToastViewHolder) {
        this.binding = viewBinding;
        this.holder = doubleRewardToastViewHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.btn_double_reward_toast_start();
    }
}
