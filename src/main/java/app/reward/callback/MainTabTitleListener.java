package app.reward.callback;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ly.qrb.view.activity.MainActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Colours a main tab's title as the pager indicator selects or leaves it. A selected title turns
 * white and shows its red dot; a deselected one turns dark grey and hides it. The swipe-progress
 * callbacks do nothing, so the change is instant rather than faded.
 */
public class MainTabTitleListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public final MainTabAdapter holder;
    public final TextView titleView;
    public final View redDot;

    public MainTabTitleListener(MainTabAdapter mainTabAdapter, TextView textView, View redView) {
        this.holder = mainTabAdapter;
        this.titleView = textView;
        this.redDot = redView;
    }

    // selected tab
    @Override
    public void onSelected(int index, int totalCount) {
        titleView.setTextColor(Color.parseColor("#ffffff"));
        // The 玩赚 tab never gets its dot made visible here, though deselecting it still hides the
        // dot.
        if (!"玩赚".equals(MainActivity.getTabTitles(holder.activity)[index])) {
            redDot.setVisibility(View.VISIBLE);
        }
    }

    // deselected tab
    @Override
    public void onDeselected(int index, int totalCount) {
        titleView.setTextColor(Color.parseColor("#2A2A2A"));
        redDot.setVisibility(View.GONE);

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }
}
