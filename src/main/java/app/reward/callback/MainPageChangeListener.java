/*
 * Keeps the bottom tab navigation in step with the main ViewPager and times how long the user
 * stays on two tabs. On each selection the tab title, not the index, chooses the status bar mode
 * and the tab event. The "玩赚" and "视频" tabs each record an entry time in MainActivity and set a
 * flag. Selecting any other tab afterwards reports the elapsed seconds and resets both the time
 * and the flag.
 */
package app.reward.callback;

import android.support.v4.view.ViewPager;

import app.util.AnalyticsLogger;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;
import com.umeng.analytics.MobclickAgent;

import com.blankj.utilcode.util.BarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards pager scroll state to tabNavigation. Each selection logs the tab's events and calls
 * BarUtils.setStatusBarLightMode with a per-tab flag.
 */
public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity a) { this.activity = a; }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.tabNavigation.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.tabNavigation.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabNavigation.onPageSelected(position);
        // The title is looked up again in each branch. A title that matches none of the five
        // leaves the status bar mode unchanged and logs no tab event.
        if("任务".equals(MainActivity.getTabTitles(activity)[position])) {
            BarUtils.setStatusBarLightMode(activity, true);
            MobclickAgent.onEvent(activity, "renwutab");
        }else if(MainActivity.getTabTitles(activity)[position].equals("视频")){
            // The video tab turns light mode off only when the pager's current fragment is a
            // SmallVideoFragment. Otherwise light mode is on, as for the other tabs.
            if (MainActivity.getPagerAdapter(activity).getCurrentFragment() instanceof SmallVideoFragment) {
                BarUtils.setStatusBarLightMode(activity, false);
            } else {
                BarUtils.setStatusBarLightMode(activity, true);
            }
            MobclickAgent.onEvent(activity, "shipin");
        }else if(MainActivity.getTabTitles(activity)[position].equals("头条")){
            BarUtils.setStatusBarLightMode(activity, true);
            MobclickAgent.onEvent(activity, "toutiao");
        }else if("我的".equals(MainActivity.getTabTitles(activity)[position])) {
            MobclickAgent.onEvent(activity, "qianbao");
            BarUtils.setStatusBarLightMode(activity, true);
        }else if("玩赚".equals(MainActivity.getTabTitles(activity)[position])) {
            MobclickAgent.onEvent(activity, "xiaoyouxitablandianji");
            BarUtils.setStatusBarLightMode(activity, true);
        }
        // For this tab, dialogShown works as the "currently inside" marker. It is set on entry and
        // cleared on the first later selection of a different tab.
        if ("玩赚".equals(MainActivity.getTabTitles(activity)[position])) {
            MainActivity.setLaunchTime(activity, System.currentTimeMillis());
            activity.dialogShown = true;
        } else if (activity.dialogShown) {
            activity.dialogShown = false;
            // Elapsed time is in whole seconds, truncated. For example, entering at 10,000 ms and
            // leaving at 73,900 ms gives 63. The stored time is then set back to 0.
            int duration = (int) ((System.currentTimeMillis() - MainActivity.getLaunchTime(activity)) / 1000);
            MainActivity.setLaunchTime(activity, 0);
            Map<String, String> map = new HashMap<>();
            map.put("game_name", "玩赚");
            MobclickAgent.onEventValue(activity.activity, "djtabjrshichang", map, duration);
        }
        if ("视频".equals(MainActivity.getTabTitles(activity)[position])) {
            MainActivity.setLastResumeTime(activity, System.currentTimeMillis());
            activity.exitGuardFlag = true;
        } else if (activity.exitGuardFlag) {
            activity.exitGuardFlag = false;
            int duration = (int) ((System.currentTimeMillis() - MainActivity.getLastResumeTime(activity)) / 1000);
            MainActivity.setLastResumeTime(activity, 0);
            Map<String, String> map = new HashMap<>();
            map.put("game_name", "视频");
            // The event id depends on the app's small video group. A group outside 1 to 3 reports
            // nothing, but the timer and flag have already been reset.
            switch (activity.app.getSmallVideoGroup()) {
                case 1:
                    MobclickAgent.onEventValue(activity.activity, "xspAtabsc", map, duration);
                    break;
                case 2:
                    MobclickAgent.onEventValue(activity.activity, "xspBtabsc", map, duration);
                    break;
                case 3:
                    MobclickAgent.onEventValue(activity.activity, "xspCtabsc", map, duration);
                    break;
            }
        }
        activity.updateHdEntry();

        // Logged on every selection with a 1-based tab number, so position 0 is reported as 1.
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(),"tab1", position + 1, "-1", -1);

    }
}
