/*
 * Builds the tab strip for the cost detail screen's indicator. The tab count and titles come from
 * the activity's tabAdapter, so the strip mirrors the pager's pages. Each title gets a
 * TabClickListener for its index, and a single fixed-width line marks the selected tab.
 */
package app.ui.tabs;

import android.content.Context;
import android.graphics.Color;

import com.ly.qrb.view.activity.costdetail.CostDetailActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.titles.ScaleTransitionPagerTitleView;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    public final CostDetailActivity activity;

    public TabNavigatorAdapter(CostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads the count on each call, so tabAdapter must be set on the activity before the
        // navigator asks for it.
        return activity.tabAdapter.getCount();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        CharSequence title = activity.tabAdapter.getPageTitle(index);
        titleView.setText(title);
        titleView.setTextSize(15f);
        // Unselected titles are scaled to 0.9 of their size and drawn in the lighter of the two
        // grays.
        titleView.setMinScale(0.9f);
        titleView.setNormalColor(Color.parseColor("#8B8B8B"));
        titleView.setSelectedColor(Color.parseColor("#3A3A3A"));
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setRoundRadius(6f);
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 40.0));
        indicator.setColors(Color.parseColor("#FF2E00"));
        // MODE_EXACTLY draws the line at the set 40dp width rather than stretching it to fit the
        // title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
    }
}
