/*
 * Glide target that receives an image as raw bytes and writes them to a file named after the URL's
 * last path segment. It then decodes that file into a Bitmap and passes it, with the title, text
 * and share medium, to the fragment's callShareBitmap helper. Failures are logged and shown to the
 * user as a short toast.
 */
package app.ui.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import app.util.BytesFileSaver;
import com.ly.qrb.view.fragment.MeFragmentRecycle;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

public class ShareImageTarget extends SimpleTarget<byte[]> {
  public final MeFragmentRecycle meFragment;
  public final String url;
  public final String shareTitle;
  public final SHARE_MEDIA media;
  public final String shareText;

  public ShareImageTarget(MeFragmentRecycle meFragment, String url, String shareTitle, SHARE_MEDIA media, String shareText) {
    this.meFragment = meFragment;
    this.url = url;
    this.shareTitle = shareTitle;
    this.media = media;
    this.shareText = shareText;
  }

  @Override
  public void onResourceReady(byte[] resource, Transition<? super byte[]> transition) {
    String fileName = this.url.substring(this.url.lastIndexOf("/"), this.url.length());

    // Any failure while saving, decoding or sharing is logged and reported to the user.
    try {
      // The bitmap is decoded from the saved file's path, not from the in-memory bytes, and the
      // file is written using baseActivity as the context.
      Bitmap sharedBitmap = BitmapFactory.decodeFile(BytesFileSaver.save(this.meFragment.baseActivity, fileName, resource).getPath());
      MeFragmentRecycle.callShareBitmap(this.meFragment, this.shareTitle, this.media, this.shareText, sharedBitmap);
    } catch (Exception e) {
      Log.e("ShareImageTarget", "Failed to share image", e);
      Toast.makeText(this.meFragment.baseActivity, "分享失败", Toast.LENGTH_SHORT).show();
    }

  }
}
