package app.ui.dialog.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ly.qrb.view.dialog.viewholder.RewardViewHolder;

/**
 * Ends the close button's countdown: when the count reaches 0 the button's number is cleared and
 * it can be pressed.
 */
public class RewardCountdownAnimatorListener extends AnimatorListenerAdapter {
    public final RewardViewHolder holder;

    public RewardCountdownAnimatorListener(RewardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.setCloseEnabled(false);
    }
}
