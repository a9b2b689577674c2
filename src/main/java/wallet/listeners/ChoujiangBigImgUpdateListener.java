/*
 * Writes each value of the countdown animator into the activity's time view, with "s" after it.
 */
package wallet.listeners;

import android.animation.ValueAnimator;

import com.ly.qrb.view.activity.wallet.ChoujiangBigImgAdActivity;

/**
 * Shows the seconds left of the big-image ad's countdown.
 */
public class ChoujiangBigImgUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final ChoujiangBigImgAdActivity activity;

  public ChoujiangBigImgUpdateListener(ChoujiangBigImgAdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animated value is a boxed number and prints as it stands; for example, an Integer 5
    // shows "5s".
    activity.tvTime.setText(animation.getAnimatedValue() + "s");
  }
}
