/*
 * Stores the device id returned by an Rx request under the "DEVICDS_ID" preference, or 0 on error
 * or missing data, then logs an analytics event chosen by the application's task game group.
 */
package app.application;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.TaoApplication;
import com.umeng.analytics.MobclickAgent;

import app.util.PrefsHelper;

import java.util.Map;

import rx.Subscriber;

public class DeviceIdSubscriber extends Subscriber<BaseEntity<Map<String, Integer>>> {
    public final TaoApplication application;
    public DeviceIdSubscriber( TaoApplication application) {
        this.application = application;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        PrefsHelper.putValue(application, "DEVICDS_ID", 0);
    }

    @Override
    public void onNext(BaseEntity<Map<String, Integer>> entity) {
        Map<String, Integer> data = entity.data;
        // Any of a null map, an absent key or a null value stores 0, and the unboxing on the next
        // line only runs once the value is known to be non-null.
        if (data != null && data.containsKey("id") && data.get("id") != null) {
            int id = data.get("id");
            PrefsHelper.putValue(application, "DEVICDS_ID", id);
        } else {
            PrefsHelper.putValue(application, "DEVICDS_ID", 0);
        }
        int group=application.getTaskGameGroup();
        application.getMinigameStyle();
        // Only groups 1 and 2 log an event, and any other value logs nothing.
        if (group== 1) {
            MobclickAgent.onEvent(application.getApplicationContext(), "weixinxiaochengxuyonghu");
        } else if (group== 2) {
            MobclickAgent.onEvent(application.getApplicationContext(), "H5xiaoyouxiyonghu");
        }
    }
}
