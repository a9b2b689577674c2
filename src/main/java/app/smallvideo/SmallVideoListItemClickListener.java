/*
 * Sends a tap on a small-video list row to the adapter's listener as onVideoClick, passing the
 * entity and position fixed when the row was bound.
 */
package app.smallvideo;

import android.view.View;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoListAdapter;

import app.callback.ThrottledClickListener;

public class SmallVideoListItemClickListener extends ThrottledClickListener {
    public final SmallVideoListAdapter adapter;
    public final VideoEntity entity;
    public final int position;

    public SmallVideoListItemClickListener(SmallVideoListAdapter adapter, VideoEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        // With no listener registered, the tap does nothing. The listener is read at tap time, so
        // one set after binding still receives it.
        if (SmallVideoListAdapter.getListener(adapter) != null) {
            SmallVideoListAdapter.getListener(adapter).onVideoClick(entity, position);
        }
    }
}
