/*
 * Handles the three buttons of the timed reward dialog. Each button closes the dialog and logs a
 * popup event, told apart by the last argument: 2 for the first, 0 for the second and 4 for the
 * third.
 */
package app.ui.callback;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.dialog.viewholder.TimeRewardAdViewHolder;
import com.ly.qrb.view.fragment.TopNewsFragment;

import app.callback.ActionCallback;
import app.dialog.CenteredDialog;
import app.util.AnalyticsLogger;

public class TimeRewardActionListener implements ActionCallback {

    public final TopNewsFragment topNewsFragment;
    public final CenteredDialog dialog;
    public final TimeRewardAdViewHolder holder;

    public TimeRewardActionListener(
            TopNewsFragment topNewsFragment, CenteredDialog dialog, TimeRewardAdViewHolder holder) {
        this.topNewsFragment = topNewsFragment;
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public void onFirst() {
        dialog.dismiss();
        AnalyticsLogger
                .getInstance()
                .logEvent(
                        TaoApplication.getInstance().getUid(),
                        "popup", 1, "8",
                        2);
    }

    @Override
    public void onSecond() {
        dialog.dismiss();
        // The second and third actions also release the holder's ad; the first does not.
        holder.releaseAd();
        AnalyticsLogger
                .getInstance()
                .logEvent(
                        TaoApplication.getInstance().getUid(),
                        "popup", 1, "8",
                        0);
    }

    @Override
    public void onThird() {
        dialog.dismiss();
        holder.releaseAd();
        ((MainActivity) topNewsFragment.activity).jumpToTab("任务");
        AnalyticsLogger
                .getInstance()
                .logEvent(
                        TaoApplication.getInstance().getUid(),
                        "popup", 1, "8",
                        4);
    }
}
