package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.NovelActivity;

/**
 * Retry on the reader's status view: loads the page again (network and address checked again).
 */
public class NovelLoadingClickListener implements View.OnClickListener {

  private final NovelActivity activity;

  public NovelLoadingClickListener(NovelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.initData();
  }
}
