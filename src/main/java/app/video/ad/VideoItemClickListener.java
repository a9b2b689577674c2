/*
 * Forwards a tap on a video row to the adapter's video click listener, passing the position and
 * video captured at construction.
 */
package app.video.ad;

import android.view.View;

import com.ly.qrb.model.videos.Video;
import com.ly.qrb.view.adapter.video.VideoDetialAdapter;

public class VideoItemClickListener implements View.OnClickListener {

    private final VideoDetialAdapter adapter;
    private final int position;

    private final Video video;

    public VideoItemClickListener(VideoDetialAdapter adapter, int position, Video video) {
        this.adapter = adapter;
        this.position = position;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when no listener is set. The getter is called a second time to make the
        // call itself.
        if (VideoDetialAdapter.getVideoClickListener(adapter) != null) {
            VideoDetialAdapter.getVideoClickListener(adapter).onVideoClick(position, video);
        }
    }
}
