/*
 * Each of the three pager callbacks is passed, with its arguments unchanged, to the fragment's
 * tabNavigation. This lets the strip's scroll offset, selection and scroll state follow the pager.
 * The listener keeps no state beyond the fragment reference.
 */
package app.ui.callback.video;

import android.support.v4.view.ViewPager;

import com.ly.qrb.view.fragment.video.VideosFragment;

/**
 * Forwards each ViewPager callback to the video tab's channel strip, so the strip follows the
 * pager.
 */
public class ChannelPageChangeListener implements ViewPager.OnPageChangeListener {
    public final VideosFragment fragment;

    public ChannelPageChangeListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        fragment.tabNavigation.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        fragment.tabNavigation.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        fragment.tabNavigation.onPageScrollStateChanged(state);
    }
}
