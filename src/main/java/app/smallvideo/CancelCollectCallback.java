/*
 * Handles the server's answer to a request to undo a like on a small video. On success it shows a
 * toast, sets the entity's collected flag to 0, refreshes the like views through the adapter, and
 * posts the entity wrapped in a VideoWrapper on the default EventBus.
 */
package app.smallvideo;

import android.widget.ImageView;
import android.widget.TextView;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;

import app.util.ConfigStore;
import app.video.VideoWrapper;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CancelCollectCallback implements ConfigStore.ResultCallback {
    public final SmallVideoAdapter adapter;
    public final VideoEntity entity;
    public final ImageView likeIcon;
    public final TextView titleView;

    public CancelCollectCallback(SmallVideoAdapter adapter, VideoEntity entity, TextView titleView, ImageView likeIcon) {
        this.adapter = adapter;
        this.entity = entity;
        this.titleView = titleView;
        this.likeIcon = likeIcon;
    }


    @Override
    public void onResult(boolean success, String message) {
        // A failed result does nothing, with no toast and no rollback, and the message is never
        // read. The flag is set before the refresh, so the refresh shows the new state.
        if (success) {
            ToastUtils.showShort("取消喜欢成功");
            entity.setIs_coll(0);
            SmallVideoAdapter.refreshLikeFromAdapter(adapter, this.entity, this.titleView, this.likeIcon);
            EventBus.getDefault().post(new VideoWrapper(entity));


        }
    }
}
