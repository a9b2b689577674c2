/*
 * Click listener that closes the NewUserRewardDialog it was given; it is set on that dialog's
 * whole content view.
 */
package app.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
  public final NewUserRewardDialog dialog;
  public DismissClickListener(NewUserRewardDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
