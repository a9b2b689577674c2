/*
 * Marks the task center's user data for reload when a video's onLoad fires; ready, play and end
 * are ignored.
 */
package app.ui.callback;

import app.callback.PlayerCallback;
import com.ly.qrb.view.fragment.TaskCenterFragment;

public class TaskCenterTabListener implements PlayerCallback {

    public final TaskCenterFragment taskCenterFragment;

    public TaskCenterTabListener(TaskCenterFragment taskCenterFragment) {
        this.taskCenterFragment = taskCenterFragment;
    }

    @Override
    public void onReady() {
        // NOOP
    }

    @Override
    public void onPlay() {
        // NOOP
    }

    @Override
    public void onLoad() {
        taskCenterFragment.needReloadUser = true;
    }

    @Override
    public void onEnd() {
        // NOOP
    }
}
