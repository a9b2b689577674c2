/*
 * Debounced click handler that forwards a click to ShareDialog.onViewClicked. The
 * ShareDialog_ViewBinding is stored alongside but is not read when the click is handled.
 */
package app.dialog;

import android.view.View;

import com.ly.qrb.view.dialog.ShareDialog;
import com.ly.qrb.view.dialog.ShareDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ShareDialogViewClickListener extends DebouncingOnClickListener {
  public final ShareDialog_ViewBinding binding;
  public final ShareDialog dialog;
  public ShareDialogViewClickListener(ShareDialog_ViewBinding binding, ShareDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked();
  }
}
