/*
 * Throttled click handler for the task center's sign button that chooses one action from login and
 * sign state. Without a token it opens WChatLoginActivity. Otherwise it follows the sign banner's
 * redirect when a video reward is pending, calls signIn when a sign video is required, or loads
 * the daily tasks. Each logged-in branch sends its own MobclickAgent event.
 */
package app.ui.callback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.fragment.TaskCenterFragment;
import com.umeng.analytics.MobclickAgent;

import app.callback.ThrottledClickListener;

public class SignButtonClickListener extends ThrottledClickListener {

  public final TaskCenterFragment fragment;

  public SignButtonClickListener(TaskCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onThrottledClick(View v) {
    // An empty or null token counts as logged out.
    if (TextUtils.isEmpty(fragment.app.getToken())) {
      Bundle bundle = new Bundle();
      bundle.putInt("TYPE",3);
      fragment.launchActivity(WChatLoginActivity.class);
    } else {
      // hasVideoReward is checked first, so when both flags are true the banner branch wins and
      // signIn is not called.
      if (fragment.hasVideoReward) {
        // With no banner this branch does nothing, and no event is sent.
        if (TaskCenterFragment.getSignBanner(fragment) != null) {
          MobclickAgent.onEvent(fragment.context,"qiandaohouhuodong");
          TaskCenterFragment.invokeEnterRedirect(fragment,
              TaskCenterFragment.getSignBanner(fragment).redirect_type,
              TaskCenterFragment.getSignBanner(fragment).is_activity,
              TaskCenterFragment.getSignBanner(fragment).url,
              TaskCenterFragment.getSignBanner(fragment).channel_id);
        }
      } else if (fragment.isSignVideoRequired) {
        fragment.signIn();
        MobclickAgent.onEvent(fragment.context,"qiandaokanshipinbuqiananniudianji");
      } else {
        TaskCenterFragment.invokeLoadDailyTasks(fragment);
        MobclickAgent.onEvent(fragment.context,"qiandaobutton");
      }
    }
  }
}
