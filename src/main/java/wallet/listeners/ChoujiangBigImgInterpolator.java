package wallet.listeners;

import android.animation.TimeInterpolator;

import com.ly.qrb.view.activity.wallet.ChoujiangBigImgAdActivity;

/**
 * The big-image ad's countdown runs at an even pace: one second a step.
 */
public class ChoujiangBigImgInterpolator implements TimeInterpolator {

  private final ChoujiangBigImgAdActivity activity;

  public ChoujiangBigImgInterpolator(ChoujiangBigImgAdActivity activity) {
    this.activity = activity;
  }

  @Override
  public float getInterpolation(float input) {
    return input;
  }
}
