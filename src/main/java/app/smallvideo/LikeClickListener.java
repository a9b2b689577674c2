/*
 * Passes a tap on a small video's like control to the adapter, along with the video and that row's
 * like text and icon views.
 */
package app.smallvideo;

import android.view.View;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;

import app.callback.ThrottledClickListener;

public class LikeClickListener extends ThrottledClickListener {
    public final SmallVideoAdapter adapter;
    public final VideoEntity entity;
    public final SmallVideoAdapter.VideoViewHolder holder;


    public LikeClickListener(SmallVideoAdapter adapter, VideoEntity entity, SmallVideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }



    @Override
    public void onThrottledClick(View v) {
        // Always calls unlikeFromAdapter, whatever the video's current collected flag is. The text
        // and icon views are read from the holder at tap time.
        SmallVideoAdapter.unlikeFromAdapter(adapter, entity, this.holder.videoView.likeTv, this.holder.videoView.likeIv);

    }
}
