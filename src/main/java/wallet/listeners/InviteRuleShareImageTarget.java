/*
 * Glide hands the loaded bitmap to onResourceReady, which writes it as a PNG into the cache
 * directory under the last path segment of picUrl. It then passes the same bitmap, with the title,
 * media and url given at construction, to InviteRuleActivity.shareBitmap.
 */
package wallet.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ly.qrb.view.activity.wallet.InviteRuleActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.BitmapUtils;
import app.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Keeps a downloaded invite picture in the cache (where the next share finds it) and shares it
 * with the QR code drawn over it.
 */
public class InviteRuleShareImageTarget extends SimpleTarget<Bitmap> {
  private final InviteRuleActivity activity;
  private final String picUrl;
  private final String title;
  private final SHARE_MEDIA media;
  private final String url;

  public InviteRuleShareImageTarget(InviteRuleActivity activity, String picUrl, String title, SHARE_MEDIA media, String url) {
    this.activity = activity;
    this.picUrl = picUrl;
    this.title = title;
    this.media = media;
    this.url = url;
  }

  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    String fileName = picUrl.substring(picUrl.lastIndexOf("/"), picUrl.length());
    try (FileOutputStream out = new FileOutputStream(new File(StorageUtils.getCachePath(activity), fileName))) {
      resource.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (Exception ignored) {
    }
    // Reached even when the write fails, since the catch swallows it, so sharing does not depend
    // on the cached file.
    InviteRuleActivity.shareBitmap(activity, title, media, url, resource);
  }
}
