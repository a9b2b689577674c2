/*
 * Sets an app-download ad's button text as the TTAppDownloadListener callbacks report idle,
 * downloading, paused, failed, finished and installed states. Each callback first checks that the
 * adapter's listener map still assigns this listener to its holder. A listener that has been
 * replaced after the holder was rebound therefore leaves the new ad's text alone.
 */
package app.video.ad;

import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.ly.qrb.view.adapter.video.VideoDetialAdapter;

public class TodayAdDownloadStatusListener implements TTAppDownloadListener {

    private final TextView statusView;
    private final VideoDetialAdapter adapter;
    private final VideoDetialAdapter.TodayAdViewHolder holder;


    /**
     * Compares by identity, so only this exact instance counts. A holder missing from the map
     * yields null and therefore false.
     */
    private boolean isBoundToHolder() {
        return VideoDetialAdapter.getDownloadListeners(adapter).get(holder) == this;
    }

    public TodayAdDownloadStatusListener(VideoDetialAdapter adapter, TextView statusView, VideoDetialAdapter.TodayAdViewHolder holder) {
        this.adapter = adapter;
        this.statusView = statusView;
        this.holder = holder;
    }
    @Override
    public void onIdle() {
        if (!isBoundToHolder()) return;
        statusView.setText("立即下载");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isBoundToHolder()) return;
        statusView.setText("正在下载");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isBoundToHolder()) return;
        statusView.setText("继续下载");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isBoundToHolder()) return;
        statusView.setText("重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!isBoundToHolder()) return;
        // Download finished but not yet installed, so the text offers installation.
        statusView.setText("马上安装");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!isBoundToHolder()) return;
        statusView.setText("立即打开");
    }
}
