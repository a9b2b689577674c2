/*
 * Retry handler for the task center's multi-state view. It switches the view to its loading state
 * and then asks the fragment to reload its tasks.
 */
package app.ui.callback;

import android.view.View;

import com.ly.qrb.view.fragment.TaskCenterFragment;

public class MultipleStatusRetryClickListener implements View.OnClickListener {

  public final TaskCenterFragment fragment;

  public MultipleStatusRetryClickListener(TaskCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.mMultipleStatusView.showLoading();
    fragment.refreshTasks();
  }
}
