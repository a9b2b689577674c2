package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.ErCodeActivity;

import app.util.BitmapUtils;
import app.util.ToastUtils;

/**
 * A long press on the QR code saves the whole invite card (QR code and invite code) as an image.
 * The bitmap is kept on the activity, which recycles it when it closes.
 */
public class ErCodeLongClickListener implements View.OnLongClickListener {

  private final ErCodeActivity activity;

  public ErCodeLongClickListener(ErCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View v) {
    if (activity.qrBitmap == null || activity.qrBitmap.isRecycled()) {
      activity.qrBitmap = BitmapUtils.fromView(activity, activity.rlCode);
    }
    if (BitmapUtils.saveBitmapToFile(activity, activity.qrBitmap) == null) {
      ToastUtils.showShortText(activity, "二维码保存失败");
      return true;
    }
    ToastUtils.showShortText(activity, "二维码已保存");
    return true;
  }
}
