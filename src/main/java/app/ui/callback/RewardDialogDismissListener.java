/*
 * When the index reward dialog is dismissed, hides the holder's reward and removes every child of
 * the given frame layout, so the next use starts with an empty container.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.ly.qrb.view.dialog.viewholder.IndexRewardViewHolder;
import com.ly.qrb.view.fragment.TopNewsFragment;

public class RewardDialogDismissListener implements DialogInterface.OnDismissListener {

    public final TopNewsFragment fragment;
    public final IndexRewardViewHolder holder;
    public final FrameLayout layout;

    public RewardDialogDismissListener(TopNewsFragment fragment, IndexRewardViewHolder holder, FrameLayout layout) {
        this.fragment = fragment;
        this.holder = holder;
        this.layout = layout;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        holder.hideReward();
        layout.removeAllViews();

    }
}
