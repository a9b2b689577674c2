/*
 * Wraps a CenteredDialog's button callbacks, and every action dismisses the dialog. The second and
 * third actions also log a popup analytics event and forward to the wrapped callback's onThird.
 */
package app.reward.callback;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.NewsDetialTempActivity;

import app.callback.ActionCallback;
import app.dialog.CenteredDialog;
import app.util.AnalyticsLogger;

public class PopupActionListener implements ActionCallback {

    public final NewsDetialTempActivity activity;
    public final CenteredDialog dialog;
    public final ActionCallback listener;

    public PopupActionListener(NewsDetialTempActivity activity, CenteredDialog dialog, ActionCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.listener = callback;
    }

    @Override
    public void onFirst() {
        dialog.dismiss();
    }

    @Override
    public void onSecond() {
        dialog.dismiss();
        // Both forwarding actions log the same event and differ only in the last argument: 0 here
        // and -1 in onThird. A null listener just skips forwarding.
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "popup", 1, "13", 0);
        if (listener != null) {
            listener.onThird();
        }
    }

    @Override
    public void onThird() {
        dialog.dismiss();
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "popup", 1, "13", -1);
        if (listener != null) {
            listener.onThird();
        }
    }
}
