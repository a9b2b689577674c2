/*
 * Relays a tap on a small-video list entry to the list adapter's listener through onVideoClick,
 * passing the bound video and its row position.
 */
package app.smallvideo;

import android.view.View;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoListAdapter;

import app.callback.ThrottledClickListener;

public class SmallVideoListPositionClickListener extends ThrottledClickListener {
    public final SmallVideoListAdapter adapter;
    public final VideoEntity entity;
    public final int position;

    public SmallVideoListPositionClickListener(SmallVideoListAdapter adapter, VideoEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        // Nothing happens while the adapter has no listener. The entity and position are the
        // values captured when this listener was built.
        if (SmallVideoListAdapter.getListener(adapter) != null) {
            SmallVideoListAdapter.getListener(adapter).onVideoClick(entity, position);
        }
    }
}
