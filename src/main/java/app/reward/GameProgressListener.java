/*
 * Per-frame callback that advances the game's circular progress along with a ProgressAnimation. It
 * wraps values past 100, fires onComplete when a lap ends, and reports each new value to the
 * action listener. It cancels the animation as soon as the game is disabled, paused, not started
 * or locked.
 */
package app.reward;

import com.ly.qrb.widget.RewardTimerViewGame;

import app.reward.anim.ProgressAnimation;
import app.util.Logger;

public class GameProgressListener implements ProgressAnimation.ProgressEndCallback {
    public final RewardTimerViewGame game;

    public GameProgressListener(RewardTimerViewGame game) {
        this.game = game;
    }


    @Override
    public void onAnimationUpdate(ProgressAnimation animation) {
        if (RewardTimerViewGame.isPovDisabled(game) || RewardTimerViewGame.isPaused(game) || !RewardTimerViewGame.isStarted(game) || RewardTimerViewGame.isLocked(game)) {
            animation.cancel();
            return;
        }
        float nextProgress = animation.getAnimatedValue();
        Logger.info("RewardTimerViewGame", "====================nextProgress=====" + nextProgress);
        int currentProgress = (int) game.mCircleProgress.getCurrentProgress();
        // A lap counts only when the circle shows 99 and the new value's integer part is 100, as
        // in 99.7 followed by 100.2. A frame jumping from 98 straight to 101 fires nothing.
        if ((int) nextProgress == 100
                && currentProgress == 99) {
            //message when 0 degree cross
            if (RewardTimerViewGame.getActionListener(game) != null) {
                RewardTimerViewGame.getActionListener(game).onComplete();
            }
        }
        // 100.0 itself is kept; 130.5 becomes 30.5.
        if (nextProgress > 100) {
            nextProgress = nextProgress - 100;
        }
        // The stored value is set before the listener is told, so getProgress returns this frame's
        // value.
        RewardTimerViewGame.setProgressValue(game, nextProgress);
        game.mCircleProgress.setProgress(nextProgress);
        if (RewardTimerViewGame.getActionListener(game) != null) {
            RewardTimerViewGame.getActionListener(game).onProgressChanged(RewardTimerViewGame.getProgress(game));
        }
    }
}
