package taskcenter.listeners;

import android.view.View;

import com.ly.qrb.view.activity.taskcenter.H5GameActivity;

/**
 * Retry on the game's status view: loads the game again (network and address checked again).
 */
public class H5GameLoadingClickListener implements View.OnClickListener {

  private final H5GameActivity activity;

  public H5GameLoadingClickListener(H5GameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.multipleStatusView.showContent();
    activity.initData();
  }
}
