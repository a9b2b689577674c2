/*
 * Handles a tap on a small video's share control by storing the share text view and the video on
 * the adapter, then notifying the adapter's event listener.
 */
package app.smallvideo;

import android.view.View;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;

import app.callback.ThrottledClickListener;

public class ShareClickListener extends ThrottledClickListener {
    public final SmallVideoAdapter adapter;
    public final VideoEntity entity;
    public final SmallVideoAdapter.VideoViewHolder holder;

    public ShareClickListener(SmallVideoAdapter adapter, SmallVideoAdapter.VideoViewHolder holder, VideoEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onThrottledClick(View v) {
        // Both values are stored on the adapter even when no event listener is registered, and
        // they are stored before the listener runs. Note that the listener method called here is
        // onVideoCollected.
        SmallVideoAdapter.setShareTextView(adapter, this.holder.videoView.shareTv);
        SmallVideoAdapter.setCurrentEntity(adapter, this.entity);
        if (SmallVideoAdapter.getEventListener(adapter) != null) {
            SmallVideoAdapter.getEventListener(adapter).onVideoCollected(entity);
        }
    }

}
