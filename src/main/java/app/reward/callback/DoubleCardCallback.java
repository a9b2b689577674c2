/*
 * Receives the double-card state for the news detail screen and, when the reply code is 0, copies
 * each field into preferences under DOUBLE_CARD_* keys. The loading dialog is closed on both
 * completion and error, but only completion tells the activity the card was loaded.
 */
package app.reward.callback;

import com.ly.qrb.model.AcceletorCardEntity;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.activity.NewsDetialTempActivity;
import app.util.PrefsHelper;

public class DoubleCardCallback extends rx.Subscriber<BaseEntity<AcceletorCardEntity>> {
    public final NewsDetialTempActivity activity;

    public DoubleCardCallback(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        // Under rx ordering onNext runs before onCompleted, so the preference writes have finished
        // when onDoubleCardLoaded is called.
        activity.dismissLoadingDialog();
        NewsDetialTempActivity.onDoubleCardLoaded(activity);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onNext(BaseEntity<AcceletorCardEntity> entity) {
        // Any other code writes nothing, so the preferences keep the values from the last
        // successful reply.
        if (entity.code == 0) {
            PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_EVENT_FLAG", entity.data.double_card_event_flag);
            PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_PRO", entity.data.double_card_pro);
            PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_REMAINING_SEC", entity.data.double_card_remaining_sec);
            PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_STATUS", entity.data.double_card_status);
            PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_TYPE", entity.data.double_card_type);
            PrefsHelper.putValue(activity.activity, "DOUBLE_CARD_EVENT_TEXT", entity.data.double_card_event_text);
        }
    }
}
