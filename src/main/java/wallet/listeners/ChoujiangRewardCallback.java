package wallet.listeners;

import com.ly.qrb.view.activity.wallet.ChoujiangActivity;

import app.callback.PlayerCallback;
import app.util.Logger;

/**
 * The lucky wheel's reward video ("UWP20A"): when the reward is verified, the page is told through
 * its callback so that it grants the prize; the other player events are logged.
 */
public class ChoujiangRewardCallback implements PlayerCallback {

  private final ChoujiangActivity activity;

  public ChoujiangRewardCallback(ChoujiangActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoad() {
    Logger.info(activity.TAG, "INFO:CONSOLE reward video loaded");
  }

  @Override
  public void onReady() {
  }

  @Override
  public void onPlay() {
    Logger.info(activity.TAG, "INFO:CONSOLE reward video shown");
  }

  @Override
  public void onEnd() {
    ChoujiangActivity.runScript(activity, "rewardVideoCallback(1)");
  }
}
