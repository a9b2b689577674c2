/*
 * Writes each animated value onto the hot reward holder's close button as text. For example, an
 * animated value of 3 shows "3".
 */
package app.ui.dialog.reward;

import android.animation.ValueAnimator;

import com.ly.qrb.view.dialog.viewholder.BaseHotRewardViewHolder;

public class HotRewardAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BaseHotRewardViewHolder holder;

    public HotRewardAnimUpdater(BaseHotRewardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.holder.btnClose.setText(String.valueOf(valueAnimator.getAnimatedValue()));
    }
}
