/*
 * Forwards every ViewPager page event unchanged to the activity's tabCashOut, so that it follows
 * the pager's scrolls and selections. Each of the three callbacks passes its arguments straight
 * through and keeps no state of its own.
 */
package app.cashout.callback;

import android.support.v4.view.ViewPager;

import com.ly.qrb.view.activity.cashout.CashOutActivity;

public class CashOutPageChangeListener implements ViewPager.OnPageChangeListener {

    public final CashOutActivity activity;

    public CashOutPageChangeListener(CashOutActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.tabCashOut.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.tabCashOut.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabCashOut.onPageSelected(position);
    }
}
