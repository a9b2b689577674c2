/*
 * Debounced click handler, built with the generated view binding, that forwards a tap to the
 * reward holder's btnClose(). The ButterKnife debouncing base class drops rapid repeat taps, so
 * closing runs once per burst. The tapped view is ignored.
 */
package app.ui.dialog.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.ly.qrb.view.dialog.viewholder.BaseRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.BaseRewardViewHolder_ViewBinding;

public class BaseRewardCloseClick extends DebouncingOnClickListener {
    public final BaseRewardViewHolder_ViewBinding binding;
    public final BaseRewardViewHolder holder;

    public BaseRewardCloseClick(BaseRewardViewHolder_ViewBinding viewBinding, BaseRewardViewHolder baseRewardViewHolder) {
        this.binding = viewBinding;
        this.holder = baseRewardViewHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.btnClose();
    }
}
