/*
 * Forwards debounced taps on the invite dialog to InviteTuDiViewHolder.onClick, passing the
 * clicked view unchanged. Repeat taps in quick succession are filtered by
 * DebouncingOnClickListener before doClick.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.InviteTuDiViewHolder;
import com.ly.qrb.view.dialog.viewholder.InviteTuDiViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class InviteTuDiTapListener extends DebouncingOnClickListener {
    public final InviteTuDiViewHolder_ViewBinding binding;
    public final InviteTuDiViewHolder holder;

    public InviteTuDiTapListener(InviteTuDiViewHolder_ViewBinding binding, InviteTuDiViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
