/*
 * Handles the app version check for MainActivity. An error, a nonzero code, missing data or
 * update_tip 0 go straight on to checkRewardCashFromFlag with false. Otherwise it sets up the file
 * downloader, builds an UpdateDialog as rewardDialog, shows it unless the activity is finishing,
 * and attaches VersionDialogDismissListener and VersionDialogCallback.
 */
package app.reward.callback;

import com.ly.qrb.view.TaoApplication;
import app.dialog.UpdateDialog;
import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.version.UpdateVersionEntity;
import com.ly.qrb.view.activity.MainActivity;

public class VersionUpdateCallback extends rx.Subscriber<BaseEntity<UpdateVersionEntity>> {
    public final MainActivity activity;

    public VersionUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        try {
            e.printStackTrace();
            MainActivity.checkRewardCashFromFlag(activity, false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onNext(BaseEntity<UpdateVersionEntity> entity) {
        // The server time is stored before the code check, so even a failed reply updates it.
        activity.app.setServerTime(entity.server_time);
        if (entity.code == 0) {
            if (entity.data == null) {
                MainActivity.checkRewardCashFromFlag(activity, false);
                return;
            }
            // update_tip 0 offers no update, so the flow continues as if no dialog were needed.
            if (0 == (entity.data.update_tip)) {
                MainActivity.checkRewardCashFromFlag(activity, false);
                return;
            }
            // The downloader is set up only when an update is going to be offered.
            com.liulishuo.filedownloader.FileDownloader.setup(TaoApplication.getInstance());
            activity.rewardDialog = new UpdateDialog(activity, entity.data,
                    activity.getResources().getString(R.string.app_name));
            // A finishing activity still gets the dialog built and assigned, but it is not shown.
            if (!activity.activity.isFinishing())
                activity.rewardDialog.show();
            activity.rewardDialog.setOnDismissListener(new VersionDialogDismissListener(VersionUpdateCallback.this, entity));
            activity.rewardDialog.setKeyListener(new VersionDialogCallback(VersionUpdateCallback.this, entity));
        } else {
            MainActivity.checkRewardCashFromFlag(activity, false);
        }
    }
}
