/*
 * Decides from the global modal response whether the main activity opens its activity popup or
 * moves on to the floating-icon check. A usable response while showWelcome is set passes the data
 * to handleHdDialogEntry and stops there. Every other outcome, errors included, ends with
 * checkFloatIconFromFlag(activity, false).
 */
package app.reward.callback;

import app.util.Logger;
import app.util.PrefsHelper;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.huodong.GlobalModalEntity;
import com.ly.qrb.view.activity.MainActivity;

import rx.Subscriber;

public class GlobalModalSubscriber extends Subscriber<BaseEntity<GlobalModalEntity>> {

    public final MainActivity activity;

    public GlobalModalSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<GlobalModalEntity> entity) {
        if (entity.code == 0 && entity.data != null) {
            if (activity.showWelcome) {
                activity.handleHdDialogEntry(entity.data);
                return;
            } else {
                Logger.d("-----------", "活动弹窗 +" + activity.showWelcome);
            }
        } else if (140 == entity.code) {
            // Code 140 clears showWelcome and resets the stored HD_DIALOG_TIME to 0 before the
            // float-icon check.
            activity.showWelcome = false;
            PrefsHelper.putValue(activity, "HD_DIALOG_TIME", (long) 0);
            MainActivity.checkFloatIconFromFlag(activity, false);
        }
        MainActivity.checkFloatIconFromFlag(activity, false);
    }

    @Override
    public void onError(Throwable throwable) {
        activity.showWelcome = false;
        MainActivity.checkFloatIconFromFlag(activity, false);
        throwable.printStackTrace();
    }

    @Override
    public void onCompleted() {

    }
}
