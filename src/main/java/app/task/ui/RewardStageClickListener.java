/*
 * Throttled click handler for one reward stage of a task row. It forwards the task and the stage
 * number to the adapter's listener, and does nothing while that listener is null.
 */
package app.task.ui;

import android.view.View;

import com.ly.qrb.model.task.RewardStageEntity;
import com.ly.qrb.model.task.TaskInfoEntity;
import com.ly.qrb.view.adapter.task.MultTaskAdapter;

import app.callback.ThrottledClickListener;

// 奖励阶段点击监听器
public class RewardStageClickListener extends ThrottledClickListener {
    public final MultTaskAdapter adapter;
    public final TaskInfoEntity taskInfo;
    public final RewardStageEntity rewardStage;

    public RewardStageClickListener(MultTaskAdapter adapter, TaskInfoEntity taskInfo, RewardStageEntity rewardStage) {
        this.adapter = adapter;
        this.taskInfo = taskInfo;
        this.rewardStage = rewardStage;
    }

    @Override
    public void onThrottledClick(View v) {
        // The listener is read at click time, so a listener set after binding still receives
        // clicks.
        if (adapter.listener != null) {
            adapter.listener.onRewardStageClick(taskInfo, rewardStage.stage);
        }
    }
}
