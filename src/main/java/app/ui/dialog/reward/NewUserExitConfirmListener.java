/*
 * Hands the new-user exit dialog's confirm click to the holder's bgn_index_reward_confirm. Only
 * debounced clicks reach doClick, so a quick double tap confirms once. The clicked view is not
 * passed on.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.NewUserExitRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.NewUserExitRewardViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class NewUserExitConfirmListener extends DebouncingOnClickListener {
    public final NewUserExitRewardViewHolder_ViewBinding binding;
    public final NewUserExitRewardViewHolder holder;

    public NewUserExitConfirmListener(NewUserExitRewardViewHolder_ViewBinding binding, NewUserExitRewardViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.bgn_index_reward_confirm();
    }
}
