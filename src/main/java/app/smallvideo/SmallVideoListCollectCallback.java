/*
 * Handles the result of a request to collect a small video. On success it sets the entity's
 * collected flag to 1, logs the event and has the adapter redraw the text and icon passed in at
 * construction. A failed result changes nothing.
 */
package app.smallvideo;

import android.widget.ImageView;
import android.widget.TextView;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoListAdapter;

import app.util.ConfigStore;
import app.util.Logger;

public class SmallVideoListCollectCallback implements ConfigStore.ResultCallback {
    public final SmallVideoListAdapter adapter;
    public final VideoEntity entity;
    public final TextView collectText;
    public final ImageView collectIcon;

    public SmallVideoListCollectCallback(SmallVideoListAdapter adapter, VideoEntity entity, TextView collectText, ImageView collectIcon) {
        this.adapter = adapter;
        this.entity = entity;
        this.collectText = collectText;
        this.collectIcon = collectIcon;
    }

    @Override
    public void onResult(boolean success, String message) {
        if (success) {
            // This is set before updateLike, so the redraw reads the new collected state from the
            // entity.
            entity.setIs_coll(1);
            Logger.log(SmallVideoListAdapter.getTag(), "saveVideoCollection");
            SmallVideoListAdapter.updateLike(adapter, entity, collectText, collectIcon);
        }
    }
}
