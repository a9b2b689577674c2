/*
 * Exits the app through ExitHelper, whichever dialog button it is attached to and whatever the
 * button index.
 */
package app.reward.callback;

import android.content.DialogInterface;

import app.util.ExitHelper;
import com.ly.qrb.view.activity.WelComeActivity;

public class ExitAppClickListener implements DialogInterface.OnClickListener {
    public final WelComeActivity activity;

    public ExitAppClickListener(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ExitHelper.exitApp(activity);
    }
}
