/*
 * Glide target that receives an image downloaded as raw bytes, writes them to a file named after
 * the last path segment of the source URL, decodes that file into a bitmap and passes it with the
 * title, description and target platform to the fragment's image-share routine.
 */
package app.invite.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ly.qrb.view.fragment.task.InviteFriendsFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.BytesFileSaver;
import app.util.ToastUtils;

import java.io.File;

public class ShareImageTarget extends SimpleTarget<byte[]> {
    public final InviteFriendsFragment fragment;
    public final String url;
    public final String title;
    public final SHARE_MEDIA media;
    public final String description;

    public ShareImageTarget(InviteFriendsFragment fragment, String url, String title, SHARE_MEDIA media, String description) {
        this.fragment = fragment;
        this.url = url;
        this.title = title;
        this.media = media;
        this.description = description;
    }

    @Override
    public void onResourceReady(byte[] resource, Transition<? super byte[]> transition) {
        String fileName = url.substring(url.lastIndexOf("/"), url.length());
        // A failure while saving, decoding or sharing shares nothing and tells the user.
        try {
            File file = BytesFileSaver.save(fragment.activity, fileName, resource);
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            InviteFriendsFragment.shareImage(fragment, title, media, description, bitmap);
        } catch (Exception e) {
            ToastUtils.showShortText(fragment.activity, "分享失败");
        }
    }
}
