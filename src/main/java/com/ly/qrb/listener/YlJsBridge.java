/*
 * Exposes three video callbacks to JavaScript in a WebView and forwards each event string to the
 * listener passed at construction. A call is dropped when the listener is null.
 */
package com.ly.qrb.listener;

import android.webkit.JavascriptInterface;

public class YlJsBridge {
    public VideoEventListener listener;

    public YlJsBridge(VideoEventListener videoEventListener) {
        this.listener = videoEventListener;
    }

    @JavascriptInterface
    public void onVideoStart(String event) {
        // Copying the public field to a local keeps the null check and the call on the same
        // object, even if the field is reassigned between them.
        VideoEventListener videoEventListener = this.listener;
        if (videoEventListener != null) {
            videoEventListener.onVideoStart(event);
        }
    }

    @JavascriptInterface
    public void onVideoFinish(String event) {
        VideoEventListener videoEventListener = this.listener;
        if (videoEventListener != null) {
            videoEventListener.onVideoFinish(event);
        }
    }

    @JavascriptInterface
    public void onVideoPause(String event) {
        VideoEventListener videoEventListener = this.listener;
        if (videoEventListener != null) {
            videoEventListener.onVideoPause(event);
        }
    }

    /**
     * WebView runs JavascriptInterface methods on a background thread, so implementations must not
     * touch views directly.
     */
    public interface VideoEventListener {
        void onVideoPause(String event);

        void onVideoFinish(String event);

        void onVideoStart(String event);
    }
}
