/*
 * Animation listener for the return reward dialog. When the animation ends, it calls the holder's
 * listener, but only if one is set. Start and repeat events are ignored. With no listener set, the
 * end passes without effect.
 */
package app.ui.dialog.reward;

import android.view.animation.Animation;

import com.ly.qrb.view.dialog.viewholder.ReturnRewardViewHolder;

public class ReturnRewardAnimationEndListener implements Animation.AnimationListener {
    public final ReturnRewardViewHolder holder;

    public ReturnRewardAnimationEndListener(ReturnRewardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (ReturnRewardViewHolder.getListener(holder) != null) {
            ReturnRewardViewHolder.getListener(holder).onAnimationEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
