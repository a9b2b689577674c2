/*
 * Click handler for a reward prompt: it dismisses the dialog, switches MainActivity to the "头条"
 * tab, and records one Umeng event and one AnalyticsLogger event.
 */
package app.ui.callback;

import android.view.View;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.dialog.CommonDialog;
import com.ly.qrb.view.fragment.TopNewsFragment;
import com.umeng.analytics.MobclickAgent;
import app.util.AnalyticsLogger;

/**
 * The fragment's baseActivity must be a MainActivity, because onClick casts it to call jumpToTab.
 */
public class TopNewsRewardDialogClick implements View.OnClickListener {
  public final TopNewsFragment fragment;
  public final CommonDialog dialog;

  public TopNewsRewardDialogClick(TopNewsFragment fragment, CommonDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
    ((MainActivity)this.fragment.baseActivity).jumpToTab("头条");
    MobclickAgent.onEvent(this.fragment.context, "shiduanjiangliyuedutishi");
    AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "popup", 1, "9", 3);
  }
}
