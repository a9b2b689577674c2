/*
 * Sends the adapter's clear listener the position and video entity captured at bind time, so the
 * listener can remove that collected video; clicks do nothing when no clear listener is set.
 */
package app.ui.click.mine;

import android.view.View;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.adapter.my.CollectionSmallVideoAdapter;

public class CollectionVideoClickListener implements View.OnClickListener {

    public final CollectionSmallVideoAdapter adapter;
    public final int position;
    public final VideoEntity entity;

    public CollectionVideoClickListener(CollectionSmallVideoAdapter adapter, int position, VideoEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (CollectionSmallVideoAdapter.getClearListener(adapter) != null) {
            // The position comes from construction, not from the holder, so it is not updated if
            // items move before the click.
            CollectionSmallVideoAdapter.getClearListener(adapter).onClear(position, entity);
        }
    }
}
