/*
 * Routes the index reward dialog's buttons. Open logs an event and requests the reward through
 * TopNewsFragment, passing the holder along. Confirm and close dismiss the dialog, and task open
 * dismisses it and jumps to the task in entity.
 */
package app.ui.callback;

import android.app.Dialog;

import com.ly.qrb.model.task.TaskInfoEntity;
import com.ly.qrb.view.dialog.viewholder.IndexRewardViewHolder;
import com.ly.qrb.view.fragment.TopNewsFragment;
import com.umeng.analytics.MobclickAgent;

public class RewardDialogButtonListener implements IndexRewardViewHolder.ActionListener {
    public final TopNewsFragment fragment;
    public final Dialog dialog;
    public final IndexRewardViewHolder holder;
    public final TaskInfoEntity entity;

    public RewardDialogButtonListener(TopNewsFragment fragment, Dialog dialog, IndexRewardViewHolder holder, TaskInfoEntity entity) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onOpen() {
        MobclickAgent.onEvent(fragment.context,"shouyexuanfutanchuang");
        TopNewsFragment.requestIndexReward(fragment,holder);

    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    @Override
    public void onClose() {
        dialog.dismiss();
    }

    @Override
    public void onTaskOpen() {
        MobclickAgent.onEvent(fragment.context,"shouyexuanfutanchuang");
        // Both open paths log the same event. Here the dialog is closed before jumpToTask runs,
        // while onOpen leaves it open.
        dialog.dismiss();
        TopNewsFragment.jumpToTask(fragment,entity);
    }
}
