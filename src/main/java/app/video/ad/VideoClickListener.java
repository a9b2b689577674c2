/*
 * Click handler for a normal video row. It hands the bound position and video to the adapter's
 * item click listener, which is read at click time and skipped while null.
 */
package app.video.ad;

import android.view.View;

import com.ly.qrb.model.videos.Video;
import com.ly.qrb.view.adapter.video.VideoAdapter;

public class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;
    public final Video video;

    public VideoClickListener(VideoAdapter adapter, int position, Video video) {
        this.adapter = adapter;
        this.position = position;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (VideoAdapter.getItemClickListener(adapter) != null) {
            VideoAdapter.getItemClickListener(adapter).onItemClick(position, video);
        }
    }
}
