package wallet.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ly.qrb.view.activity.wallet.ChoujiangBigImgAdActivity;

/**
 * The big-image ad can't be closed while its countdown runs; at the end the time view becomes the
 * close button.
 */
public class ChoujiangBigImgAnimatorListener extends AnimatorListenerAdapter {

  private final ChoujiangBigImgAdActivity activity;

  public ChoujiangBigImgAnimatorListener(ChoujiangBigImgAdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    activity.tvTime.setEnabled(false);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.tvTime.setText("关闭");
    activity.tvTime.setEnabled(true);
  }
}
