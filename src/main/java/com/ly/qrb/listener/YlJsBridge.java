package com.ly.qrb.listener;

import android.webkit.JavascriptInterface;

public class YlJsBridge {
    public VideoEventListener listener;

    public YlJsBridge(VideoEventListener videoEventListener) {
        this.listener = videoEventListener;
    }

    @JavascriptInterface
    public void onVideoStart(String str) {
        VideoEventListener videoEventListener = this.listener;
        if (videoEventListener != null) {
            videoEventListener.onVideoStart2(str);
        }
    }

    @JavascriptInterface
    public void onVideoFinish(String str) {
        VideoEventListener videoEventListener = this.listener;
        if (videoEventListener != null) {
            videoEventListener.onVideoFinish2(str);
        }
    }

    @JavascriptInterface
    public void onVideoPause(String str) {
        VideoEventListener videoEventListener = this.listener;
        if (videoEventListener != null) {
            videoEventListener.onVideoPause2(str);
        }
    }

    public interface VideoEventListener {
        void onVideoPause2(String str);

        void onVideoFinish2(String str);

        void onVideoStart2(String str);
    }
}
