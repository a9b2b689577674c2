/*
 * Forwards debounced taps in the return reward dialog to the holder's onClick, with the tapped
 * view unchanged. Repeat taps in quick succession are filtered by DebouncingOnClickListener before
 * doClick.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.ReturnRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.ReturnRewardViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ReturnRewardTapListener extends DebouncingOnClickListener {
    public final ReturnRewardViewHolder_ViewBinding binding;
    public final ReturnRewardViewHolder holder;

    public ReturnRewardTapListener(ReturnRewardViewHolder_ViewBinding binding, ReturnRewardViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
