/*
 * Builds the tab strip for the cash-out pager. The tab count and each title come from the
 * activity's tabAdapter, so the strip and the pager list the same pages. Each title is a scaling
 * text view, and clicking it selects the matching page through CashOutTabClickListener. The
 * strip's indicator is one rounded red line.
 */
package app.cashout.callback;

import android.content.Context;
import android.graphics.Color;

import com.ly.qrb.view.activity.cashout.CashOutActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.titles.ScaleTransitionPagerTitleView;

public class CashOutTabAdapter extends CommonNavigatorAdapter {

    public final CashOutActivity activity;

    public CashOutTabAdapter(CashOutActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Read from tabAdapter on every call rather than cached.
        return activity.tabAdapter.getCount();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        scaleTransitionPagerTitleView.setText(activity.tabAdapter.getPageTitle(index));
        scaleTransitionPagerTitleView.setTextSize(16.0f);
        // Unselected titles shrink to 90 percent of full size, and the selected title is drawn at
        // full scale.
        scaleTransitionPagerTitleView.setMinScale(0.9f);
        // Unselected titles are grey and the selected title is darker.
        scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#8B8B8B"));
        scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#2A2A2A"));
        // The listener keeps this index, so a click on title 2 calls setCurrentItem(2) on
        // vpCashOut.
        scaleTransitionPagerTitleView.setOnClickListener(new CashOutTabClickListener(CashOutTabAdapter.this, index));
        return scaleTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The indicator line is 20 wide and 2 high in dp before UIUtil.dip2px, with a corner
        // radius of 6.
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setRoundRadius(6.0f);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.0d));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20.0d));
        // Only one color is passed, so every tab's line is the same red.
        linePagerIndicator.setColors(Color.parseColor("#FF0C00"));
        linePagerIndicator.setMode(1);
        return linePagerIndicator;
    }
}
