package wallet.listeners;

import com.ly.qrb.view.activity.wallet.ChoujiangActivity;

import app.callback.PlayerCallback;

/**
 * The ad task's reward video ("UWPG0T") opened from the lucky wheel (channel 13): when the reward
 * is verified, the page is told so that it refreshes its tasks and counts.
 */
public class RewardTaskCallback implements PlayerCallback {

  private final ChoujiangActivity activity;

  public RewardTaskCallback(ChoujiangActivity activity) {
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
  }

  @Override
  public void onEnd() {
    ChoujiangActivity.runScript(activity, "rewardTaskCallback(1)");
  }
}
