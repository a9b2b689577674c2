/*
 * When the dialog it is attached to is dismissed, the main activity runs its floating-icon check
 * again with the flag set to true.
 */
package app.reward.callback;

import android.content.DialogInterface;

import com.ly.qrb.view.activity.MainActivity;

public class MainRefreshDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainRefreshDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MainActivity.checkFloatIconFromFlag(activity, true);
    }
}
