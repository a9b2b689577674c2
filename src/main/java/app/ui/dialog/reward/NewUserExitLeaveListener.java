/*
 * Sends the new-user exit dialog's leave click to the holder's btn_reward_leave.
 * DebouncingOnClickListener lets only the first of quick repeat taps through to doClick. The
 * clicked view is not passed on.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.NewUserExitRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.NewUserExitRewardViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class NewUserExitLeaveListener extends DebouncingOnClickListener {
    public final NewUserExitRewardViewHolder_ViewBinding binding;
    public final NewUserExitRewardViewHolder holder;

    public NewUserExitLeaveListener(NewUserExitRewardViewHolder_ViewBinding binding, NewUserExitRewardViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.btn_reward_leave();
    }
}
