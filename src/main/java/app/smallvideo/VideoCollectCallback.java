/*
 * Handles the server's answer to a request to like a small video. On success it sets the entity's
 * collected flag to 1, logs the change, refreshes the like views through the adapter, and posts a
 * VideoWrapper on the default EventBus.
 */
package app.smallvideo;

import android.widget.ImageView;
import android.widget.TextView;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;

import app.util.ConfigStore;
import app.util.Logger;
import app.video.VideoWrapper;

import org.greenrobot.eventbus.EventBus;

public class VideoCollectCallback implements ConfigStore.ResultCallback {
    public final SmallVideoAdapter adapter;
    public final VideoEntity entity;
    public final ImageView likeIcon;
    public final TextView titleView;

    public VideoCollectCallback(SmallVideoAdapter adapter, VideoEntity entity, TextView titleView, ImageView likeIcon) {
        this.adapter = adapter;
        this.entity = entity;
        this.titleView = titleView;
        this.likeIcon = likeIcon;
    }

    @Override
    public void onResult(boolean success, String message) {
        // A failed result changes nothing and the message is never read. Unlike the cancel path,
        // success shows no toast. The flag is set before the refresh so the views show the liked
        // state.
        if (success) {
            entity.setIs_coll(1);
            Logger.d(SmallVideoAdapter.getLogTag(), "saveVideoCollection");
            SmallVideoAdapter.refreshLikeFromAdapter(adapter, entity, titleView, likeIcon);
            EventBus.getDefault().post(new VideoWrapper(entity));
        }
    }
}
