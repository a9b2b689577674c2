/*
 * Maps TTAppDownloadListener download events to the status text of a large ad row. The adapter
 * keeps a map from holder to download listener. Each callback first checks that this instance is
 * still the one mapped to its holder. If it is not, the event is ignored, so a listener that was
 * replaced for a recycled holder cannot overwrite that row's text.
 */
package app.video.ad;

import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.ly.qrb.view.adapter.video.VideoAdapter;

public class AppDownloadStatusListener implements TTAppDownloadListener {
    public final VideoAdapter adapter;
    public final TextView statusText;
    public final VideoAdapter.LargeAdViewHolder holder;

    public AppDownloadStatusListener(VideoAdapter adapter, TextView statusText, VideoAdapter.LargeAdViewHolder holder) {
        this.adapter = adapter;
        this.statusText = statusText;
        this.holder = holder;
    }

    /**
     * This is a reference comparison: it is true only while the adapter's map holds this exact
     * instance for the holder.
     */
    private boolean isCurrentDownload() {
        return VideoAdapter.getDownloadListeners(adapter).get(holder) == this;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isCurrentDownload()) {
            return;
        }
        statusText.setText("正在下载");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isCurrentDownload()) {
            return;
        }
        statusText.setText("重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!isCurrentDownload()) {
            return;
        }
        statusText.setText("马上安装");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isCurrentDownload()) {
            return;
        }
        statusText.setText("继续下载");
    }

    @Override
    public void onIdle() {
        if (!isCurrentDownload()) {
            return;
        }
        statusText.setText("立即下载");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!isCurrentDownload()) {
            return;
        }
        statusText.setText("立即打开");
    }
}
