/*
 * Video callbacks for the full-screen ad activity's feed ad. Most events are only logged under the
 * activity's tag, and playback start is the one event that changes activity state.
 */
package app.reward.callback;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.qrb.view.activity.AdCardFullScreenActivity;
import com.ly.qrb.view.activity.BaseActivity;

import app.util.Logger;

public class AdCardVideoListener implements TTFeedAd.VideoAdListener {

    public final AdCardFullScreenActivity activity;

    public AdCardVideoListener(AdCardFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoLoad(TTFeedAd ttFeedAd) {
        // The cast to BaseActivity reaches the TAG field declared there.
        Logger.debug(((BaseActivity) activity).TAG, "onVideoLoad");
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        Logger.debug(((BaseActivity) activity).TAG, "onVideoError");
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
        // Once the ad video starts playing, a back press is set to finish the activity.
        AdCardFullScreenActivity.setFinishOnBack(activity, true);
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ttFeedAd) {
        Logger.debug(((BaseActivity) activity).TAG, "onVideoAdPaused");
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
        Logger.debug(((BaseActivity) activity).TAG, "onVideoAdContinuePlay");
    }

    /**
     * Progress updates and completion have no effect here.
     */
    @Override
    public void onProgressUpdate(long l, long l1) {
    }

    @Override
    public void onVideoAdComplete(TTFeedAd ttFeedAd) {
    }
}
