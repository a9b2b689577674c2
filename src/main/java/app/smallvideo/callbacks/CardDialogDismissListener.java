/*
 * Stops the AcceleratorCardViewHolder's countdown whenever its dialog is dismissed, however the
 * dismissal happened, so the countdown does not outlive the dialog; the fragment reference is only
 * stored.
 */
package app.smallvideo.callbacks;

import android.content.DialogInterface;

import com.ly.qrb.view.dialog.viewholder.AcceleratorCardViewHolder;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;

public class CardDialogDismissListener implements DialogInterface.OnDismissListener {
    public final SmallVideoFragment fragment;
    public final AcceleratorCardViewHolder holder;

    public CardDialogDismissListener(SmallVideoFragment fragment, AcceleratorCardViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        holder.stopCountdown();
    }
}
