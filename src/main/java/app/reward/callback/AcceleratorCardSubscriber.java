/*
 * Handles the response of an Rx request whose payload carries accelerator-card fields. On a
 * success code it copies six of those fields into shared preferences through PrefsHelper, under
 * fixed DOUBLE_CARD_* keys, and then posts a UserInfoUpdate on the default EventBus so subscribers
 * can read the stored values.
 */
package app.reward.callback;

import app.util.PrefsHelper;
import com.ly.qrb.model.AcceletorCardEntity;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

public class AcceleratorCardSubscriber extends Subscriber<BaseEntity<AcceletorCardEntity>> {
    public final MainActivity activity;

    public AcceleratorCardSubscriber(MainActivity a) { this.activity = a; }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(BaseEntity<AcceletorCardEntity> baseEntity) {

        // Only code 0 counts as success. Any other code, like an error or completion, leaves the
        // stored preferences as they were and posts nothing.
        if (baseEntity.code == 0) {
            PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_EVENT_FLAG", baseEntity.data.double_card_event_flag);
            PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_PRO", baseEntity.data.double_card_pro);
            PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_REMAINING_SEC", baseEntity.data.double_card_remaining_sec);
            PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_TYPE", baseEntity.data.double_card_type);
            PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_EVENT_TEXT", baseEntity.data.double_card_event_text);
            PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_STATUS", baseEntity.data.double_card_status);

            // Posted only after all six preference writes have been issued, and tagged
            // "double_card".
            EventBus.getDefault().post(new UserInfoUpdate(true, "double_card"));
        }
    }
}
