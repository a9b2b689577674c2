package com.ly.qrb.listener;

import android.webkit.JavascriptInterface;

public class YlJsBridge {
    public VideoEventListener listener;

    public YlJsBridge(VideoEventListener videoEventListener) {
        this.listener = videoEventListener;
    }

    @JavascriptInterface
    public void onVideoStart(String event) {
        VideoEventListener videoEventListener = this.listener;
        if (videoEventListener != null) {
            videoEventListener.onVideoStart2(event);
        }
    }

    @JavascriptInterface
    public void onVideoFinish(String event) {
        VideoEventListener videoEventListener = this.listener;
        if (videoEventListener != null) {
            videoEventListener.onVideoFinish2(event);
        }
    }

    @JavascriptInterface
    public void onVideoPause(String event) {
        VideoEventListener videoEventListener = this.listener;
        if (videoEventListener != null) {
            videoEventListener.onVideoPause2(event);
        }
    }

    public interface VideoEventListener {
        void onVideoPause2(String event);

        void onVideoFinish2(String event);

        void onVideoStart2(String event);
    }
}
