/*
 * Handles the invite picture bytes from Glide: it caches them to a file, decodes a bitmap, and
 * passes it to the fragment's shareBitmap with the share text, target media and link.
 */
package app.invite.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ly.qrb.view.fragment.task.YunKongInviteFriendsFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.BytesFileSaver;
import app.util.ToastUtils;

import java.io.File;

/**
 * Saves a downloaded invite picture to the cache (where the next share finds it) and shares it
 * with the QR code drawn over it.
 */
public class InvitePicTarget extends SimpleTarget<byte[]> {
    public final YunKongInviteFriendsFragment fragment;
    public final String imageUrl;
    public final String desc;
    public final SHARE_MEDIA media;
    public final String url;

    public InvitePicTarget(YunKongInviteFriendsFragment fragment, String imageUrl, String desc, SHARE_MEDIA media, String url) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
        this.desc = desc;
        this.media = media;
        this.url = url;
    }

    @Override
    public void onResourceReady(byte[] resource, Transition<? super byte[]> transition) {
        String fileName = imageUrl.substring(imageUrl.lastIndexOf("/"), imageUrl.length());
        Bitmap bitmap = null;
        // A failed save or decode is only logged, so sharing still goes ahead from the in-memory
        // bytes.
        try {
            File file = BytesFileSaver.save(fragment.activity, fileName, resource);
            bitmap = BitmapFactory.decodeFile(file.getPath());
        } catch (Exception e) {
            Log.w("InvitePicTarget", "Could not cache invite picture", e);
        }
        try {
            // Decodes straight from the downloaded bytes when the cached file produced no bitmap.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeByteArray(resource, 0, resource.length);
            }
            YunKongInviteFriendsFragment.shareBitmap(fragment, desc, media, url, bitmap);
        } catch (Exception e) {
            Log.e("InvitePicTarget", "Could not share invite picture", e);
            ToastUtils.showShortText(fragment.activity, "分享失败");
        }
    }
}
