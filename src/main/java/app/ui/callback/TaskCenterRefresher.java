/*
 * Reloads the task center's main tasks once the callback reports that its work is done.
 */
package app.ui.callback;

import app.callback.DoneCallback;
import com.ly.qrb.view.fragment.TaskCenterFragment;

public class TaskCenterRefresher implements DoneCallback {

    public final TaskCenterFragment taskCenterFragment;

    public TaskCenterRefresher(TaskCenterFragment taskCenterFragment) {
        this.taskCenterFragment = taskCenterFragment;
    }

    @Override
    public void onDone() {
        taskCenterFragment.loadMainTasks();
    }
}
