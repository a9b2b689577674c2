/*
 * Glide target that receives a loaded bitmap and shares it, together with the share dialog's
 * activity, URL, title and description, to the chosen platform through ShareUtil.share. Any
 * exception from sharing is swallowed, so a failed share gives no feedback from here.
 */
package app.dialog;

import android.graphics.Bitmap;

import com.ly.qrb.view.dialog.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareUtil;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

public class ShareBitmapTarget extends SimpleTarget<Bitmap> {
    public final ShareDialog dialog;
    public final SHARE_MEDIA media;

    public ShareBitmapTarget(ShareDialog dialog, SHARE_MEDIA media) {
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition1) {
        try {
            ShareUtil.share(ShareDialog.getActivity(this.dialog), this.media, "YOUR_WECHAT_APP_ID", ShareDialog.getUrl(this.dialog), ShareDialog.getTitle(this.dialog), ShareDialog.getDescription(this.dialog), resource);
        } catch (Exception ignore) {
        }
    }
}
