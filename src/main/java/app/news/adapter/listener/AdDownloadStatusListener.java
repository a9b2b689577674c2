/*
 * Rewrites a download button's label as the ad SDK reports each stage of an app download: idle,
 * active, paused, failed, finished and installed. Every callback first checks that the adapter's
 * download-listener map still links this listener's holder to this exact instance. This stops a
 * listener from an earlier binding of a recycled holder from changing the label of the ad now
 * shown there.
 */
package app.news.adapter.listener;

import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.ly.qrb.view.adapter.news.ChannlAdapter;

public class AdDownloadStatusListener implements TTAppDownloadListener {

    public final ChannlAdapter adapter;
    public final TextView textView;
    public final ChannlAdapter.TodayAdViewHolder holder;

    public AdDownloadStatusListener(ChannlAdapter adapter, TextView textView, ChannlAdapter.TodayAdViewHolder holder) {
        this.adapter = adapter;
        this.textView = textView;
        this.holder = holder;
    }

    /**
     * Uses == rather than equals, so only the very instance registered for the holder counts as
     * bound; any other instance makes every callback return without changing the label.
     */
    private boolean isBoundToHolder() {
        return ChannlAdapter.getDownloadListeners(adapter).get(holder) == this;
    }

    @Override
    public void onIdle() {
        if (!isBoundToHolder()) {
            return;
        }
        textView.setText("立即下载");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isBoundToHolder()) {
            return;
        }
        // The byte counts and names are ignored here and in the other callbacks; only the label
        // text changes, with no progress value.
        textView.setText("正在下载");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isBoundToHolder()) {
            return;
        }
        textView.setText("继续下载");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isBoundToHolder()) {
            return;
        }
        textView.setText("重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!isBoundToHolder()) {
            return;
        }
        textView.setText("马上安装");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!isBoundToHolder()) {
            return;
        }
        textView.setText("立即打开");
    }
}
