/*
 * Debounced click handler, built with the generated view binding, that forwards a tap to the time
 * reward holder's need-read method. The ButterKnife debouncing base class drops rapid repeat taps,
 * so the action runs once per burst.
 */
package app.ui.dialog.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.ly.qrb.view.dialog.viewholder.TimeRewardNeedReadViewHolder;
import com.ly.qrb.view.dialog.viewholder.TimeRewardNeedReadViewHolder_ViewBinding;

public class TimeRewardNeedReadClick extends DebouncingOnClickListener {
    public final TimeRewardNeedReadViewHolder_ViewBinding binding;
    public final TimeRewardNeedReadViewHolder holder;

    public TimeRewardNeedReadClick(TimeRewardNeedReadViewHolder_ViewBinding viewBinding, TimeRewardNeedReadViewHolder timeRewardNeedReadViewHolder) {
        this.binding = viewBinding;
        this.holder = timeRewardNeedReadViewHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.btn_time_reward_needread();
    }
}
