/*
 * Share-result listener for ShareTaskDetialActivity. Success, error and cancel all end in the same
 * call to activity.onShareClick, so the activity handles every outcome alike; onStart does
 * nothing.
 */
package app.sharetask.listeners;

import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.Logger;

public class ShareResultListener implements UMShareListener {
    /**
     * 外部宿主
     */
    private final ShareTaskDetialActivity activity;

    public ShareResultListener(ShareTaskDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        activity.onShareClick();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // An error is logged with the platform name and a stack trace before the same onShareClick
        // step runs.
        Logger.error("=======", platform.toString());
        t.printStackTrace();
        activity.onShareClick();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        activity.onShareClick();
    }
}
