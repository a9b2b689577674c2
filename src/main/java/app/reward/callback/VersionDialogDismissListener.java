/*
 * Whenever the update dialog is dismissed, records the reply's server_time under
 * REWARD_VERDIALOG_TIME and its update_tip under VER_UPDATE_RATE.
 */
package app.reward.callback;

import android.content.DialogInterface;

import app.util.PrefsHelper;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.version.UpdateVersionEntity;

public class VersionDialogDismissListener implements DialogInterface.OnDismissListener {
    public final VersionUpdateCallback owner;
    public final BaseEntity entity;

    public VersionDialogDismissListener(VersionUpdateCallback owner, BaseEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PrefsHelper.putValue(owner.activity, "REWARD_VERDIALOG_TIME", entity.server_time);
        // The raw BaseEntity is cast here, so data has to hold an UpdateVersionEntity.
        PrefsHelper.putValue(owner.activity, "VER_UPDATE_RATE", ((UpdateVersionEntity) entity.data).update_tip);
    }
}
