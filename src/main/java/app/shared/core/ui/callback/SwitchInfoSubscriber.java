package app.shared.core.ui.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.initsetting.InitSettingEntity;
import com.ly.qrb.view.fragment.MeFragmentRecycle;

import app.util.ConfigStore;
import rx.Subscriber;

/**
 * Takes the feature switches from the init settings for the Me page: they are stored like at
 * start-up and applied to the page at once. A failed or empty answer keeps the cached switches.
 */
public class SwitchInfoSubscriber extends Subscriber<BaseEntity<InitSettingEntity>> {
    public final MeFragmentRecycle fragment;

    public SwitchInfoSubscriber(MeFragmentRecycle fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseEntity<InitSettingEntity> entity) {
        if (entity == null || entity.code != 0 || entity.data == null || entity.data.switch_info == null) {
            return;
        }
        ConfigStore.getInstance(fragment.activity).saveSwitchInfo(entity.data.switch_info);
        fragment.app.setSwitchInfo(entity.data.switch_info);
        MeFragmentRecycle.callApplySwitchInfo(fragment, entity.data.switch_info);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
    }
}
