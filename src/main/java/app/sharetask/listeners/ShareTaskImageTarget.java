package app.sharetask.listeners;

import android.graphics.Bitmap;

import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareUtil;
import e.f.a.i.a.c_2;
import e.f.a.i.b.j_2;

public class ShareTaskImageTarget extends j_2<Bitmap> {
    /**
     * 外部宿主
     */
    final ShareTaskDetialActivity activity;

    public ShareTaskImageTarget(ShareTaskDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bitmap bitmap, c_2<? super Bitmap> transition) {
        ShareUtil.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, "YOUR_WECHAT_APP_ID", activity.shareTask.share_url,
                activity.shareTask.title, activity.shareTask.title, bitmap,
                new ShareImageCallback(this)
        );
    }
}
