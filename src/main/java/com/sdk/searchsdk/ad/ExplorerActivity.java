/*
 * Shows a MyExplorer as its whole content, loads the URL from the "url" intent extra and finishes
 * when the browser's close button is tapped. The listener it registers does nothing on each event
 * and returns false from shouldOverrideUrlLoading, so http and https links load in the view itself
 * while other schemes are still handed to an external browser by MyExplorer.
 */
package com.sdk.searchsdk.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

/**
 * 网页浏览器 Activity
 */
public class ExplorerActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyExplorer myExplorer = new MyExplorer(this);
		setContentView(myExplorer);
		// Registering a listener, even one that does nothing, is what turns on MyExplorer's
		// handling of non-http links; with no listener, shouldOverrideUrlLoading returns false for
		// every URL.
		myExplorer.setWebViewClient(new MyExplorer.WebViewListener() {
			@Override
			public void onScaleChanged(WebView view, float oldScale, float newScale) {

			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

			}

			@Override
			public void onFormResubmission(WebView view, Message dontResend, Message resend) {

			}

			@Override
			public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {

			}

			@Override
			public void onLoadResource(WebView view, String url) {

			}
		});
		myExplorer.loadUrl(getIntent().getStringExtra("url"));
		myExplorer.setmOnHandleClose(new MyExplorer.OnHandleCloseListener() {
			@Override
			public void onClose() {
				ExplorerActivity.this.finish();
			}
		});
	}
}
