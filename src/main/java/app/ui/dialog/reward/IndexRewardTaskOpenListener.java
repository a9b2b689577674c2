/*
 * Routes a debounced click to the index reward holder's bgn_index_reward_task_open. Quick repeat
 * taps are filtered by DebouncingOnClickListener before doClick, so the task-open action fires
 * once per burst.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.IndexRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.IndexRewardViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class IndexRewardTaskOpenListener extends DebouncingOnClickListener {
    public final IndexRewardViewHolder_ViewBinding binding;
    public final IndexRewardViewHolder holder;

    public IndexRewardTaskOpenListener(IndexRewardViewHolder_ViewBinding binding, IndexRewardViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.bgn_index_reward_task_open();
    }
}
