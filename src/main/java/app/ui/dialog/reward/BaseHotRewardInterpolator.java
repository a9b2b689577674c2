/*
 * Identity time interpolator for the hot-reward holder's animations: getInterpolation hands back
 * its input untouched, so a fraction of 0.4 stays 0.4 and timing is linear.
 */
package app.ui.dialog.reward;

import android.animation.TimeInterpolator;

import com.ly.qrb.view.dialog.viewholder.BaseHotRewardViewHolder;

public class BaseHotRewardInterpolator implements TimeInterpolator {
    public final BaseHotRewardViewHolder holder;

    public BaseHotRewardInterpolator(BaseHotRewardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
