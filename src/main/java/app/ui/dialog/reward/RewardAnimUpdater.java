/*
 * Writes each animated value onto the reward holder's close button as text. For example, an
 * animated value of 5 shows "5".
 */
package app.ui.dialog.reward;

import android.animation.ValueAnimator;

import com.ly.qrb.view.dialog.viewholder.BaseRewardViewHolder;

public class RewardAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BaseRewardViewHolder holder;

    public RewardAnimUpdater(BaseRewardViewHolder baseRewardViewHolder) {
        this.holder = baseRewardViewHolder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.holder.btnClose.setText(String.valueOf(valueAnimator.getAnimatedValue()));
    }
}
