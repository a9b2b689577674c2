/*
 * Click handler that only dismisses the given CenteredDialog; the stored fragment reference is
 * never read.
 */
package app.smallvideo.callbacks;

import android.view.View;

import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;

import app.dialog.CenteredDialog;

public class DialogCloseClickListener implements View.OnClickListener {
    public final SmallVideoFragment fragment;
    public final CenteredDialog dialog;

    public DialogCloseClickListener(SmallVideoFragment fragment, CenteredDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
