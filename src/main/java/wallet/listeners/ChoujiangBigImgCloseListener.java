package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.ChoujiangBigImgAdActivity;

/**
 * The time view closes the big-image ad once its countdown has ended.
 */
public class ChoujiangBigImgCloseListener implements View.OnClickListener {

  private final ChoujiangBigImgAdActivity activity;

  public ChoujiangBigImgCloseListener(ChoujiangBigImgAdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (v.isEnabled()) {
      activity.finish();
    }
  }
}
