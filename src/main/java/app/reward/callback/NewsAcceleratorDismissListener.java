/*
 * However the dialog that holds the AcceleratorCardViewHolder is closed, its dismissal calls the
 * holder's stopCountdown.
 */
package app.reward.callback;

import android.content.DialogInterface;

import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.ly.qrb.view.dialog.viewholder.AcceleratorCardViewHolder;

public class NewsAcceleratorDismissListener implements DialogInterface.OnDismissListener {
    public final NewsDetialTempActivity activity;
    public final AcceleratorCardViewHolder holder;

    public NewsAcceleratorDismissListener(NewsDetialTempActivity activity, AcceleratorCardViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        holder.stopCountdown();
    }
}
