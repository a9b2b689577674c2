/*
 * Identity interpolator for reward animations: each input fraction comes back unchanged, e.g. 0.25
 * stays 0.25, so timing is linear.
 */
package app.ui.dialog.reward;

import android.animation.TimeInterpolator;

import com.ly.qrb.view.dialog.viewholder.RewardViewHolder;

public class RewardLinearInterpolator implements TimeInterpolator {
    public final RewardViewHolder holder;

    public RewardLinearInterpolator(RewardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
