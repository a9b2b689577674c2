/*
 * Drives the activity's number progress bar from the WebView's load progress. At 100 it sets the
 * bar full and hides it; below 100 it shows the bar again if hidden and sets the value.
 */
package app.sharetask.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;

public class ShareTaskDetailChromeClient extends WebChromeClient {
    /**
     * 外部宿主
     */
    private final ShareTaskDetialActivity activity;

    public ShareTaskDetailChromeClient(ShareTaskDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            // 网页加载完毕，隐藏进度条
            activity.mNumberProgressBar.setProgress(100);
            activity.mNumberProgressBar.setVisibility(View.GONE);
        } else {
            // Showing the bar again covers a new load after a finished one, e.g. a tapped link
            // reporting 10 after the last page reached 100 and hid the bar.
            if (activity.mNumberProgressBar.getVisibility() == View.GONE) {
                activity.mNumberProgressBar.setVisibility(View.VISIBLE);
            }
            // 网页正在加载,更新进度条
            activity.mNumberProgressBar.setProgress(newProgress);
        }

    }
}
