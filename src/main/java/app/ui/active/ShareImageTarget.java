/*
 * A Glide target that receives a downloaded image as raw bytes and saves them under a name taken
 * from the end of the image URL. It then decodes the saved file to a bitmap and passes it, with
 * the title, platform and text, to the activity's invite-sharing method.
 */
package app.ui.active;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.ly.qrb.view.activity.active.ActivieActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import app.util.BytesFileSaver;
import app.util.ToastUtils;

import java.io.File;

/**
 * ShareImageTarget，保存下载的图片后分享
 */
public class ShareImageTarget extends SimpleTarget<byte[]> {

    public final ActivieActivity activity;

    public final String imageUrl;

    public final String shareTitle;
    public final SHARE_MEDIA shareMedia;
    public final String shareContent;

    public ShareImageTarget(ActivieActivity activity, String imageUrl, String shareTitle, SHARE_MEDIA shareMedia, String shareContent) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.shareTitle = shareTitle;
        this.shareMedia = shareMedia;
        this.shareContent = shareContent;
    }

    @Override
    public void onResourceReady(byte[] bytes, Transition<? super byte[]> transition) {
        // The name keeps the leading slash; for example, "a/b/poster.png" gives "/poster.png".
        String fileName = imageUrl.substring(imageUrl.lastIndexOf("/"), imageUrl.length());
        // Any failure while saving, decoding or sharing is logged, and the user sees a short
        // message.
        try {
            File file = BytesFileSaver.save(activity, fileName, bytes);
            // The bitmap is read back from the saved file rather than from the bytes, and
            // decodeFile returns null when the file cannot be decoded.
            Bitmap myBitmap = BitmapFactory.decodeFile(file.getPath());
            ActivieActivity.performShareInviteWithQr(activity, shareTitle, shareMedia, shareContent, myBitmap);
        } catch (Exception e) {
            Log.e("ShareImageTarget", "share image failed", e);
            ToastUtils.showShortText(activity, "分享失败");
        }
    }
}
