package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.IndexRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.IndexRewardViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced close click for the index reward dialog; the holder only sees clicks that
 * DebouncingOnClickListener passes on to doClick.
 */
public class IndexRewardCloseListener extends DebouncingOnClickListener {
    public final IndexRewardViewHolder_ViewBinding binding;
    public final IndexRewardViewHolder holder;

    public IndexRewardCloseListener(IndexRewardViewHolder_ViewBinding binding, IndexRewardViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.bgn_index_reward_close();
    }
}
