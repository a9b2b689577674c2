/*
 * Task that closes the tip popup over a channel list item and stops that item's animation.
 */
package app.ui.callback;

import com.ly.qrb.view.adapter.news.viewholder.DoubleYindaoViewHolder;
import com.ly.qrb.view.fragment.ChannelNewsFragment;

import app.reward.TipPopupWindow;

public class DialogDismissTask implements Runnable {
    public final ChannelNewsFragment channelFragment;
    public final TipPopupWindow popupDialog;
    public final DoubleYindaoViewHolder holder;

    public DialogDismissTask(ChannelNewsFragment channelNewsFragment, TipPopupWindow popupDialog, DoubleYindaoViewHolder holder) {
        this.channelFragment = channelNewsFragment;
        this.popupDialog = popupDialog;
        this.holder = holder;
    }

    @Override
    public void run() {

        // The isShowing check turns a late or repeated run into a no-op, so the animation is
        // stopped only while the popup is still up.
        if (popupDialog.isShowing()) {
            holder.stopAnimation();
            popupDialog.dismiss();
        }

    }
}
