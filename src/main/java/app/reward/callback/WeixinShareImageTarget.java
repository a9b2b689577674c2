/*
 * Receives a bitmap loaded by Glide and uses it as the image for sharing the current article to
 * WeChat. WeixinShareListener handles the result.
 */
package app.reward.callback;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareUtil;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

public class WeixinShareImageTarget extends SimpleTarget<Bitmap> {

    public final NewsDetialTempActivity activity;

    public WeixinShareImageTarget(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

        try {
            // The title falls back from shareDescribe to articleTitle to the share URL, skipping
            // each one that is empty. Any exception is logged and the share is dropped.
            ShareUtil.share(activity, SHARE_MEDIA.WEIXIN, "YOUR_WECHAT_APP_ID", activity.getShareUrl(),
                    TextUtils.isEmpty(activity.shareDescribe) ? (TextUtils.isEmpty(activity.articleTitle) ? activity.getShareUrl() : activity.articleTitle) : activity.shareDescribe,
                    activity.shareDescribe, resource, new WeixinShareListener(WeixinShareImageTarget.this));
        } catch (Exception e) {
            Log.e("WeixinShareImageTarget", "WEIXIN share failed", e);
        }

    }
}
