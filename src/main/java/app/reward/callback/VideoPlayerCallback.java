/*
 * Play-click callback for the video detail player. onPlayClick is empty, so taps trigger no action
 * in this class.
 */
package app.reward.callback;

import com.ly.qrb.view.activity.VideoDetialActivity;
import com.ly.qrb.widget.MyPlayerView;

public class VideoPlayerCallback implements MyPlayerView.MediaClickListener {
    public final VideoDetialActivity activity;
    public VideoPlayerCallback(VideoDetialActivity a) { this.activity = a; }
    @Override
    public void onPlayClick() {
    }
}
