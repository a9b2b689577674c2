/*
 * Keeps the game's tip-showing flag in step with a view animation: it is set when the animation
 * starts and cleared when it ends. At the end the game view is also disabled if isPovDisabled
 * reports true, so disabling waits for the animation to finish.
 */
package app.reward;

import android.view.animation.Animation;

import com.ly.qrb.widget.RewardTimerViewGame;

public class GameButtonAnimationListener implements Animation.AnimationListener {
    public final RewardTimerViewGame game;

    public GameButtonAnimationListener(RewardTimerViewGame game) {
        this.game = game;
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        RewardTimerViewGame.setTipShowing(game, false);
        if (RewardTimerViewGame.isPovDisabled(game)) {
            game.setEnabled(false);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        RewardTimerViewGame.setTipShowing(game, true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
