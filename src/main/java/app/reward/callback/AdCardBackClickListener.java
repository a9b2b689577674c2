/*
 * Click listener that forwards a tap to the ad-card jump activity's onBackPressed, so the button
 * acts like the system back key.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.AdCardJumpActivity;

public class AdCardBackClickListener implements View.OnClickListener
{

    public final AdCardJumpActivity activity;

    public AdCardBackClickListener(AdCardJumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
