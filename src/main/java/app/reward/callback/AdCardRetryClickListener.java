/*
 * Retry button handler for the ad-card jump activity: it switches the status view to loading and
 * then reruns the activity's data load.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.AdCardJumpActivity;

public class AdCardRetryClickListener implements View.OnClickListener {

    public final AdCardJumpActivity activity;

    public AdCardRetryClickListener(AdCardJumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.multipleStatusView.showLoading();
        activity.initData();
    }
}
