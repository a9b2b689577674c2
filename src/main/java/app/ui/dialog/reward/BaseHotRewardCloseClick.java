/*
 * Debounced click handler, built with the generated view binding, that forwards a tap to the hot
 * reward holder's btnClose(). The ButterKnife debouncing base class drops rapid repeat taps, so
 * closing is not triggered twice. The tapped view itself is ignored.
 */
package app.ui.dialog.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.ly.qrb.view.dialog.viewholder.BaseHotRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.BaseHotRewardViewHolder_ViewBinding;

public class BaseHotRewardCloseClick extends DebouncingOnClickListener {
    public final BaseHotRewardViewHolder_ViewBinding binding;
    public final BaseHotRewardViewHolder holder;

    public BaseHotRewardCloseClick(BaseHotRewardViewHolder_ViewBinding viewBinding, BaseHotRewardViewHolder baseHotRewardViewHolder) {
        this.binding = viewBinding;
        this.holder = baseHotRewardViewHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.btnClose();
    }
}
