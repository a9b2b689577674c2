package wallet.listeners;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ly.qrb.view.activity.wallet.NovelActivity;

/**
 * Shows the reader page's load progress in the number bar (hidden once complete) and the page
 * title, unless the caller gave a title of its own.
 */
public class NovelChromeClient extends WebChromeClient {

  private final NovelActivity activity;

  public NovelChromeClient(NovelActivity activity) {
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
