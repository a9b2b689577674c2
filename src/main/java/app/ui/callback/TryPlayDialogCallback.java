/*
 * Listener for the try-play task dialog. It closes the task center's current dialog as soon as
 * playback starts and has no other effect.
 */
package app.ui.callback;

import com.ly.qrb.view.dialog.viewholder.TryPlayTaskViewHolder;
import com.ly.qrb.view.fragment.TaskCenterFragment;

public class TryPlayDialogCallback implements TryPlayTaskViewHolder.OnPlayStartedListener {

  public final TaskCenterFragment fragment;

  public TryPlayDialogCallback(TaskCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPlayStarted() {
    TaskCenterFragment.getDialog(fragment).dismiss();
  }
}
