package app.ui.tabs;

import android.support.v4.view.ViewPager;

import com.ly.qrb.view.activity.costdetail.CostDetailActivity;

/**
 * Forwards each ViewPager callback unchanged to activity.magicIndicator, so the tab strip can
 * follow the pager.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final CostDetailActivity activity;

    public TabPageChangeListener(CostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        activity.magicIndicator.onPageScrolled(i, v, i1);
    }

    @Override
    public void onPageSelected(int i) {
        activity.magicIndicator.onPageSelected(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        activity.magicIndicator.onPageScrollStateChanged(i);
    }
}
