/*
 * Click listener that only closes the dialog it was built with; the video detail activity is
 * stored next to it, but the click never uses it.
 */
package app.reward.callback;

import android.view.View;

import app.dialog.CenteredDialog;

import com.ly.qrb.view.activity.VideoDetialActivity;

public class BottomDialogDismissClick implements View.OnClickListener {
    public final VideoDetialActivity activity;
    public final CenteredDialog dialog;

    public BottomDialogDismissClick(VideoDetialActivity videoDetialActivity, CenteredDialog mBottomDialog) {
        this.activity = videoDetialActivity;
        this.dialog = mBottomDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
