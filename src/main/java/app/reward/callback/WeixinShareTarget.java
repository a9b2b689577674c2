package app.reward.callback;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareUtil;
import e.f.a.i.a.c_2;
import e.f.a.i.b.j_2;

/**
 * Receives the loaded share image and starts a WEIXIN_CIRCLE share with it.
 */
public class WeixinShareTarget extends j_2<Bitmap> {
    public final NewsDetialTempActivity activity;

    public WeixinShareTarget(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bitmap resource, c_2<? super Bitmap> transition) {
        try{
            // The title is the first non-empty of shareDescribe, articleTitle and the share URL.
            ShareUtil.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, "YOUR_WX_APP_ID",activity.getShareUrl(),
                    TextUtils.isEmpty(activity.shareDescribe)?(TextUtils.isEmpty(activity.articleTitle)?activity.getShareUrl():activity.articleTitle):activity.shareDescribe,
                    activity.shareDescribe,
                    resource, new NewsShareCallback(this));
        }catch (Exception e) {

        }
    }
}
