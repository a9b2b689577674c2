/*
 * PlayerCallback whose only active hook is onPlay. When playback starts, it asks the task-center
 * fragment to reload the sign status; load, ready and end events are ignored.
 */
package app.ui.callback;

import com.ly.qrb.view.fragment.TaskCenterFragment;

import app.callback.PlayerCallback;

public class TaskCenterRefreshListener implements PlayerCallback {

  public final TaskCenterFragment fragment;

  public TaskCenterRefreshListener(TaskCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoad() {

  }

  @Override
  public void onReady() {

  }

  @Override
  public void onPlay() {
    TaskCenterFragment.invokeLoadSignStatus(fragment);
  }

  @Override
  public void onEnd() {

  }
}
