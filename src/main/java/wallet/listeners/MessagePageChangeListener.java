package wallet.listeners;

import android.support.v4.view.ViewPager;

import com.ly.qrb.view.activity.wallet.MessageActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Counts a visit of the notice tab each time it is selected again, as initView does for the
 * first one.
 */
public class MessagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

  private final MessageActivity activity;

  public MessagePageChangeListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    if (position == 0) {
      MobclickAgent.onEvent(MessageActivity.getActivity(activity), "gonggaotab");
    }
  }
}
