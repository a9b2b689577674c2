/*
 * Debounced click handler, built with the generated view binding, that forwards the tapped view to
 * the holder's onClick. The holder decides the action from the view it receives. ButterKnife's
 * debouncing base class drops rapid repeat taps.
 */
package app.ui.dialog.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.ly.qrb.view.dialog.viewholder.WxOneDialogViewHolder;
import com.ly.qrb.view.dialog.viewholder.WxOneDialogViewHolder_ViewBinding;

public class WxOneDialogButtonClick extends DebouncingOnClickListener {
    public final WxOneDialogViewHolder_ViewBinding binding;
    public final WxOneDialogViewHolder holder;

    public WxOneDialogButtonClick(WxOneDialogViewHolder_ViewBinding viewBinding, WxOneDialogViewHolder wxOneDialogViewHolder) {
        this.binding = viewBinding;
        this.holder = wxOneDialogViewHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onClick(view);
    }
}
