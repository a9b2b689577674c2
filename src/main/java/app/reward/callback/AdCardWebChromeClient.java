/*
 * Chrome client for the ad-card jump activity's WebView. It drives the numeric progress bar and
 * fills the title bar from the page.
 */
package app.reward.callback;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ly.qrb.view.activity.AdCardJumpActivity;

public class AdCardWebChromeClient extends WebChromeClient
{

    public final AdCardJumpActivity activity;

    public AdCardWebChromeClient(AdCardJumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden rather than set; below 100 it only gets a new value, and
        // nothing here makes it visible again.
        if (newProgress == 100) {
            activity.mNumberProgressBar.setVisibility(View.GONE);
        } else {
            activity.mNumberProgressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A non-empty webTitle preset on the activity wins; the page's own title is used only when
        // webTitle is null or empty.
        activity.tvTitle.setText(TextUtils.isEmpty(activity.webTitle) ? title : activity.webTitle);
        super.onReceivedTitle(view, title);
    }
}
