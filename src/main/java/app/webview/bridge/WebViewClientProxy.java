/*
 * Wraps every WebViewClient callback for an ECBaseWebView. When the view has a client delegate,
 * each callback goes to the delegate and its return value is used; otherwise the WebViewClient
 * default runs, sometimes with extra steps. Without a delegate, a finished page shows or hides the
 * error view by network availability and hides the loading views. The older error callback and the
 * SSL error callback show the error view. URL loading is checked before the delegate: URLs that
 * UrlChecker.isWebUrl rejects are opened outside the WebView and never reach the delegate or the
 * default.
 */
package app.webview.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.bridge.util.UrlChecker;

import com.fifthera.ecmall.ECBaseWebView;

public final class WebViewClientProxy extends WebViewClient {
        /**
         * Each callback reads the delegate, error view and loading views through ECBaseWebView's
         * static accessors on every call, so a delegate set or cleared later takes effect on the
         * next callback.
         */
        public final ECBaseWebView webView;

        public WebViewClientProxy(ECBaseWebView webView) {
            this.webView = webView;
        }

        @Override // android.webkit.WebViewClient
        public final void onLoadResource(WebView view, String url) {
            // Only one path runs: with a delegate, super.onLoadResource is skipped, so the
            // delegate must supply any base behaviour it still needs.
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onLoadResource(view, url);
            } else {
                super.onLoadResource(view, url);
            }
        }

        @Override // android.webkit.WebViewClient
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onPageStarted(view, url, favicon);
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override // android.webkit.WebViewClient
        public final void onPageFinished(WebView view, String url) {
            // A delegate also takes over the error view and loading view updates below, which then
            // do not run.
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onPageFinished(view, url);
            } else {
                boolean available = false;
                if (ECBaseWebView.getErrorView(this.webView) != null) {
                    // The error view stays visible only while no network is available
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.webView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                    if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                        available = true;
                    }
                    if (available) {
                        ECBaseWebView.getErrorView(this.webView).setVisibility(View.GONE);
                    } else {
                        ECBaseWebView.getErrorView(this.webView).setVisibility(View.VISIBLE);
                    }
                }
                // Both loading views are hidden together and only when both exist; if either is
                // null, neither is touched.
                if (ECBaseWebView.getLoadingView(this.webView) != null && ECBaseWebView.getLoadingCover(this.webView) != null) {
                    ECBaseWebView.getLoadingView(this.webView).setVisibility(View.GONE);
                    ECBaseWebView.getLoadingCover(this.webView).setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }
        }

        @Override // android.webkit.WebViewClient
        @RequiresApi(api = 23)
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Without a delegate this overload only calls super and leaves the error view as it
            // is, unlike the four-argument overload below.
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onReceivedError(view, request, error);
                return;
            }
            super.onReceivedError(view, request, error);
        }

        @Override // android.webkit.WebViewClient
        public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onReceivedHttpError(view, request, errorResponse);
            } else {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override // android.webkit.WebViewClient
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onReceivedError(view, errorCode, description, failingUrl);
                return;
            }
            // The older overload shows the error view for any failing URL reported to it while no
            // delegate is set.
            if (ECBaseWebView.getErrorView(this.webView) != null) {
                ECBaseWebView.getErrorView(this.webView).setVisibility(View.VISIBLE);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override // android.webkit.WebViewClient
        public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onFormResubmission(view, dontResend, resend);
            } else {
                // WebViewClient's default answers with dontResend, so without a delegate a
                // reposted form is not sent again.
                super.onFormResubmission(view, dontResend, resend);
            }
        }

        @Override // android.webkit.WebViewClient
        public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).doUpdateVisitedHistory(view, url, isReload);
            } else {
                super.doUpdateVisitedHistory(view, url, isReload);
            }
        }

        @Override // android.webkit.WebViewClient
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onReceivedSslError(view, handler, error);
                return;
            }
            // Without a delegate the error view is shown first. super then answers the handler,
            // and WebViewClient's default cancels the load.
            if (ECBaseWebView.getErrorView(this.webView) != null) {
                ECBaseWebView.getErrorView(this.webView).setVisibility(View.VISIBLE);
            }
            super.onReceivedSslError(view, handler, error);
        }

        @Override // android.webkit.WebViewClient
        @RequiresApi(api = 21)
        public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onReceivedClientCertRequest(view, request);
            } else {
                // WebViewClient's default cancels the request without supplying a client
                // certificate.
                super.onReceivedClientCertRequest(view, request);
            }
        }

        @Override // android.webkit.WebViewClient
        public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onReceivedHttpAuthRequest(view, handler, host, realm);
            } else {
                // WebViewClient's default cancels the authentication request, so no credentials
                // are sent without a delegate.
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

        @Override // android.webkit.WebViewClient
        public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                // The delegate's answer is returned as is; true means the WebView itself does not
                // process the key.
                return ECBaseWebView.getClientDelegate(this.webView).shouldOverrideKeyEvent(view, event);
            }
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override // android.webkit.WebViewClient
        public final void onScaleChanged(WebView view, float oldScale, float newScale) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onScaleChanged(view, oldScale, newScale);
            } else {
                super.onScaleChanged(view, oldScale, newScale);
            }
        }

        @Override
        public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onReceivedLoginRequest(view, realm, account, args);
            } else {
                super.onReceivedLoginRequest(view, realm, account, args);
            }
        }

        @Override // android.webkit.WebViewClient
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This check runs before the delegate is consulted, so a delegate never sees URLs that
            // UrlChecker.isWebUrl rejects.
            if (!UrlChecker.isWebUrl(url)) {
                boolean opened = UrlChecker.openExternally(url, this.webView.getContext());
                this.webView.onUrlIntercepted(opened);
                // true is returned even when openExternally reports failure, so the WebView never
                // loads such a URL itself; onUrlIntercepted receives the outcome.
                return true;
            } else if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                // For accepted URLs the delegate alone decides whether the WebView loads them.
                return ECBaseWebView.getClientDelegate(this.webView).shouldOverrideUrlLoading(view, url);
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override // android.webkit.WebViewClient
        public final void onPageCommitVisible(WebView view, String url) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onPageCommitVisible(view, url);
            } else {
                super.onPageCommitVisible(view, url);
            }
        }

        @Override // android.webkit.WebViewClient
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                // A null return from either path lets the WebView fetch the resource over the
                // network as usual.
                return ECBaseWebView.getClientDelegate(this.webView).shouldInterceptRequest(view, url);
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override // android.webkit.WebViewClient
        @RequiresApi(api = 21)
        public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                return ECBaseWebView.getClientDelegate(this.webView).shouldInterceptRequest(view, request);
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override // android.webkit.WebViewClient
        @RequiresApi(api = 21)
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Converting the request's Uri to a string applies the same UrlChecker rules as the
            // String overload above.
            String uri = request.getUrl().toString();
            if (!UrlChecker.isWebUrl(uri)) {
                boolean opened = UrlChecker.openExternally(uri, this.webView.getContext());
                this.webView.onUrlIntercepted(opened);
                return true;
            } else if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                return ECBaseWebView.getClientDelegate(this.webView).shouldOverrideUrlLoading(view, request);
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @Override // android.webkit.WebViewClient
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                // The returned boolean tells WebView whether the lost renderer has been dealt
                // with; the delegate's answer replaces the base class's.
                return ECBaseWebView.getClientDelegate(this.webView).onRenderProcessGone(view, detail);
            }
            return super.onRenderProcessGone(view, detail);
        }

        @Override // android.webkit.WebViewClient
        @RequiresApi(api = 27)
        public final void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
            if (ECBaseWebView.getClientDelegate(this.webView) != null) {
                ECBaseWebView.getClientDelegate(this.webView).onSafeBrowsingHit(view, request, threatType, callback);
            } else {
                // WebViewClient's default shows the user an interstitial warning page for the
                // flagged resource.
                super.onSafeBrowsingHit(view, request, threatType, callback);
            }
        }
    }
