/*
 * Resumes the holder's native ad video when run; it is posted with a delay after the video view is
 * attached and does nothing if no ad is set.
 */
package app.ui.dialog.reward;

public class AdVideoPlayRunnable implements Runnable {
    public final BaseRewardAdListener listener;

    public AdVideoPlayRunnable(BaseRewardAdListener baseRewardAdListener) {
        this.listener = baseRewardAdListener;
    }

    @Override
    public void run() {
        if (this.listener.holder.nativeAd != null) {
            this.listener.holder.nativeAd.onResumeVideo();
        }
    }
}
