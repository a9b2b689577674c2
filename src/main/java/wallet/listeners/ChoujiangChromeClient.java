package wallet.listeners;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ly.qrb.view.activity.wallet.ChoujiangActivity;

/**
 * Shows the lucky wheel's load progress in the number bar (hidden once complete) and the page
 * title, unless the caller gave a title of its own.
 */
public class ChoujiangChromeClient extends WebChromeClient {

  private final ChoujiangActivity activity;

  public ChoujiangChromeClient(ChoujiangActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    activity.mNumberProgressBar.setProgress(newProgress);
    activity.mNumberProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    activity.tvTitle.setText(TextUtils.isEmpty(activity.webTitle) ? title : activity.webTitle);
  }
}
