/*
 * Handles the result of a request to remove a small video from the collection. On success it shows
 * a short toast, clears the entity's collected flag to 0 and asks the adapter to redraw the given
 * text and icon. A failed result leaves the entity and the views untouched and shows nothing.
 */
package app.smallvideo;

import android.widget.ImageView;
import android.widget.TextView;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoListAdapter;

import app.util.ConfigStore;
import com.blankj.utilcode.util.ToastUtils;

public class VideoUncollectCallback implements ConfigStore.ResultCallback {
    public final SmallVideoListAdapter adapter;
    public final VideoEntity entity;
    public final TextView collectText;
    public final ImageView collectIcon;

    public VideoUncollectCallback(SmallVideoListAdapter adapter, VideoEntity entity, TextView collectText, ImageView collectIcon) {
        this.adapter = adapter;
        this.entity = entity;
        this.collectText = collectText;
        this.collectIcon = collectIcon;
    }

    @Override
    public void onResult(boolean success, String message) {
        if (success) {
            ToastUtils.showShort("取消喜欢成功");
            // This is cleared before updateLike, because that call redraws from the entity.
            entity.setIs_coll(0);
            SmallVideoListAdapter.updateLike(adapter, entity, collectText, collectIcon);
        }
    }
}
