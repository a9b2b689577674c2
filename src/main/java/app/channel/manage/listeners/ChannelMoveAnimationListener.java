/*
 * Listens to the move animation of a channel item in ManageChannelActivity and does all its work
 * when the animation starts. It first removes the moving view from its container, then updates the
 * two channel adapters. With the flag set, the other-channel adapter is made editable and redrawn,
 * and the user-channel adapter drops its selected item. With the flag clear, the two adapters swap
 * roles. The end and repeat callbacks do nothing.
 */
package app.channel.manage.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.ly.qrb.view.activity.manage.ManageChannelActivity;

public class ChannelMoveAnimationListener implements Animation.AnimationListener {
    /**
     * 外部宿主
     */
    private final ManageChannelActivity activity;

    /**
     * 附着的容器
     */
    private final ViewGroup container;

    /**
     * 获取移动的视图
     */
    private final View movingView;

    private final boolean toUserChannel;

    public ChannelMoveAnimationListener(ManageChannelActivity activity, ViewGroup container, View movingView, boolean toUserChannel) {
        this.activity = activity;
        this.container = container;
        this.movingView = movingView;
        this.toUserChannel = toUserChannel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        container.removeView(movingView);
        if (toUserChannel) {
            ManageChannelActivity.getOtherAdapter(activity).setEditable(true);
            ManageChannelActivity.getOtherAdapter(activity).notifyDataSetChanged();
            // removeSelected acts on the index that ToUserChannelRunnable stores with
            // setSelectedIndex; both refer to the user-channel adapter.
            ManageChannelActivity.getUserAdapter(activity).removeSelected();
        } else {
            ManageChannelActivity.getUserAdapter(activity).setEditable(true);
            ManageChannelActivity.getUserAdapter(activity).notifyDataSetChanged();
            ManageChannelActivity.getOtherAdapter(activity).removeSelected();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
