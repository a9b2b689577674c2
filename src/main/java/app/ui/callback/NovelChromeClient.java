/*
 * WebChromeClient for the novel fragment's WebView that drives the fragment's progress bar. Values
 * below 100 are forwarded to the bar, and reaching 100 hides it.
 */
package app.ui.callback;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ly.qrb.view.fragment.NovelFragment;

public class NovelChromeClient extends WebChromeClient {
  public final NovelFragment fragment;


  public NovelChromeClient(NovelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // Visibility changes only here at 100; smaller values only set progress and leave visibility
    // as it is.
    if (newProgress == 100) {
      // 网页加载完成
      fragment.mNumberProgressBar.setVisibility(View.GONE);
    } else {
      // 加载中
      fragment.mNumberProgressBar.setProgress(newProgress);
    }
    super.onProgressChanged(view, newProgress);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    // Title changes get only the default WebChromeClient behaviour.
    super.onReceivedTitle(view, title);
  }
}
