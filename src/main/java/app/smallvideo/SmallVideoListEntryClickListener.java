/*
 * Reports a tap on a small-video list row to the list adapter's listener, with the video and the
 * position captured when the row was bound.
 */
package app.smallvideo;

import android.view.View;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoListAdapter;

import app.callback.ThrottledClickListener;

public class SmallVideoListEntryClickListener extends ThrottledClickListener {
    public final SmallVideoListAdapter adapter;
    public final VideoEntity entity;
    public final int position;

    public SmallVideoListEntryClickListener(SmallVideoListAdapter adapter, VideoEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        // The adapter listener is fetched at tap time. The video and position are the values held
        // when this listener was created.
        if (SmallVideoListAdapter.getListener(adapter) != null) {
            SmallVideoListAdapter.getListener(adapter).onVideoClick(entity, position);
        }
    }
}
