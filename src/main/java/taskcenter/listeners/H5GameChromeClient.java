/*
 * Follows the game page's load progress and switches the activity's status view to its content
 * when loading completes.
 */
package taskcenter.listeners;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ly.qrb.view.activity.taskcenter.H5GameActivity;

/**
 * Shows the game page once it has loaded.
 */
public class H5GameChromeClient extends WebChromeClient {

  private final H5GameActivity activity;

  public H5GameChromeClient(H5GameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    // Earlier progress values leave the status view as it is; a repeated 100 only shows the
    // content again.
    if (newProgress >= 100) {
      activity.multipleStatusView.showContent();
    }
  }
}
