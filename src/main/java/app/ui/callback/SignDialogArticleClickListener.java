/*
 * Button handler for the notice dialog that SignInRewardSubscriber shows on code 110. It dismisses
 * the dialog, switches MainActivity to the "头条" tab and records the click through AnalyticsLogger
 * and MobclickAgent.
 */
package app.ui.callback;

import android.view.View;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import app.util.AnalyticsLogger;

public class SignDialogArticleClickListener implements View.OnClickListener {
  public final CommonDialog dialog;
  public final SignInRewardSubscriber owner;

  public SignDialogArticleClickListener(SignInRewardSubscriber owner, CommonDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    // The host of the task-center fragment must be MainActivity; otherwise this cast throws
    // ClassCastException.
    MainActivity activity = (MainActivity) owner.fragment.activity;
    activity.jumpToTab("头条");
    TaoApplication app = TaoApplication.getInstance();
    AnalyticsLogger.getInstance().logEvent(app.getUid(),"popup",3,"3",3);
    MobclickAgent.onEvent(owner.fragment.context,"qiandaoyuedutishi");
  }

}
