/*
 * When ShareUtil reports the share ready, submits the activity's current shareTask through
 * ShareTaskDetialActivity.submitShareTaskFor. It reaches the activity through the owning
 * ShareTaskImageTarget's package-visible field.
 */
package app.sharetask.listeners;

import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;

import app.util.ShareUtil;

public class ShareImageCallback implements ShareUtil.ShareCallback {
    /**
     * 外部宿主
     */
    private final ShareTaskImageTarget owner;

    public ShareImageCallback(ShareTaskImageTarget owner) {
        this.owner = owner;
    }

    @Override
    public void onShareReady() {
        ShareTaskDetialActivity.submitShareTaskFor(owner.activity, owner.activity.shareTask);
    }
}
