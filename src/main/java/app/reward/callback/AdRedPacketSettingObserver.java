/*
 * RxJava subscriber for the red-packet ad settings request made from the welcome screen. A
 * successful response's list is saved through ConfigStore, and errors and completion do nothing.
 */
package app.reward.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.initsetting.AdRedPacketSettingEntity;
import com.ly.qrb.view.activity.WelComeActivity;

import app.util.ConfigStore;
import rx.Subscriber;

import java.util.List;

public class AdRedPacketSettingObserver extends Subscriber<BaseEntity<List<AdRedPacketSettingEntity>>> {
    public final WelComeActivity activity;

    public AdRedPacketSettingObserver(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(BaseEntity<List<AdRedPacketSettingEntity>> baseEntity) {
        // Only code 0 counts as success; any other code leaves the stored settings untouched.
        if (baseEntity.code == 0) {
            ConfigStore.getInstance(activity).saveAdRedPacketSettings(baseEntity.data);
        }
    }
}
