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
		myExplorer.setWebViewClient(new MyExplorer.WebViewListener() {
			@Override
			public void onScaleChanged2(WebView view, float oldScale, float newScale) {

			}

			@Override
			public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl) {

			}

			@Override
			public void onFormResubmission2(WebView view, Message dontResend, Message resend) {

			}

			@Override
			public void onReceivedHttpAuthRequest2(WebView view, HttpAuthHandler handler, String host, String realm) {

			}

			@Override
			public void onPageStarted2(WebView view, String url, Bitmap favicon) {

			}

			@Override
			public boolean shouldOverrideUrlLoading2(WebView view, String url) {
				return false;
			}

			@Override
			public void onPageFinished2(WebView view, String url) {

			}

			@Override
			public void onLoadResource2(WebView view, String url) {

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
