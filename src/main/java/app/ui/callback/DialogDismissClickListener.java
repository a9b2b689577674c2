/*
 * Click handler that dismisses the given CenteredDialog when its view is tapped; the fragment
 * passed to the constructor is stored, but onClick reads only the dialog.
 */
package app.ui.callback;

import android.view.View;

import app.dialog.CenteredDialog;
import com.ly.qrb.view.fragment.MeFragmentRecycle;

public class DialogDismissClickListener implements View.OnClickListener {
  public final MeFragmentRecycle meFragment;
  public final CenteredDialog dialog;

  public DialogDismissClickListener(MeFragmentRecycle meFragment, CenteredDialog dialog) {
    this.meFragment = meFragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}
