package app.dialog;

import android.view.View;

import com.ly.qrb.view.dialog.ShareDialog;
import com.ly.qrb.view.dialog.ShareDialog_ViewBinding;

import c.a.b_2;

public class ShareDialogClickListener extends b_2 {
  public final ShareDialog_ViewBinding binding;
  public final ShareDialog dialog;
  public ShareDialogClickListener(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
  }

    /**
     * Forwards every click to the dialog's onClick, passing the clicked view along.
     */
    @Override
    public void a(View view) {
        dialog.onClick(view);
    }
}
