/*
 * Confirm action of a system notice dialog on the main screen. It logs the popup event, closes the
 * dialog, opens MessageActivity for a result with request code 17, and records the notice's start
 * time in preferences.
 */
package app.reward.callback;

import android.content.Intent;

import app.dialog.SystemNotifyDialog;
import app.util.AnalyticsLogger;
import app.util.PrefsHelper;

import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.wallet.MessageActivity;

public class MessageCenterAction implements SystemNotifyDialog.OnConfirmListener {
    public final MainActivity activity;
    public final SystemNotifyDialog dialog;
    public final long startTime;

    public MessageCenterAction(MainActivity activity, SystemNotifyDialog dialog, long startTime) {
        this.activity = activity;
        this.dialog = dialog;
        this.startTime = startTime;
    }

    @Override
    public void onConfirm() {
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "popup"
                , 1, "2", 4);
        dialog.dismiss();
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra("REQURST_TYPE", "REQURST_TYPE");
        activity.startActivityForResult(intent, 17);
        // This class writes NATIVE_SYS_DIALOG only on confirm, so dismissing the dialog another
        // way does not record startTime here.
        PrefsHelper.putValue(activity.activity, "NATIVE_SYS_DIALOG", startTime);
    }
}
