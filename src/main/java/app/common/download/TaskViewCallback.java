package app.common.download;

import com.liulishuo.filedownloader.BaseDownloadTask;

/** A view that shows the state of one file download. */
public interface TaskViewCallback {
    void onDownloadStart(BaseDownloadTask task);

    void onDownloadProgress(BaseDownloadTask task, long soFarBytes, long totalBytes, long speed);

    void onDownloadPaused(BaseDownloadTask task, long soFarBytes, long totalBytes);

    void onDownloadComplete(BaseDownloadTask task);

    void onDownloadError(BaseDownloadTask task, Throwable e);
}
