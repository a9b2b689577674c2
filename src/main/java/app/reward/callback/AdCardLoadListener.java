/*
 * Receives the loaded draw-feed ad for the full-screen ad activity, stores it through the
 * activity's static setter and then displays it.
 */
package app.reward.callback;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.ly.qrb.view.activity.AdCardFullScreenActivity;

import app.callback.DrawAdCallback;

public class AdCardLoadListener implements DrawAdCallback
{

    public final AdCardFullScreenActivity activity;

    public AdCardLoadListener(AdCardFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawAdLoaded(TTDrawFeedAd drawAd) {
        // A null ad is ignored and nothing is shown; setAd must run before showAd so there is an
        // ad to display.
        if (drawAd != null) {
            AdCardFullScreenActivity.setAd(activity, drawAd);
            AdCardFullScreenActivity.showAd(activity);
        }
    }
}
