/*
 * Builds the tab strip for ShareTaskActivity's pager indicator: one title view per entry of
 * activity.titles, plus a wrap-content line indicator. Each title view gets a TabClickListener
 * holding this adapter and its index, which switches the activity's ViewPager to that page.
 */
package app.sharetask.listeners;

import android.content.Context;
import android.graphics.Color;

import com.ly.qrb.view.activity.sharetask.ShareTaskActivity;
import com.umeng.analytics.MobclickAgent;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShareTaskTabAdapter extends CommonNavigatorAdapter {
    /**
     * 外部宿主
     */
    final ShareTaskActivity activity;

    public ShareTaskTabAdapter(ShareTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The tab count follows titles.length, and each tab's index is passed to the ViewPager as
        // it is, so titles and pager pages line up index for index.
        return activity.titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(activity.titles[index]);
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.setNormalColor(Color.parseColor("#3A3A3A"));
        // Normal and selected colors are the same, so only the line indicator shows which tab is
        // selected.
        simplePagerTitleView.setSelectedColor(Color.parseColor("#3A3A3A"));
        simplePagerTitleView.setOnClickListener(new TabClickListener(this, index));
        // This event fires each time the navigator builds the "分享任务" title view, not when that tab
        // is tapped; ShareTaskPageChangeListener sends the same event id when the page is
        // selected.
        if (activity.titles[index].equals("分享任务")) {//统计事件
            MobclickAgent.onEvent(context, "fenxiangrenwutab");
        }
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the line to the width of the title text rather than the whole
        // tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(Color.parseColor("#FFFF8800"));
        return indicator;
    }
}
