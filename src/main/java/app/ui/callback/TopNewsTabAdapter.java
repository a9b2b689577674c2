/*
 * Builds the tab strip for the top news pager. The tab count and titles come from the fragment's
 * channel adapter. Each title view scales and changes colour with selection and gets a click
 * listener bound to its index. A rounded line marks the selected tab.
 */
package app.ui.callback;

import android.content.Context;
import android.graphics.Color;

import com.ly.qrb.view.fragment.TopNewsFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.titles.ScaleTransitionPagerTitleView;

public class TopNewsTabAdapter extends CommonNavigatorAdapter {
    public final TopNewsFragment fragment;

    public TopNewsTabAdapter(TopNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Read from the channel adapter on every call, so the tab count follows the adapter's
        // current page count.
        return TopNewsFragment.getChannelAdapter(fragment).getCount();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        scaleTransitionPagerTitleView.setText(TopNewsFragment.getChannelAdapter(fragment).getPageTitle(index));
        scaleTransitionPagerTitleView.setTextSize(17);
        // Unselected titles scale down to 0.9 of the selected size.
        scaleTransitionPagerTitleView.setMinScale(0.9f);
        scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#8B8B8B"));
        scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#2A2A2A"));
        // Each title gets its own listener holding this adapter and the tab's index.
        scaleTransitionPagerTitleView.setOnClickListener(new TopNewsTabClickListener(this,index));


        return scaleTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setRoundRadius(6f);
        // Sizes are given in dp and converted to pixels: the line is 2dp high and 20dp wide.
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.0d));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20d));
        linePagerIndicator.setColors(Color.parseColor("#FF0C00"));
        linePagerIndicator.setMode(2);
        return linePagerIndicator;
    }
}
