/*
 * WebViewClient for the video detail page. Automatic image loading is switched off while a page
 * loads. When the page finishes, the content is shown, image loading is switched back on, and 500
 * ms later PlayVideoRunnable tries to play the first video. SSL errors cancel the load.
 */
package app.reward.callback;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ly.qrb.view.activity.VideoDetialActivity;

public class VideoWebViewClient extends WebViewClient {

    public final VideoDetialActivity activity;

    public VideoWebViewClient(VideoDetialActivity a) { this.activity = a; }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.mMultipleStatusView.showContent();
        // Both image settings are restored only when automatic loading is off, which is the state
        // onPageStarted leaves it in.
        if(VideoDetialActivity.accessWebSettings(activity) != null && !VideoDetialActivity.accessWebSettings(activity).getLoadsImagesAutomatically()) {
            VideoDetialActivity.accessWebSettings(activity).setBlockNetworkImage(false);
            VideoDetialActivity.accessWebSettings(activity).setLoadsImagesAutomatically(true);
        }

        view.postDelayed(new PlayVideoRunnable(this, view), 500);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        VideoDetialActivity.accessWebSettings(activity).setLoadsImagesAutomatically(false);
        VideoDetialActivity.accessWebSettings(activity).setBlockNetworkImage(false);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView itself load any URL starting with "http", which also
        // covers "https". Other schemes get the default handling.
        if (url.startsWith("http")) return false;
        else return super.shouldOverrideUrlLoading(view, url);
    }
}
