/*
 * Permission callback that only forwards the granted case to the welcome activity's
 * onPermissionGranted, without the time and ad SDK setup that WelcomePermissionListener does.
 */
package app.reward.callback;

import com.ly.qrb.view.activity.WelComeActivity;

import app.util.ExitHelper;

public class WelcomePermissionGrantedListener implements ExitHelper.PermissionGrantCallback {
    public final WelComeActivity activity;

    public WelcomePermissionGrantedListener(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHasPermission() {
        WelComeActivity.onPermissionGranted(activity);
    }
}
