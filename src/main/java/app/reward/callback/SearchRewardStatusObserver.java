/*
 * Saves the search reward status from the server into preferences under SEARCH_REWARD_STATUS;
 * errors and completion are ignored.
 */
package app.reward.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.SearchRewardStatusEntity;
import com.ly.qrb.view.activity.WelComeActivity;

import app.util.PrefsHelper;
import rx.Subscriber;

public class SearchRewardStatusObserver extends Subscriber<BaseEntity<SearchRewardStatusEntity>> {
    public final WelComeActivity activity;

    public SearchRewardStatusObserver(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(BaseEntity<SearchRewardStatusEntity> baseEntity) {
        // A null response or null data leaves the stored status unchanged; the response code is
        // not checked, so any non-null data is saved.
        if (null == baseEntity || null == baseEntity.data) {
            return;
        }
        PrefsHelper.putValue(activity.getApplicationContext(), "SEARCH_REWARD_STATUS",baseEntity.data.status);
    }
}
