/*
 * Dismiss listener for a main-screen dialog: however the dialog was closed, it asks
 * MainActivity.checkPopupsWithFlags to re-run its popup check with both flags true.
 */
package app.reward.callback;

import android.content.DialogInterface;

import com.ly.qrb.view.activity.MainActivity;

public class MainDismissListener3 implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    public MainDismissListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MainActivity.checkPopupsWithFlags(activity, true, true);
    }
}
