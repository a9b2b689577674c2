/*
 * Controls page loading in the news web view. When a page finishes, it realigns the snap helper
 * and re-enables network images. Any SSL error cancels the load, and links that contain .apk are
 * sent to the system as a new-task view intent.
 */
package app.reward.callback;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.Logger;
import com.ly.qrb.view.activity.NewsDetialTempActivity;

public class NewsWebViewClient extends WebViewClient {

	public final NewsDetialTempActivity activity;

	public NewsWebViewClient(NewsDetialTempActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Realigning runs before images are unblocked, so the list settles on the current item
		// first.
		NewsDetialTempActivity.getSnapHelper(activity).scrollToCurrentItem();

		if (NewsDetialTempActivity.getWebSettings(activity) != null) {
			NewsDetialTempActivity.getWebSettings(activity).setBlockNetworkImage(false);
			NewsDetialTempActivity.getWebSettings(activity).setLoadsImagesAutomatically(true);
		}

		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling stops the load instead of proceeding past the certificate error.
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.log(NewsDetialTempActivity.class.getName(), "=======s===" + url);
		// A .apk link returns true only if the intent starts; if that throws, false lets the
		// WebView load the URL itself.
		if (url.contains(".apk")) {
			try {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				return true;
			} catch(Exception e) {

			}
			return false;
		}
		// Plain http and https links return false, so they load inside this WebView.
		if (url.startsWith("http://") || url.startsWith("https://")) {
			return false;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
}
