/*
 * PlayerCallback for the task center whose only active hook is onPlay. When playback starts, it
 * reloads the sign status through the fragment; load, ready and end events are ignored.
 */
package app.ui.callback;

import com.ly.qrb.view.fragment.TaskCenterFragment;

import app.callback.PlayerCallback;

public class TaskCenterActionListener implements PlayerCallback {

  public final TaskCenterFragment fragment;

  public TaskCenterActionListener(TaskCenterFragment fragment) {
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
