/*
 * Linear time interpolator that returns the input fraction unchanged. For example, 0.25 maps to
 * 0.25, so the animation advances at a constant rate.
 */
package app.ui.dialog.reward;

import android.animation.TimeInterpolator;

import com.ly.qrb.view.dialog.viewholder.BaseRewardViewHolder;

public class RewardInterpolator implements TimeInterpolator {
    public final BaseRewardViewHolder holder;

    public RewardInterpolator(BaseRewardViewHolder baseRewardViewHolder) {
        this.holder = baseRewardViewHolder;
    }

    @Override
    public float getInterpolation(float f) {
        return f;
    }
}
