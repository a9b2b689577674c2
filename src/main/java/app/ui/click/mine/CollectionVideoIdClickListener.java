/*
 * Reports a click on a collected video to the adapter's item click listener with the clicked
 * view's id and the entity. One listener can therefore tell which child view was tapped; nothing
 * happens without a listener.
 */
package app.ui.click.mine;

import android.view.View;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.adapter.my.CollectionSmallVideoAdapter;

public class CollectionVideoIdClickListener implements View.OnClickListener {

    public final CollectionSmallVideoAdapter adapter;
    public final VideoEntity entity;

    public CollectionVideoIdClickListener(CollectionSmallVideoAdapter adapter, VideoEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (CollectionSmallVideoAdapter.getItemClickListener(adapter) != null) {
            CollectionSmallVideoAdapter.getItemClickListener(adapter).onItemClick(v.getId(), entity);
        }
    }
}
