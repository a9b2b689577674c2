/*
 * Click listener that closes the ad-card jump activity directly with finish, skipping whatever
 * onBackPressed would do.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.AdCardJumpActivity;

public class AdCardCloseClickListener implements View.OnClickListener {

    public final AdCardJumpActivity activity;

    public AdCardCloseClickListener(AdCardJumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
