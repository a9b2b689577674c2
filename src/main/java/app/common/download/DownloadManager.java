/*
 * Builds FileDownloader tasks for a URL and a target path, and wires each one to a TaskListener
 * that logs its lifecycle. The listener forwards start, progress, pause, completion and error to
 * the TaskViewCallback given when the task is made. With no callback, completion instead
 * broadcasts ACTION_NEWVERSION_COMPLETE carrying the file path. download initializes
 * FileDownloader on every call, so callers need no separate setup step before the first task.
 */
package app.common.download;

import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ly.qrb.view.TaoApplication;

import app.util.Logger;

/**
 * Makes file download tasks (FileDownloader). A task reports to a TaskViewCallback when one is
 * given; a task without one is the new version's APK (UpdateDialog), whose finished file is
 * announced to DownloadComplateReceiver. The caller starts it.
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final DownloadManager INSTANCE = new DownloadManager();
    /** The action DownloadComplateReceiver installs the file of (extra "path"). */
    public static final String ACTION_NEWVERSION_COMPLETE = "com.ly.qrb.NEWVERSION_DOWNLOAD_COMPLATE";

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public BaseDownloadTask download(String url, String path) {
        // Passing a null callback is what sends completion to the broadcast branch of
        // TaskListener.completed.
        return download(url, path, null);
    }

    public BaseDownloadTask download(String url, String path, TaskViewCallback callback) {
        // Calling setup with the application context before getImpl makes sure the engine is
        // initialized, even if nothing else has set it up yet.
        FileDownloader.setup(TaoApplication.getAppContext());
        // The task is returned unstarted; nothing downloads until the caller calls start on it.
        return FileDownloader.getImpl().create(url).setPath(path).setListener(new TaskListener(callback));
    }

    private static final class TaskListener extends FileDownloadListener {
        private final TaskViewCallback callback;

        TaskListener(TaskViewCallback callback) {
            this.callback = callback;
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void started(BaseDownloadTask task) {
            Logger.d(TAG, "download started " + task.getUrl());
            if (callback != null) {
                callback.onDownloadStart(task);
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Progress is skipped while the total size is unknown (zero or negative). The
            // large-file getters give long byte counts, which do not wrap past 2 GB the way the
            // int arguments would.
            if (callback != null && totalBytes > 0) {
                callback.onDownloadProgress(task, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes(), task.getSpeed());
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            Logger.d(TAG, "download complete " + task.getTargetFilePath());
            if (callback != null) {
                callback.onDownloadComplete(task);
            } else {
                Context context = TaoApplication.getAppContext();
                // setPackage limits the broadcast to receivers inside this app.
                context.sendBroadcast(new Intent(ACTION_NEWVERSION_COMPLETE).setPackage(context.getPackageName())
                        .putExtra("path", task.getTargetFilePath()));
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (callback != null) {
                callback.onDownloadPaused(task, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Logger.e(TAG, "download failed " + task.getUrl(), e);
            if (callback != null) {
                callback.onDownloadError(task, e);
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // Called when an identical task is already running; the callback is not told.
            Logger.warn(TAG, "download already running " + task.getUrl());
        }
    }
}
