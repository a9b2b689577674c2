/*
 * Throttled click handler for a task's action button. It passes the bound task to the adapter
 * listener's onTaskClick, and clicks are dropped while no listener is set.
 */
package app.task.ui;

import android.view.View;

import com.ly.qrb.model.task.TaskInfoEntity;
import com.ly.qrb.view.adapter.task.MultTaskAdapter;

import app.callback.ThrottledClickListener;

// 任务动作按钮点击监听器
public class TaskActionClickListener extends ThrottledClickListener {
    public final MultTaskAdapter adapter;
    public final TaskInfoEntity taskInfo;

    public TaskActionClickListener(MultTaskAdapter adapter, TaskInfoEntity taskInfo) {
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
