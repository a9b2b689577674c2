/*
 * Dialog dismiss listener that stops the countdown on the accelerator-card view holder whenever
 * its dialog closes, for any reason.
 */
package app.reward.callback;

import android.content.DialogInterface;

import com.ly.qrb.view.activity.VideoDetialActivity;
import com.ly.qrb.view.dialog.viewholder.AcceleratorCardViewHolder;

public class AcceleratorDismissListener implements DialogInterface.OnDismissListener {
    public final VideoDetialActivity activity;
    public final AcceleratorCardViewHolder holder;
    public AcceleratorDismissListener(VideoDetialActivity a, AcceleratorCardViewHolder h) { this.activity = a; this.holder = h; }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        holder.stopCountdown();
    }
}
