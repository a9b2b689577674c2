/*
 * Keeps ShareErCodeActivity's magicIndicator in step with a ViewPager. Each of the three
 * page-change callbacks goes to the indicator method of the same name with the same arguments.
 */
package wallet.listeners;

import android.support.v4.view.ViewPager;

import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;

public class SharePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ShareErCodeActivity activity;

    public SharePageChangeListener(ShareErCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.magicIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Offsets pass through as they are, e.g. halfway from page 0 to page 1 arrives as position
        // 0 and offset 0.5.
        activity.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        activity.magicIndicator.onPageSelected(position);
    }
}
