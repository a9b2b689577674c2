/*
 * Forwards each ViewPager scroll, selection and scroll-state callback unchanged to the activity's
 * magicIndicator, so the tab indicator moves in step with swipes as well as taps.
 */
package app.ui.tabs;

import android.support.v4.view.ViewPager;

import com.ly.qrb.view.activity.costdetail.CostDetailActivity;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final CostDetailActivity activity;

    public TabPageChangeListener(CostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The positionOffset fraction lets the indicator line slide between tabs partway through a
        // swipe.
        activity.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        activity.magicIndicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.magicIndicator.onPageScrollStateChanged(state);
    }
}
