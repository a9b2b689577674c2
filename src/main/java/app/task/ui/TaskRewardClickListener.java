/*
 * Throttled click handler for a task's reward control. Like the row and action-button listeners,
 * it calls onTaskClick with the bound task, and does nothing while the adapter has no listener.
 */
package app.task.ui;

import android.view.View;

import com.ly.qrb.model.task.TaskInfoEntity;
import com.ly.qrb.view.adapter.task.MultTaskAdapter;

import app.callback.ThrottledClickListener;

public class TaskRewardClickListener extends ThrottledClickListener {
    public final MultTaskAdapter adapter;
    public final TaskInfoEntity taskInfo;

    public TaskRewardClickListener(MultTaskAdapter adapter, TaskInfoEntity taskInfo) {
        this.adapter = adapter;
        this.taskInfo = taskInfo;
    }
    @Override
    public void onThrottledClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onTaskClick(taskInfo);
        }
    }
}
