package taskcenter.listeners;

import com.ly.qrb.view.activity.taskcenter.H5GameActivity;

import app.callback.PlayerCallback;
import app.util.Logger;

/**
 * The game's reward video (revive or double): once the reward is verified, the game's next poll
 * of onVideoCallback answers 1, and the rewards of this visit are counted.
 */
public class H5GameRewardCallback implements PlayerCallback {

  private final H5GameActivity activity;

  public H5GameRewardCallback(H5GameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoad() {
  }

  @Override
  public void onReady() {
  }

  @Override
  public void onPlay() {
    Logger.log(H5GameActivity.TAG, "reward video shown");
  }

  @Override
  public void onEnd() {
    H5GameActivity.setShareReward(activity, 1);
    H5GameActivity.setRewardCount(activity, H5GameActivity.getRewardCount(activity) + 1);
  }
}
