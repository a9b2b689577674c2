/*
 * Cancel and key listener for the update dialog built by VersionUpdateCallback. Cancelling goes on
 * to the reward-cash check with true and logs a popup event. A key press while the reply's
 * update_tip is 4 finishes MainActivity, whatever the key.
 */
package app.reward.callback;

import android.view.KeyEvent;

import app.dialog.UpdateDialog;
import app.util.AnalyticsLogger;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.version.UpdateVersionEntity;
import com.ly.qrb.view.activity.MainActivity;

public class VersionDialogCallback implements UpdateDialog.KeyDownListener {
    public final VersionUpdateCallback owner;
    public final BaseEntity entity;

    public VersionDialogCallback(VersionUpdateCallback owner, BaseEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onCancel() {
        MainActivity.checkRewardCashFromFlag(owner.activity, true);
        AnalyticsLogger.getInstance().logEvent(owner.activity.app.getUid(), "popup", 1, "4", 0);
    }

    @Override
    public void onDialogKeyDown(int keyCode, KeyEvent event) {
        // entity.data has to be an UpdateVersionEntity, or this cast throws.
        if (4 == (((UpdateVersionEntity) entity.data).update_tip)) {
            owner.activity.finish();
        }
    }
}
