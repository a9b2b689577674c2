/*
 * Mirrors app download state from the ad SDK onto a button's text, with one fixed label per state:
 * idle, active, paused, failed, finished and installed. It keeps no progress state, so the byte
 * counts and names passed in are not used.
 */
package app.ui.dialog.reward;

import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.ly.qrb.view.dialog.viewholder.BaseRewardViewHolder;

public class AppDownloadStatusListener implements TTAppDownloadListener {
    public final BaseRewardViewHolder holder;
    /**
     * This is the button whose text each callback replaces.
     */
    public final TextView view;

    public AppDownloadStatusListener(BaseRewardViewHolder baseRewardViewHolder, TextView textView) {
        this.holder = baseRewardViewHolder;
        this.view = textView;
    }

    // Always true: every download state updates the button text
    private boolean isActive() {
        return true;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (isActive()) {
            // The label reads "downloading" and is set again on every progress callback.
            this.view.setText("正在下载");
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (isActive()) {
            // After a failure the label offers a fresh download.
            this.view.setText("重新下载");
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (isActive()) {
            // When the download finishes the label prompts installing the app.
            this.view.setText("马上安装");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (isActive()) {
            // While paused the label offers to continue the download.
            this.view.setText("继续下载");
        }
    }

    @Override
    public void onIdle() {
        if (isActive()) {
            this.view.setText("立即下载");
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (isActive()) {
            // Once the app is installed the label offers to open it.
            this.view.setText("立即打开");
        }
    }
}
