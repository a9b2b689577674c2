package app.ui.dialog.reward;

import android.view.View;

import app.callback.ThrottledClickListener;
import app.util.ApkDownloader;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.dialog.viewholder.TryPlayTaskViewHolder;
import e.d.a.b.d_2;

import java.io.File;

/**
 * Throttled click for the try-play task. With no entity bound, the click does nothing at all.
 */
public class TryPlayTaskClick extends ThrottledClickListener {
    public final TryPlayTaskViewHolder holder;

    public TryPlayTaskClick(TryPlayTaskViewHolder tryPlayTaskViewHolder) {
        this.holder = tryPlayTaskViewHolder;
    }

    @Override
    public void onThrottledClick(View view) {
        // The entity is read from the holder at each step rather than kept, so every step sees the
        // holder's current entity.
        if (TryPlayTaskViewHolder.getEntity(this.holder) != null) {
            TaoApplication.getInstance().sendProcessBroadcast();
            // When d_2.t accepts the package name, the code calls d_2.x, refreshes the task status
            // and notifies the listener, then skips the download path.
            if (d_2.t(TryPlayTaskViewHolder.getEntity(this.holder).packageName)) {
                d_2.x(TryPlayTaskViewHolder.getEntity(this.holder).packageName);
                TryPlayTaskViewHolder.refreshTaskStatus(this.holder);
                if (this.holder.listener != null) {
                    this.holder.listener.onAppLaunched();
                    return;
                }
                return;
            }
            // Install the apk when it was already downloaded, otherwise download it first
            File downloadedFileLocation = ApkDownloader.getApkFile(TaoApplication.getInstance(), TryPlayTaskViewHolder.getEntity(this.holder).downloadUrl);
            if (downloadedFileLocation.exists()) {
                d_2.p(downloadedFileLocation.getPath());
            } else {
                ApkDownloader.download(TaoApplication.getInstance(), TryPlayTaskViewHolder.getEntity(this.holder).downloadUrl, this.holder);
            }
        }
    }
}
