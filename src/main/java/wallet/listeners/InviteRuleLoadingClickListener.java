/*
 * Checks the network first, then whether the activity holds an address, and only when both pass
 * shows the content and reloads the activity's url into its web view; otherwise the status view
 * shows no network or empty.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.InviteRuleActivity;

import app.util.NetworkUtils;

/**
 * Retry on the status view: loads the page again when the network is back.
 */
public class InviteRuleLoadingClickListener implements View.OnClickListener {

  private final InviteRuleActivity activity;

  public InviteRuleLoadingClickListener(InviteRuleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!NetworkUtils.isConnected(activity)) {
      activity.multipleStatusView.showNoNetwork();
    } else if (activity.url == null) {
      activity.multipleStatusView.showEmpty();
    } else {
      activity.multipleStatusView.showContent();
      activity.mWebView.loadUrl(activity.url);
    }
  }
}
