/*
 * Debounced click handler, built with the generated view binding, that forwards the tapped view to
 * the holder's onClick. The holder picks the action from the view it receives. ButterKnife's
 * debouncing base class drops rapid repeat taps.
 */
package app.ui.dialog.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.ly.qrb.view.dialog.viewholder.HuoDongDialogViewHolder;
import com.ly.qrb.view.dialog.viewholder.HuoDongDialogViewHolder_ViewBinding;

public class HuoDongDialogTapClick extends DebouncingOnClickListener {
    public final HuoDongDialogViewHolder_ViewBinding binding;
    public final HuoDongDialogViewHolder holder;

    public HuoDongDialogTapClick(HuoDongDialogViewHolder_ViewBinding viewBinding, HuoDongDialogViewHolder huoDongDialogViewHolder) {
        this.binding = viewBinding;
        this.holder = huoDongDialogViewHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onClick(view);
    }
}
