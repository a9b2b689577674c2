package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.MessageActivity;

/**
 * Back arrow of the message centre: goes the same way as the back key, so the result for the
 * caller is set there.
 */
public class MessageBackClickListener implements View.OnClickListener {

  private final MessageActivity activity;

  public MessageBackClickListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
