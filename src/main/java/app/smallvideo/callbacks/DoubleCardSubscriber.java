/*
 * Receives the double-card state from the server and copies its six fields into preferences, where
 * RewardSubscriber later reads DOUBLE_CARD_PRO, DOUBLE_CARD_EVENT_FLAG and DOUBLE_CARD_TYPE.
 * Completion and error both dismiss the activity's loading dialog, but only completion then
 * refreshes the fragment's double-card display.
 */
package app.smallvideo.callbacks;

import com.ly.qrb.model.AcceletorCardEntity;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;

import app.util.PrefsHelper;

import rx.Subscriber;

public class DoubleCardSubscriber extends Subscriber<BaseEntity<AcceletorCardEntity>> {
    public final SmallVideoFragment fragment;

    public DoubleCardSubscriber(SmallVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        fragment.activity.dismissLoadingDialog();
        SmallVideoFragment.callUpdateDoubleCard(fragment);
    }

    @Override
    public void onError(Throwable e) {
        fragment.activity.dismissLoadingDialog();
    }

    @Override
    public void onNext(BaseEntity<AcceletorCardEntity> result) {
        // A non-zero code writes nothing and leaves the earlier values in place, yet onCompleted
        // still refreshes the display from them.
        if (result.code == 0) {
            PrefsHelper.putValue(fragment.context, "DOUBLE_CARD_EVENT_FLAG", result.data.double_card_event_flag);
            PrefsHelper.putValue(fragment.context, "DOUBLE_CARD_PRO", result.data.double_card_pro);
            PrefsHelper.putValue(fragment.context, "DOUBLE_CARD_REMAINING_SEC", result.data.double_card_remaining_sec);
            PrefsHelper.putValue(fragment.context, "DOUBLE_CARD_TYPE", result.data.double_card_type);
            PrefsHelper.putValue(fragment.context, "DOUBLE_CARD_EVENT_TEXT", result.data.double_card_event_text);
            PrefsHelper.putValue(fragment.context, "DOUBLE_CARD_STATUS", result.data.double_card_status);
        }
    }
}
