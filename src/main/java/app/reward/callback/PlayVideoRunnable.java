/*
 * Posted by VideoWebViewClient once a page finishes loading. It runs a javascript: URL in the
 * given WebView.
 */
package app.reward.callback;

import android.webkit.WebView;

public class PlayVideoRunnable implements Runnable {
    public final VideoWebViewClient client;
    public final WebView webView;

    public PlayVideoRunnable(VideoWebViewClient c, WebView w) { this.client = c; this.webView = w; }

    @Override
    public void run() {
        // Starts playback of the first <video> element on the page
        String env = "javascript:";
        String ur = "var video = document.getElementsByTagName('video')[0];";
        // The undefined check keeps the script from failing on pages that have no video element.
        ur += "if (video != undefined) {";
        ur += "video.play();";
        ur += "}";
        webView.loadUrl(env + ur);
    }
}
