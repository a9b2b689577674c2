/*
 * Shows each animated value as text on the holder's btnClose. String.valueOf is used, so an
 * Integer 12 displays as 12 and a Float 2.5 as 2.5.
 */
package app.ui.dialog.reward;

import android.animation.ValueAnimator;

import com.ly.qrb.view.dialog.viewholder.RewardViewHolder;

public class RewardCountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RewardViewHolder holder;

    public RewardCountUpdateListener(RewardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        holder.btnClose.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
