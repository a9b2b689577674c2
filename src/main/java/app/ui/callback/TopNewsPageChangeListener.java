/*
 * Page change listener that keeps the fragment's tabNavigation in step with the ViewPager by
 * forwarding all three pager callbacks to it. It also records analytics each time a page is
 * selected.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import app.util.AnalyticsLogger;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.fragment.TopNewsFragment;
import com.umeng.analytics.MobclickAgent;

public class TopNewsPageChangeListener implements ViewPager.OnPageChangeListener {
  public final TopNewsFragment fragment;

  public TopNewsPageChangeListener(TopNewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    this.fragment.tabNavigation.onPageScrollStateChanged(state);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    this.fragment.tabNavigation.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  @Override
  public void onPageSelected(int position) {
    this.fragment.tabNavigation.onPageSelected(position);
    // TextUtils.equals accepts nulls, so a page with no title takes the first branch; pages titled
    // "视频" or "短视频" log code "7" plus an extra Umeng event, and every other page logs "8".
    if(!TextUtils.equals(TopNewsFragment.getChannelAdapter(this.fragment).getPageTitle(position), "视频") && !TextUtils.equals(TopNewsFragment.getChannelAdapter(this.fragment).getPageTitle(position), "短视频")) {
      AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 1, "8", -1);
    } else {
      AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 1, "7", -1);
      MobclickAgent.onEvent(this.fragment.getContext(), "duanshipinpindaodianji");
    }

    // Logged on every selection, whatever the page title.
    MobclickAgent.onEvent(this.fragment.getContext(), "pindaolanquyudianji");
  }
}
