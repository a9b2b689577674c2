/*
 * Passes player state to the video detail screen, but only three of the nine callbacks act.
 * Entering fullscreen shows the status view's content. Play calls onVideoStart and reset calls
 * onVideoPause, both with an empty string. Error, pause, start, progress, prepared and
 * exit-fullscreen are ignored.
 */
package app.reward.callback;

import com.ly.qrb.view.activity.VideoDetialActivity;
import com.ly.qrb.widget.MyPlayerView;

public class VideoPlayerStateListener implements MyPlayerView.PlayerListener {
    public final VideoDetialActivity activity;
    public VideoPlayerStateListener(VideoDetialActivity a) { this.activity = a; }
    @Override
    public void onError(int i) {

    }

    @Override
    public void onPause(int i) {

    }

    @Override
    public void onEnterFullscreen(int i) {
        activity.mMultipleStatusView.showContent();
    }

    @Override
    public void onExitFullscreen(int i) {

    }

    @Override
    public void onStart(int i) {

    }

    @Override
    public void onProgress(int i, long l, long l1) {

    }

    @Override
    public void onPrepared(int i) {

    }

    @Override
    public void onPlay(int i) {
        activity.onVideoStart("");
    }

    @Override
    public void onReset(int i) {
        activity.onVideoPause("");
    }
}
