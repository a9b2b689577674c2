/*
 * A RelativeLayout browser with a 50dp grey bar at the top holding back and close icons, and a
 * WebView filling the space below. init builds the bar first, then the WebView, which is placed
 * below the bar by the bar's id. setWebViewClient wraps a WebViewListener in a WebViewClient that
 * runs the framework default and then the listener for each event, refreshes the back button when
 * a page finishes, asks the user about SSL errors and sends non-http(s) links to an external
 * browser. The close button stays hidden for two seconds after construction; a tap on it reaches
 * the OnHandleCloseListener, while back walks the WebView history.
 */
package com.sdk.searchsdk.ad;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sdk.searchsdk.R;

/**
 * 网页浏览器控件
 * 执行顺序：onPageStarted　--> loadResource ---> [... 如果有多个资源居加载多次] ... ---> onPageFinished
 */
public class MyExplorer extends RelativeLayout {
    /**
     * The host activity, used as the context for every child view, for drawables and for the SSL
     * dialog.
     */
    public Activity activity;
    public View.OnClickListener clickListener;
    public ImageView backButton, closeButton;
    public WebView webView;
    /**
     * Created on the constructing thread and used only for the delayed reveal of the close button.
     */
    public Handler handler;
    /**
     * Null until setWebViewClient is called; until then no client from this class is installed on
     * the WebView.
     */
    public WebViewClient webViewClient;
    public OnHandleCloseListener closeListener;

    /**
     * Mirrors the WebViewClient callbacks that setWebViewClient forwards; SSL errors are handled
     * by the dialog and are not passed to this listener.
     */
    public interface WebViewListener {

        void onScaleChanged(WebView view, float oldScale, float newScale);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

        void onFormResubmission(WebView view, Message dontResend, Message resend);

        void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onPageFinished(WebView view, String url);

        void onLoadResource(WebView view, String url);
    }

    /**
     * Notified when the close button is tapped; the view itself closes nothing.
     */
    public interface OnHandleCloseListener {
        void onClose();
    }

    public MyExplorer(Activity activity) {
        super(activity);
        init(activity);
    }

    /**
     * The wrapper tolerates a null argument, so the WebView is always given a non-null listener.
     */
    public void setDownloadListener(final DownloadListener downloadListener) {
        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (downloadListener != null) {
                    downloadListener.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
                }
            }
        });
    }

    public void setVerticalScrollbarOverlay(boolean overly) {
        this.webView.setVerticalScrollbarOverlay(overly);
    }

    public void setWebChromeClient(WebChromeClient client) {
        this.webView.setWebChromeClient(client);
    }

    /**
     * Each call builds a new client and replaces the previous one on the WebView.
     */
    public void setWebViewClient(final WebViewListener webViewListener) {
        this.webViewClient = new WebViewClient() {
            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
                if (webViewListener != null) {
                    webViewListener.onFormResubmission(view, dontResend, resend);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (webViewListener != null) {
                    webViewListener.onLoadResource(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webViewListener != null) {
                    webViewListener.onPageFinished(view, url);
                }
                // Back availability changes as history grows, so the button is refreshed after
                // every finished page.
                updateBackButton();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (webViewListener != null) {
                    webViewListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (webViewListener != null) {
                    webViewListener.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                if (webViewListener != null) {
                    webViewListener.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }

            // SSL 证书错误时询问用户是否继续
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The user's choice decides the load: "continue" calls proceed and "cancel" calls
                // cancel. Error codes not listed keep the generic text, giving "SSL Certificate
                // error. Do you want to continue anyway?"
                AlertDialog.Builder builder = new AlertDialog.Builder(MyExplorer.this.activity);
                String message = "SSL Certificate error.";
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                message += " Do you want to continue anyway?";

                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setPositiveButton("continue",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                handler.proceed();
                            }
                        });
                builder.setNegativeButton("cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                handler.cancel();
                            }
                        });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                if (webViewListener != null) {
                    webViewListener.onScaleChanged(view, oldScale, newScale);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Without a listener every URL, whatever its scheme, loads in the WebView.
                if (webViewListener != null) {
                    // A link such as "tel:123" or "mailto:a@b" goes to
                    // AdBannerLoader.openUrlInBrowser, and returning true keeps the WebView from
                    // loading it; http and https links are left to the listener's decision.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        // 非 http/https 链接不在本 WebView 中加载
                        AdBannerLoader.openUrlInBrowser(url, activity);

                        return true;
                    }
                    return webViewListener.shouldOverrideUrlLoading(view, url);
                }
                return false;
            }
        };
        this.webView.setWebViewClient(this.webViewClient);
    }

    /**
     * Only one close listener is held, so a later call replaces the earlier one.
     */
    public void setmOnHandleClose(final OnHandleCloseListener onHandleClose) {
        this.closeListener = onHandleClose;
    }

    public void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    public boolean canGoBack() {
        return this.webView.canGoBack();
    }

    // 初始化界面
    private void init(Activity activity) {
        // Order matters: clickListener must exist before initButtons attaches it, and the buttons
        // and WebView must exist before updateBackButton reads them.
        this.activity = activity;
        this.clickListener = new ControlClickListener(); // 控件点击事件
        this.handler = new Handler();

        this.initButtons();

        this.initWebView();

        this.updateBackButton();

        // 设置关闭按钮是否显示（倒计时结束后显示）
        setCloseButtonVisibility(false);
        // Shows the close button 2000 ms later on the handler's thread.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCloseButtonVisibility(true);
            }
        }, 2000);

    }

    // 创建按钮事件
    private void initButtons() {
        this.backButton = this.createIconButton(this.activity.getResources().getDrawable(R.drawable.back));
        this.closeButton = this.createIconButton(this.activity.getResources().getDrawable(R.drawable.icon_close));

        this.backButton.setOnClickListener(this.clickListener);
        this.closeButton.setOnClickListener(this.clickListener);

        // Navigation Bar
        LinearLayout linearLayout = new LinearLayout(this.activity);
        // The bar is 50dp tall at the top; its id R.id.id_tv_bottom is the anchor that the
        // WebView's BELOW rule refers to, so both must use the same id.
        LayoutParams headerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, this.dpToPx(this.activity, 50));
        headerLayoutParams.addRule(ALIGN_PARENT_TOP);
        linearLayout.setBackgroundColor(0xffdddddd);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setId(R.id.id_tv_bottom);
        linearLayout.setLayoutParams(headerLayoutParams);

        // Buttons are 40dp squares with 12dp padding on each side, e.g. at density 2.0 that is
        // 80px with 24px padding, leaving 32px for the icon.
        int buttonDim = this.dpToPx(this.activity, 40);
        LinearLayout.LayoutParams buttonLP = new LinearLayout.LayoutParams(buttonDim, buttonDim);

        linearLayout.addView(backButton, buttonLP);
        linearLayout.addView(closeButton, buttonLP);
        this.addView(linearLayout);
    }

    /**
     * The WRAP_CONTENT params set here are replaced by the 40dp params given to addView in
     * initButtons.
     */
    private ImageView createIconButton(Drawable drawable) {
        ImageView imageView = new ImageView(this.activity);
        imageView.setImageDrawable(drawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Colour 0 is fully transparent, so only the icon is drawn over the bar.
        imageView.setBackgroundColor(0);
        int dim = this.dpToPx(this.activity, 12);
        imageView.setPadding(dim, dim, dim, dim);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    // 更新界面返回键控制
    private void updateBackButton() {
        // GONE rather than INVISIBLE, so the close icon moves to the left edge when there is no
        // history.
        if (this.webView.canGoBack()) {
            this.backButton.setVisibility(VISIBLE);
        } else {
            this.backButton.setVisibility(GONE);
        }
    }

    private void setCloseButtonVisibility(boolean visible) {
        if (visible) {
            this.closeButton.setVisibility(VISIBLE);
        } else {
            this.closeButton.setVisibility(GONE);
        }
    }

    private void initWebView() {
        this.webView = this.createWebView(this.activity);
        this.webView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams webViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Fills the whole area below the navigation bar.
        webViewLayoutParams.addRule(BELOW, R.id.id_tv_bottom);
        this.webView.setLayoutParams(webViewLayoutParams);
        this.addView(this.webView);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private WebView createWebView(Context context) {
        // Settings are applied inside the try, so if one throws, the WebView is still returned
        // with whatever was set before the failure.
        WebView webView = new WebView(context);

        try {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // LOAD_NO_CACHE fetches every resource from the network instead of the cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setSupportZoom(false); // 不支持缩放
            settings.setBuiltInZoomControls(false); // 设置内置的缩放控件
            settings.setUseWideViewPort(false);
            webView.setHorizontalScrollbarOverlay(false); // 水平滚动条不覆盖内容
            webView.setHorizontalScrollBarEnabled(false); // 不显示水平滚动条
            settings.setDomStorageEnabled(true);
            // Mixed-content mode exists from API 21; compatibility mode lets some http
            // subresources, such as images, load on https pages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception e) {
        }

        return webView;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 50dp at density 1.5 gives
     * 75.5, so 75, and 12dp at 2.625 gives 32.
     */
    private int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5F);
    }

    /**
     * Shared by both buttons, which it tells apart by identity; back does nothing when there is no
     * history, and close does nothing without a listener.
     */
    public class ControlClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == backButton) {
                if (canGoBack()) {
                    webView.goBack();
                }
            } else if (v == MyExplorer.this.closeButton) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        }

    }

}
