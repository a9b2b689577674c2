/*
 * Debounced click handler that forwards a cancel click to
 * CollectionClearDialog.onBtnTvCancelClicked. The binding is only stored and is not read when the
 * click is handled.
 */
package app.dialog;

import android.view.View;

import com.ly.qrb.view.dialog.CollectionClearDialog;
import com.ly.qrb.view.dialog.CollectionClearDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CollectionCancelClickListener extends DebouncingOnClickListener {
  public final CollectionClearDialog_ViewBinding binding;
  public final CollectionClearDialog dialog;
  public CollectionCancelClickListener(CollectionClearDialog_ViewBinding binding,
      CollectionClearDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onBtnTvCancelClicked();
  }
}
