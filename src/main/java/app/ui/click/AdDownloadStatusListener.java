/*
 * Updates an ad's download button text as TTAppDownloadListener reports each download state, for
 * one ThreeAdViewHolder in NewsDetialAdapter. Every callback first checks that the adapter's
 * listener registry still maps the holder to this instance, and does nothing otherwise.
 */
package app.ui.click;

import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.ly.qrb.view.adapter.NewsDetialAdapter;

/**
 * TTAppDownloadListener 实现
 */
public class AdDownloadStatusListener implements TTAppDownloadListener {
    public final NewsDetialAdapter adapter;
    public final TextView statusView;
    public final NewsDetialAdapter.ThreeAdViewHolder holder;

    public AdDownloadStatusListener(NewsDetialAdapter adapter, TextView statusView,
                                     NewsDetialAdapter.ThreeAdViewHolder holder) {
        this.adapter = adapter;
        this.statusView = statusView;
        this.holder = holder;
    }

    // 检查该视图当前登记的是否为本监听器
    private boolean isCurrentDownload() {
        return NewsDetialAdapter.getDownloadListeners(adapter).get(holder) == this;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isCurrentDownload()) return;
        // While downloading the label reads "downloading". The other callbacks set retry, install,
        // resume, download and open labels.
        statusView.setText("正在下载");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isCurrentDownload()) return;
        statusView.setText("重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!isCurrentDownload()) return;
        statusView.setText("马上安装");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isCurrentDownload()) return;
        statusView.setText("继续下载");
    }

    @Override
    public void onIdle() {
        if (!isCurrentDownload()) return;
        statusView.setText("立即下载");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!isCurrentDownload()) return;
        statusView.setText("立即打开");
    }
}
