/*
 * Dismiss callback for the accelerator card dialog: it stops the view holder's countdown, then
 * asks the fragment to refresh its double card through the static callUpdateDoubleCard helper.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.ly.qrb.view.dialog.viewholder.AcceleratorCardViewHolder;
import com.ly.qrb.view.fragment.MeFragmentRecycle;

public class MeCardDismissListener implements DialogInterface.OnDismissListener {
  public final MeFragmentRecycle meFragment;
  public final AcceleratorCardViewHolder holder;

  public MeCardDismissListener(MeFragmentRecycle meFragment, AcceleratorCardViewHolder holder) {
    this.meFragment = meFragment;
    this.holder = holder;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Stopped first so the countdown no longer runs once the dialog has closed.
    this.holder.stopCountdown();
    MeFragmentRecycle.callUpdateDoubleCard(this.meFragment);
  }
}
