/*
 * Switches the task center's status view to its no-network state, and does nothing when that view
 * is null.
 */
package app.ui.callback;

import com.ly.qrb.view.fragment.TaskCenterFragment;

public class ShowNoNetworkTask implements Runnable {

    public final TaskCenterFragment taskCenterFragment;

    public ShowNoNetworkTask(TaskCenterFragment taskCenterFragment) {
        this.taskCenterFragment = taskCenterFragment;
    }

    @Override
    public void run() {
        if (taskCenterFragment.mMultipleStatusView == null) {
            return;
        }
        taskCenterFragment.mMultipleStatusView.showNoNetwork();
    }
}
