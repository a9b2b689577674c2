/*
 * Handles the three actions of the sign-in reward dialog in the task center. Each action dismisses
 * the fragment's current dialog and logs a popup event with category "2". The actions differ in
 * the value logged (2, 0 or 1) and in whether the view holder's ad is released.
 */
package app.ui.callback;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.dialog.viewholder.SignTaskViewHolder;
import com.ly.qrb.view.fragment.TaskCenterFragment;
import com.umeng.analytics.MobclickAgent;

import app.callback.ActionCallback;
import app.util.AnalyticsLogger;

public class SignDialogCallback implements ActionCallback {

  public final TaskCenterFragment fragment;
  public final SignTaskViewHolder holder;

  public SignDialogCallback(TaskCenterFragment fragment, SignTaskViewHolder holder) {
    this.fragment = fragment;
    this.holder = holder;
  }

  @Override
  public void onFirst() {
    TaoApplication app = TaoApplication.getInstance();
    AnalyticsLogger.getInstance().logEvent(app.getUid(),"popup",3,"2",2);
    // The first action leaves the holder's ad in place; only the second and third call releaseAd.
    TaskCenterFragment.getDialog(fragment).dismiss();
  }

  @Override
  public void onSecond() {
    AnalyticsLogger.getInstance().logEvent(fragment.app.getUid(),"popup",3,"2",0);
    // Of the three actions, the second is the only one that also reports to MobclickAgent.
    TaskCenterFragment.getDialog(fragment).dismiss();
    holder.releaseAd();
    MobclickAgent.onEvent(fragment.context,"qiandaotanchuangguanbi");
  }

  @Override
  public void onThird() {
    // Unlike the other two actions, this one logs its event after dismissing and releasing.
    TaskCenterFragment.getDialog(fragment).dismiss();
    holder.releaseAd();
    TaoApplication app = TaoApplication.getInstance();
    AnalyticsLogger.getInstance().logEvent(app.getUid(),"popup",3,"2",1);
  }
}
