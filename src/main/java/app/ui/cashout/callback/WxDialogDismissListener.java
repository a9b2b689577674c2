/*
 * Dismiss callback that reloads WXFragment_231 whenever the dialog it is set on closes, however it
 * was dismissed.
 */
package app.ui.cashout.callback;

import android.content.DialogInterface;

import com.ly.qrb.view.fragment.cashout.WXFragment_231;

public class WxDialogDismissListener implements DialogInterface.OnDismissListener {
  public final WXFragment_231 fragment;

  public WxDialogDismissListener(WXFragment_231 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    this.fragment.reload();
  }
}
