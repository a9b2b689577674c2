/*
 * Handles the three actions of the task reward dialog, each of which dismisses the fragment's
 * current dialog. The second and third also release the view holder's ad. The first and second log
 * a popup event with category "4" and values 2 and 0, while the third logs nothing.
 */
package app.ui.callback;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.dialog.viewholder.TaskRewardViewHolder;
import com.ly.qrb.view.fragment.TaskCenterFragment;

import app.callback.ActionCallback;
import app.util.AnalyticsLogger;

public class TaskRewardDialogCallback implements ActionCallback {

  public final TaskCenterFragment fragment;
  public final TaskRewardViewHolder holder;

  public TaskRewardDialogCallback(TaskCenterFragment fragment, TaskRewardViewHolder holder) {
    this.fragment = fragment;
    this.holder = holder;
  }

  @Override
  public void onFirst() {
    TaoApplication app = TaoApplication.getInstance();
    AnalyticsLogger.getInstance().logEvent(app.getUid(),"popup",3,"4",2);
    // The first action does not release the holder's ad.
    TaskCenterFragment.getDialog(fragment).dismiss();
  }

  @Override
  public void onSecond() {
    TaskCenterFragment.getDialog(fragment).dismiss();
    holder.releaseAd();
    TaoApplication app = TaoApplication.getInstance();
    AnalyticsLogger.getInstance().logEvent(app.getUid(),"popup",3,"4",0);
  }

  @Override
  public void onThird() {
    TaskCenterFragment.getDialog(fragment).dismiss();
    // The third action releases the ad but sends no analytics event.
    holder.releaseAd();
  }
}
