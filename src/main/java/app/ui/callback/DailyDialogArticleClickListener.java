/*
 * Button handler for the notice dialog that DailyRewardSubscriber shows on code 110. It dismisses
 * that dialog, switches MainActivity to the "头条" tab and records the click with both
 * AnalyticsLogger and MobclickAgent.
 */
package app.ui.callback;

import android.view.View;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import app.util.AnalyticsLogger;

public class DailyDialogArticleClickListener implements View.OnClickListener {
  public final CommonDialog dialog;
  public final DailyRewardSubscriber owner;

  public DailyDialogArticleClickListener(DailyRewardSubscriber owner, CommonDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    // The cast requires the task-center fragment to be hosted by MainActivity; any other host
    // throws ClassCastException here.
    MainActivity activity = (MainActivity) owner.fragment.activity;
    activity.jumpToTab("头条");
    TaoApplication app = TaoApplication.getInstance();
    AnalyticsLogger.getInstance().logEvent(app.getUid(),"popup",3,"3",3);
    MobclickAgent.onEvent(owner.fragment.context,"qiandaoyuedutishi");
  }

}
