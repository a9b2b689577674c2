/*
 * Starts the move animation for one channel item on the video screen. It reads the window position
 * of the last visible cell of mUserGv as the end point. It then calls
 * VideoManageChannelActivity.startMoveAnimation with the stored start location, the entity's desc
 * text, mOtherGv and the flag false. Finally it marks position as selected in the other-channel
 * adapter.
 */
package app.channel.manage.listeners;

import android.widget.ImageView;

import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.view.activity.manage.VideoManageChannelActivity;

public class VideoToOtherChannelRunnable implements Runnable {
    /**
     * 外部宿主
     */
    private final VideoManageChannelActivity activity;

    /**
     * 将要移动的view
     */
    private final ImageView imageView;

    /**
     * 起始位置
     */
    private final int[] location;

    /**
     * 分类实体
     */
    private final CategoryEntity entity;

    /**
     * 移动项的位置
     */
    private final int position;

    public VideoToOtherChannelRunnable(VideoManageChannelActivity activity, ImageView imageView, int[] location, CategoryEntity entity, int position) {
        this.activity = activity;
        this.imageView = imageView;
        this.location = location;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void run() {
        // Any exception inside, such as a null child from getChildAt, skips both the animation and
        // the selection update.
        try {
            int[] endLocation = new int[2];
            // 获取终点的坐标
            activity.mUserGv.getChildAt(activity.mUserGv.getLastVisiblePosition()).getLocationInWindow(endLocation);
            VideoManageChannelActivity.startMoveAnimation(activity, imageView, location, endLocation, entity.desc, activity.mOtherGv, false);
            VideoManageChannelActivity.getOtherAdapter(activity).setSelectedIndex(position);
        } catch (Exception localException) {
        }
    }

}
