/*
 * Throttled click handler for a whole task row. It makes the same onTaskClick call with the same
 * task as the action-button listener, so the receiver cannot tell from the arguments which of the
 * two was tapped.
 */
package app.task.ui;

import android.view.View;

import com.ly.qrb.model.task.TaskInfoEntity;
import com.ly.qrb.view.adapter.task.MultTaskAdapter;

import app.callback.ThrottledClickListener;

// 任务项点击监听器
public class TaskItemClickListener extends ThrottledClickListener {
    public final MultTaskAdapter adapter;
    public final TaskInfoEntity taskInfo;

    public TaskItemClickListener(MultTaskAdapter adapter, TaskInfoEntity taskInfo) {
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
