/*
 * PlayerCallback that reacts only to onLoad by setting the task-center fragment's needReloadTasks
 * flag. This class never clears that flag, and the other three events do nothing.
 */
package app.ui.callback;

import com.ly.qrb.view.fragment.TaskCenterFragment;

import app.callback.PlayerCallback;

public class TaskCenterFlagListener implements PlayerCallback {
  public final TaskCenterFragment fragment;


  public TaskCenterFlagListener(TaskCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoad() {
    fragment.needReloadTasks = true;
  }

  @Override
  public void onReady() {

  }

  @Override
  public void onPlay() {

  }

  @Override
  public void onEnd() {

  }
}
