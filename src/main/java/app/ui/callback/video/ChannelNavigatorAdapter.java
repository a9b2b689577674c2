/*
 * Every call reads the fragment's channel adapter again, so the strip's count and titles follow
 * whatever that adapter holds when the navigator asks. Title clicks move the same vpVideo pager
 * whose callbacks ChannelPageChangeListener passes back to the strip.
 */
package app.ui.callback.video;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.ly.qrb.view.fragment.video.VideosFragment;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.titles.ScaleTransitionPagerTitleView;

/**
 * The video tab's channel strip: one title per channel page, in the pager's order, with a line
 * under the selected one. A tap on a title selects its page.
 */
public class ChannelNavigatorAdapter extends CommonNavigatorAdapter {
    public final VideosFragment fragment;

    public ChannelNavigatorAdapter(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count is 0 while no channel adapter is set. getTitleView has no such check and reads
        // the adapter directly.
        return VideosFragment.getChannelAdapter(fragment) == null ? 0 : VideosFragment.getChannelAdapter(fragment).getCount();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setText(VideosFragment.getChannelAdapter(fragment).getPageTitle(index));
        titleView.setTextSize(17);
        // Unselected titles shrink to 90% of the 17sp size.
        titleView.setMinScale(0.9f);
        titleView.setNormalColor(Color.parseColor("#8B8B8B"));
        titleView.setSelectedColor(Color.parseColor("#2A2A2A"));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured per title, so each title selects its own page.
                fragment.vpVideo.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setRoundRadius(6f);
        indicator.setLineHeight(UIUtil.dip2px(context, 2.0d));
        indicator.setLineWidth(UIUtil.dip2px(context, 20d));
        indicator.setColors(Color.parseColor("#FF0C00"));
        // MODE_EXACTLY draws the line at the fixed 20dp width, not at the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
    }
}
