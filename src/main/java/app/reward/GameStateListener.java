/*
 * When the progress animation ends, a value of exactly 100 is reset to 0 and the started flag is
 * cleared. GameProgressListener reads that flag and cancels on any later update. Start, pause and
 * resume are ignored.
 */
package app.reward;

import com.ly.qrb.widget.RewardTimerViewGame;

import app.reward.anim.ProgressAnimation;

public class GameStateListener implements ProgressAnimation.AnimatorListener {
    public final RewardTimerViewGame game;

    public GameStateListener(RewardTimerViewGame game) {
        this.game = game;
    }


    @Override
    public void onEnd(ProgressAnimation animation) {
        if (RewardTimerViewGame.getProgress(game) == 100) {//跑完一整圈
            RewardTimerViewGame.setProgressValue(game, 0);
        }
        RewardTimerViewGame.setStarted(game, false);
    }

    @Override
    public void onStart(ProgressAnimation animation) {

    }

    @Override
    public void onPause(ProgressAnimation animation) {

    }

    @Override
    public void onResume(ProgressAnimation animation) {

    }


}
