/*
 * Stand-in for MagicIndicator's ScaleTransitionPagerTitleView: not the library's code; written
 * from this app's callers. A SimplePagerTitleView that grows to full size as its page is
 * scrolled to and shrinks to the minimum scale as it is left.
 */
package net.lucode.hackware.magicindicator.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setMinScale(float minScale) {
        this.mMinScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        scaleTo(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        scaleTo(mMinScale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        scaleTo(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        scaleTo(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    private void scaleTo(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
