/*
 * Passes each debounced click on the invite dialog to the holder's onClick, along with the view
 * that was clicked. DebouncingOnClickListener drops repeat taps that arrive in quick succession.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.InviteTuDiViewHolder;
import com.ly.qrb.view.dialog.viewholder.InviteTuDiViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class InviteTuDiClickListener extends DebouncingOnClickListener {
    public final InviteTuDiViewHolder_ViewBinding binding;
    public final InviteTuDiViewHolder holder;

    public InviteTuDiClickListener(InviteTuDiViewHolder_ViewBinding binding, InviteTuDiViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
