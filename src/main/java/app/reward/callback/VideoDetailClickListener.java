/*
 * Click handler that asks the video detail activity to fetch reward info through its static
 * accessor. It passes nothing from the clicked view.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.VideoDetialActivity;

public class VideoDetailClickListener implements View.OnClickListener {
    public final VideoDetialActivity activity;
    public VideoDetailClickListener(VideoDetialActivity a) { this.activity = a; }
    @Override
    public void onClick(View view) {
        VideoDetialActivity.accessFetchRewardInfo(activity);
    }
}
