/*
 * Shows a web mall page in an ECWebView. initView registers a JSApi bridge, gives it a navigation
 * callback, and loads a signed URL built from the user id, a timestamp, the page type and the
 * encoded token. Back steps through the web history before closing the screen, and the web view is
 * destroyed along with the activity.
 */
package com.ly.qrb.view.activity.cashout;

import android.text.TextUtils;

import butterknife.BindView;

import com.fifthera.ecmall.ECWebView;
import com.fifthera.ecmall.JSApi;
import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;

import app.util.Base64Codec;
import app.cashout.callback.FuliMallWebCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class FuliMallActivity extends BaseActivity {
    @BindView(R.id.webview)
        public ECWebView mWebView;
        /**
         * Passed to signedUrl as its third argument.
         */
        public boolean requireLogin =  false;

        @Override
        public int getLayoutId() {
            return R.layout.activity_cashout_fulimall;
        }


        @Override
        public void initView() {
            JSApi api = new JSApi(this, false);
            // The bridge is added before the page loads, so scripts on that page can reach it.
            mWebView.addJavascriptObject(api);
            api.setNavigationController(new FuliMallWebCallback(this));
            mWebView.loadUrl(buildPageUrl());
        }

        @Override
        public void initData() {

        }


        public String buildPageUrl() {
            Map<String, Object> query = new HashMap<>();
            String uid = app.getUid();
            String token = app.getToken();
            // Seconds since the epoch: 1234567 ms becomes 1234.
            long timestamp = System.currentTimeMillis() / 1000;
            query.put("uid", uid);
            query.put("timestamp", timestamp);
            query.put("client_id", "YOUR_CLIENT_ID");
            query.put("type", "page.taolijin");
            try {
                // The token is sent as Base64 of its UTF-8 bytes; a missing token, or an encoding
                // failure, sends an empty string instead.
                token = TextUtils.isEmpty(token) ? "" : Base64Codec.encode(token.getBytes("UTF-8"));
                query.put("token", token);
            } catch (UnsupportedEncodingException e) {
                query.put("token", "");
            }
            // Before the view is bound the field is null and the URL is empty.
            if (mWebView != null) {
                return mWebView.signedUrl("YOUR_CLIENT_SECRET", query, requireLogin);
            } else {
                return "";
            }
        }

        @Override
        public String getTitleText() {
            return "福利商城";
        }

        @Override
        public void onBackPressed() {
            // Back first walks the web history, and leaves the activity only when there is no
            // earlier page.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack(); // goBack()表示返回WebView的上一页面
            } else {
                super.onBackPressed();
            }
        }

        @Override
        protected void onDestroy() {
            // The web view is released before the superclass teardown runs.
            if (mWebView != null) {
                mWebView.destroy();
            }
            super.onDestroy();
        }

}
