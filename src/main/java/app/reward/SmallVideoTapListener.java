/*
 * Handles taps on the small video view: a single tap goes to the video's state listener when one
 * is set, and a double tap calls togglePlay.
 */
package app.reward;

import app.callback.TapDetector;

import com.ly.qrb.widget.SmallVideoJzvdStd;

public class SmallVideoTapListener implements TapDetector.TapListener {
    public final SmallVideoJzvdStd video;

    public SmallVideoTapListener(SmallVideoJzvdStd video) {
        this.video = video;
    }

    @Override
    public void onSingleTap() {
        if (SmallVideoJzvdStd.getVideoStateListener(video) != null) {
            SmallVideoJzvdStd.getVideoStateListener(video).onSingleTap();
        }
    }

    @Override
    public void onDoubleTap() {
        video.togglePlay();
    }
}
