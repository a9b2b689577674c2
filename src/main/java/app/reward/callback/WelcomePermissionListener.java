/*
 * Permission result handler for the welcome screen. On grant it initializes the app's time data
 * and ad SDKs before continuing; a plain denial shows a toast and closes the screen, and a
 * permanent denial goes to the activity.
 */
package app.reward.callback;

import android.widget.Toast;

import com.ly.qrb.view.activity.WelComeActivity;

import app.util.ExitHelper;

public class WelcomePermissionListener implements ExitHelper.PermissionCallback {
    public final WelComeActivity activity;

    public WelcomePermissionListener(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHasPermission() {
        // Both initializations run before onPermissionGranted, so the next step sees them done.
        activity.app.initDataTime();
        activity.app.initAdSdks();
        WelComeActivity.onPermissionGranted(activity);
    }

    @Override
    public void onUserHasAlreadyTurnedDown(String... permission) {
        Toast.makeText(activity, "请您开启SD卡读写权限和电话状态权限", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
        WelComeActivity.onPermissionDeniedForever(activity);
    }
}
