/*
 * Glide target that receives the share image bitmap and then starts a WEIXIN_CIRCLE share of the
 * current article through ShareUtil; NewsShareCallback handles the ready step.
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

public class WeixinShareTarget extends SimpleTarget<Bitmap> {
    public final NewsDetialTempActivity activity;

    public WeixinShareTarget(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        try{
            // The text argument is the first non-empty of shareDescribe, articleTitle and the
            // share URL; for example, an empty description with title "X" gives "X". The
            // description argument is passed as is, and any exception is logged, not rethrown.
            ShareUtil.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, "YOUR_WX_APP_ID",activity.getShareUrl(),
                    TextUtils.isEmpty(activity.shareDescribe)?(TextUtils.isEmpty(activity.articleTitle)?activity.getShareUrl():activity.articleTitle):activity.shareDescribe,
                    activity.shareDescribe,
                    resource, new NewsShareCallback(this));
        }catch (Exception e) {
            Log.e("WeixinShareTarget", "WEIXIN_CIRCLE share failed", e);
        }
    }
}
