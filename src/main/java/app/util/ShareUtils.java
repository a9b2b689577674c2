/*
 * Builds Umeng share requests for a web link or a bitmap and starts them on the given platform,
 * reporting through the passed UMShareListener. Link shares carry a cover thumbnail: a bundled
 * image chosen by platform, with WEIXIN_CIRCLE getting share_pyq and every other platform share,
 * or in shareWebPageWithCover a remote cover when one is given. Invalid input returns before any
 * ShareAction is built, so the listener hears nothing.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ly.qrb.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    public static void shareWebPage(Activity activity, SHARE_MEDIA platform, UMShareListener callback, String title, String content, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 分享封面图
        UMImage image;
        if (SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
            image = new UMImage(activity, R.mipmap.share_pyq);
        } else {
            image = new UMImage(activity, R.mipmap.share);
        }

        // 链接分享
        UMWeb web = new UMWeb(url);
        // Guards against a UMWeb that reports an empty URL even though the input was non-empty;
        // this also returns without a callback.
        if (TextUtils.isEmpty(web.toUrl())) {
            return;
        }
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(callback).share();
    }


    /**
     * 分享图片
     */
    public static void shareImage(Activity activity, SHARE_MEDIA platform, String desc, Bitmap bitmap, final UMShareListener callback) {
        // A null bitmap ends the call silently; the listener is never invoked.
        if (bitmap == null) {
            return;
        }
        UMImage image = new UMImage(activity, bitmap);
        // 分享封面图
        if (SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
            image.setThumb(new UMImage(activity, R.mipmap.share_pyq));
        } else {
            // Off WEIXIN_CIRCLE the thumbnail is the shared bitmap itself, compressed by quality
            // instead of being swapped for the bundled image.
            UMImage thumb = new UMImage(activity, bitmap);
            thumb.compressStyle = UMImage.CompressStyle.QUALITY;
            image.setThumb(thumb);
        }

        image.compressStyle = UMImage.CompressStyle.QUALITY;
        new ShareAction(activity).setPlatform(platform).withText(desc).setCallback(callback).withMedia(image).share();
    }



    /**
     * 网址分享
     */
    public static void shareWebPageWithCover(Activity activity, SHARE_MEDIA platform, UMShareListener callback, String title, String content, String url, String cover) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 分享封面图
        UMImage image;
        if (TextUtils.isEmpty(cover)) {
            if (SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
                image = new UMImage(activity, R.mipmap.share_pyq);
            } else {
                image = new UMImage(activity, R.mipmap.share);
            }
        } else {
            // A non-empty cover is passed as a string, and SCALE compression is set on it only,
            // not on the bundled fallbacks.
            image = new UMImage(activity, cover);
            image.compressStyle = UMImage.CompressStyle.SCALE;
        }
        UMWeb web = new UMWeb(url);
        if (TextUtils.isEmpty(web.toUrl())) {
            return;
        }
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(callback).share();
    }



}
