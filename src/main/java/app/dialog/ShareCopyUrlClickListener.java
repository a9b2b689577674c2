/*
 * Sends a ShareDialog view's clicks to the dialog's onClick. ButterKnife's
 * DebouncingOnClickListener ignores a second click that arrives before the first has been handled.
 */
package app.dialog;

import android.view.View;

import com.ly.qrb.view.dialog.ShareDialog;
import com.ly.qrb.view.dialog.ShareDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShareCopyUrlClickListener extends DebouncingOnClickListener {
  public final ShareDialog_ViewBinding binding;
  public final ShareDialog dialog;
  public ShareCopyUrlClickListener(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
  }

    /**
     * Forwards every click to the dialog's onClick, passing the clicked view along.
     */
    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
