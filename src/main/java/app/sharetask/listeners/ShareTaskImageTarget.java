/*
 * Glide target that, once the bitmap has loaded, shares it through ShareUtil to
 * SHARE_MEDIA.WEIXIN_CIRCLE. It uses the task's share_url, and the task's title as both title and
 * description. It hands over a ShareImageCallback for the follow-up submission.
 */
package app.sharetask.listeners;

import android.graphics.Bitmap;

import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareUtil;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

public class ShareTaskImageTarget extends SimpleTarget<Bitmap> {
    /**
     * 外部宿主
     */
    final ShareTaskDetialActivity activity;

    public ShareTaskImageTarget(ShareTaskDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        ShareUtil.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, "YOUR_WECHAT_APP_ID", activity.shareTask.share_url,
                activity.shareTask.title, activity.shareTask.title, bitmap,
                new ShareImageCallback(this)
        );
    }
}
