/*
 * Dialog button listener that shows a short "开始下载" toast and asks DownLoadService to start
 * downloading the URL given at construction, using AdListActivity as the context.
 */
package app.sharetask.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ly.qrb.view.activity.sharetask.AdListActivity;
import com.ly.qrb.view.service.DownLoadService;

public class DownloadClickListener implements DialogInterface.OnClickListener {
    /**
     * 下载地址
     */
    private final String url;

    /**
     * 外部宿主
     */
    private final AdListActivity activity;

    public DownloadClickListener(AdListActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(activity, "开始下载", Toast.LENGTH_SHORT).show();
        // The pressed button (which) is not checked, so every button this listener is attached to
        // starts a download.
        DownLoadService.startDownload(activity, url);
    }
}
