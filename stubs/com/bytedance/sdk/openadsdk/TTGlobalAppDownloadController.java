/*
 * Stand-in for Pangle (ByteDance openadsdk) TTGlobalAppDownloadController: not the vendor's code.
 * The stand-in's ads download no apps, so there is never a download task to change or remove.
 */
package com.bytedance.sdk.openadsdk;

public class TTGlobalAppDownloadController {
    TTGlobalAppDownloadController() {
    }

    public void changeDownloadStatus(int internalStatusKey, long id) {
    }

    public void removeDownloadTask(long id) {
    }
}
