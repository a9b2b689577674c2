/*
 * Throttled click handler for a try-play task. When a task entity is present, it broadcasts and
 * then takes the first branch that applies. It launches the task's app if that app is installed.
 * Otherwise it installs an apk already on disk, or else it starts a download with the holder
 * passed along.
 */
package app.ui.dialog.reward;

import android.view.View;

import app.callback.ThrottledClickListener;
import app.util.ApkDownloader;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.dialog.viewholder.TryPlayTaskViewHolder;
import com.blankj.utilcode.util.AppUtils;

import java.io.File;

public class TryPlayTaskClick extends ThrottledClickListener {
    public final TryPlayTaskViewHolder holder;

    public TryPlayTaskClick(TryPlayTaskViewHolder tryPlayTaskViewHolder) {
        this.holder = tryPlayTaskViewHolder;
    }

    @Override
    public void onThrottledClick(View view) {
        // A null entity makes the click do nothing, including the broadcast.
        if (TryPlayTaskViewHolder.getEntity(this.holder) != null) {
            TaoApplication.getInstance().sendProcessBroadcast();
            // When the app is installed, the code launches it, refreshes the task status
            // and notifies the listener, then skips the download path.
            if (AppUtils.isAppInstalled(TryPlayTaskViewHolder.getEntity(this.holder).packageName)) {
                AppUtils.launchApp(TryPlayTaskViewHolder.getEntity(this.holder).packageName);
                TryPlayTaskViewHolder.refreshTaskStatus(this.holder);
                // The listener is optional, and both branches return before the download path.
                if (this.holder.listener != null) {
                    this.holder.listener.onPlayStarted();
                    return;
                }
                return;
            }
            // Install the apk when it was already downloaded, otherwise download it first
            File downloadedFileLocation = ApkDownloader.getApkFile(TaoApplication.getInstance(), TryPlayTaskViewHolder.getEntity(this.holder).downloadUrl);
            if (downloadedFileLocation.exists()) {
                AppUtils.installApp(downloadedFileLocation.getPath());
            } else {
                // With no file present, the download starts and the holder is passed to it.
                ApkDownloader.download(TaoApplication.getInstance(), TryPlayTaskViewHolder.getEntity(this.holder).downloadUrl, this.holder);
            }
        }
    }
}
