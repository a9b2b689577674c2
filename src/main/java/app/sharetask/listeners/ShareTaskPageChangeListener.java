/*
 * Records an analytics event through MobclickAgent when a tab page of ShareTaskActivity is
 * selected, choosing the event by the page's title text; scroll callbacks are ignored.
 */
package app.sharetask.listeners;

import android.support.v4.view.ViewPager;

import com.ly.qrb.view.activity.sharetask.ShareTaskActivity;
import com.umeng.analytics.MobclickAgent;

public class ShareTaskPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * 外部宿主
     */
    private final ShareTaskActivity activity;

    public ShareTaskPageChangeListener(ShareTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Titles other than "分享任务" and "分享记录" send no event. position indexes activity.titles
        // directly, so titles must cover every page or the lookup throws.
        if (activity.titles[position].equals("分享任务")) {//统计事件
            MobclickAgent.onEvent(ShareTaskActivity.getHostActivity(activity), "fenxiangrenwutab");
        }
        if (activity.titles[position].equals("分享记录")) {//统计事件
            MobclickAgent.onEvent(ShareTaskActivity.getHostActivity(activity), "renwujilutab");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
