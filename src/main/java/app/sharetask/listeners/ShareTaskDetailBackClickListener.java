/*
 * Throttled click handler on ShareTaskDetialActivity. It first notifies the application through
 * onShareStart, then picks the share style: a link share for tasks of type "news", an image share
 * otherwise.
 */
package app.sharetask.listeners;

import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;

import app.callback.ThrottledClickListener;

public class ShareTaskDetailBackClickListener extends ThrottledClickListener {
    /**
     * 外部宿主
     */
    private final ShareTaskDetialActivity activity;

    public ShareTaskDetailBackClickListener(ShareTaskDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        activity.app.onShareStart();
        // A null shareTask, or any type other than "news" including null, falls through to
        // shareImage; TextUtils.equals compares nulls without throwing.
        if (activity.shareTask != null // 不是空的
                && TextUtils.equals("news", activity.shareTask.type)) {
            // 分享链接
            ShareTaskDetialActivity.shareLink(activity);
        } else {
            ShareTaskDetialActivity.shareImage(activity);
        }
    }
}
