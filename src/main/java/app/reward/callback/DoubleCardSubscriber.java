/*
 * Receives the double-card response for the video detail screen and copies its fields into
 * preferences. On completion it hides the loading dialog and asks the activity to show the
 * accelerator card. onNext writes the preferences before onCompleted runs, so the card display can
 * read the fresh values.
 */
package app.reward.callback;

import app.util.PrefsHelper;

import com.ly.qrb.model.AcceletorCardEntity;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.VideoDetialActivity;

import rx.Subscriber;

public class DoubleCardSubscriber extends Subscriber<BaseEntity<AcceletorCardEntity>> {

    public final VideoDetialActivity activity;

    public DoubleCardSubscriber(VideoDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<AcceletorCardEntity> baseEntity) {
        // Only a zero code is stored; any other code leaves the earlier preference values in
        // place.
        if (baseEntity.code == 0) {
            PrefsHelper.putValue(activity.activity,"DOUBLE_CARD_EVENT_FLAG",baseEntity.data.double_card_event_flag);
            PrefsHelper.putValue(activity.activity,"DOUBLE_CARD_PRO",baseEntity.data.double_card_pro);
            PrefsHelper.putValue(activity.activity,"DOUBLE_CARD_REMAINING_SEC",baseEntity.data.double_card_remaining_sec);
            PrefsHelper.putValue(activity.activity,"DOUBLE_CARD_TYPE",baseEntity.data.double_card_type);
            PrefsHelper.putValue(activity.activity,"DOUBLE_CARD_EVENT_TEXT",baseEntity.data.double_card_event_text);
            PrefsHelper.putValue(activity.activity,"DOUBLE_CARD_STATUS",baseEntity.data.double_card_status);
        }
    }

    @Override
    public void onError(Throwable e) {
        // RxJava does not call onCompleted after onError, so a failed request hides the loading
        // dialog without showing the card.
        activity.dismissLoadingDialog();
    }

    @Override
    public void onCompleted() {
        activity.dismissLoadingDialog();
        VideoDetialActivity.accessShowAcceleratorCard(activity);
    }
}
