/*
 * Saves the device count from a server response under APP_START_COUNT, storing 100 once the count
 * reaches 50. Writes go through TaoApplication.getInstance() rather than the held application
 * field.
 */
package app.application;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.DeviceCountEntity;
import com.ly.qrb.view.TaoApplication;

import app.util.PrefsHelper;

import rx.Subscriber;

public class DeviceCountObserver extends Subscriber<BaseEntity<DeviceCountEntity>> {
    public final TaoApplication application;

    public DeviceCountObserver(TaoApplication application) {
        this.application = application;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Errors are dropped, so the stored count keeps its previous value.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(BaseEntity<DeviceCountEntity> deviceCountEntityBaseEntity) {
        // A non-zero code returns before data is read, leaving the stored count unchanged.
        if (deviceCountEntityBaseEntity.code != 0) {
            return;
        }
        //如果服务器返回的设备数目，大于50，则保存100.
        if (deviceCountEntityBaseEntity.code == 0 && deviceCountEntityBaseEntity.data.count >= 50) {
            // The threshold is inclusive. A count of 49 is stored as 49, while 50 or 120 is stored
            // as 100.
            PrefsHelper.putValue(TaoApplication.getInstance(), "APP_START_COUNT", 100);
        } else {
            PrefsHelper.putValue(TaoApplication.getInstance(), "APP_START_COUNT", deviceCountEntityBaseEntity.data.count);
        }
    }
}
