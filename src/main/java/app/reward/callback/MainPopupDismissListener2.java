/*
 * Behaves the same as MainDismissListener3: on any dismissal it calls
 * MainActivity.checkPopupsWithFlags with both flags true, re-running the main screen's popup
 * check.
 */
package app.reward.callback;

import android.content.DialogInterface;

import com.ly.qrb.view.activity.MainActivity;

public class MainPopupDismissListener2 implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    public MainPopupDismissListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MainActivity.checkPopupsWithFlags(activity, true, true);
    }
}
