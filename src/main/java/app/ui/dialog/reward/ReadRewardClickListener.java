/*
 * Sends debounced clicks in the read reward dialog to ReadRewardViewHolder.onClick, together with
 * the clicked view. DebouncingOnClickListener drops repeat taps arriving in quick succession.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.ReadRewardViewHolder;
import com.ly.qrb.view.dialog.viewholder.ReadRewardViewHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ReadRewardClickListener extends DebouncingOnClickListener {
    public final ReadRewardViewHolder_ViewBinding binding;
    public final ReadRewardViewHolder holder;

    public ReadRewardClickListener(ReadRewardViewHolder_ViewBinding binding, ReadRewardViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
