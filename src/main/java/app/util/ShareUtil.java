package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * WeChat shares through the share SDK: a web page (or, without a link, a picture) to a chat or to
 * Moments, and a picture with its text to Moments.
 */
public class ShareUtil {

    /** Told once the share SDK reports the share done. */
    public interface ShareCallback {
        void onShareReady();
    }

    public static void share(Activity activity, SHARE_MEDIA media, String wxAppId, String url,
                             String title, String description, Bitmap bitmap) {
        share(activity, media, wxAppId, url, title, description, bitmap, null);
    }

    /**
     * Shares the link as a web page with the bitmap as its thumbnail; with no link the bitmap itself
     * is shared, and with neither nothing is. The WeChat app id is the one the share SDK was set up
     * with (PlatformConfig), so wxAppId is not read here.
     */
    public static void share(Activity activity, SHARE_MEDIA media, String wxAppId, String url,
                             String title, String description, Bitmap bitmap, final ShareCallback callback) {
        if (activity == null) {
            return;
        }
        ShareAction action = new ShareAction(activity).setPlatform(media);
        if (!TextUtils.isEmpty(url)) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setDescription(description);
            if (bitmap != null) {
                web.setThumb(new UMImage(activity, bitmap));
            }
            action.withMedia(web);
        } else if (bitmap != null) {
            UMImage image = new UMImage(activity, bitmap);
            image.setThumb(new UMImage(activity, bitmap));
            action.withMedia(image);
        } else {
            return;
        }
        action.setCallback(new ReadyListener(callback)).share();
    }

    /** Shares the picture in the file with the text to WeChat Moments. */
    public static void shareImage(Context context, String text, File imageFile) {
        shareImage(context, text, imageFile, new ReadyListener(null));
    }

    /** As above; the share SDK reports the share's start and outcome to the listener. */
    public static void shareImage(Context context, String text, File imageFile, UMShareListener listener) {
        if (!(context instanceof Activity) || imageFile == null || !imageFile.exists()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
        if (bitmap == null) {
            return;
        }
        Activity activity = (Activity) context;
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(text)
                .withMedia(new UMImage(activity, bitmap)).setCallback(listener).share();
    }

    private static final class ReadyListener implements UMShareListener {
        private final ShareCallback callback;

        ReadyListener(ShareCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (callback != null) {
                callback.onShareReady();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.e("ShareUtil", "share failed: " + (t == null ? "" : t.getMessage()));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }
}
