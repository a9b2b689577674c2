/*
 * Whenever the dialog it is attached to is dismissed, the main activity continues its popup chain
 * check with the flag set to true.
 */
package app.reward.callback;

import android.content.DialogInterface;

import com.ly.qrb.view.activity.MainActivity;

public class SystemNotifyDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public SystemNotifyDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MainActivity.checkPopupChainFromFlag(activity, true);
    }
}
