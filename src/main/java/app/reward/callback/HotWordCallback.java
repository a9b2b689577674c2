/*
 * Takes the hot-word list loaded after the search-reward popup is confirmed and builds a
 * search-result launch intent from its first entry. It then requests the first-search reward with
 * the app token and hands both the response and that intent to FirstSearchRewardCallback. The host
 * listener supplies the activity, the token and the loading dialog. When the list is null or
 * empty, the dialog is dismissed here instead.
 */
package app.reward.callback;

import android.content.Intent;

import com.ly.qrb.model.HotWordEntity;
import com.sdk.searchsdk.SearchResultActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.HotWordsCallback;
import app.network.ApiClient;
import app.util.ParamUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotWordCallback implements HotWordsCallback {

    /**
     * Listener that owned the confirmed popup; its activity gives the intent context, the app
     * token and the loading dialog.
     */
    public final HotWordRewardPopupListener host;

    public HotWordCallback(final HotWordRewardPopupListener host) {
        this.host = host;
    }

    @Override
    public void onHotWords(List<HotWordEntity> hotWords) {
        if (hotWords != null && hotWords.size() > 0) {
            // Only the first entry is used; any later entries are ignored.
            HotWordEntity wordEntity = hotWords.get(0);
            Intent intent = new Intent(host.activity, SearchResultActivity.class);
            intent.putExtra("HAS_REWARD", true);
            intent.putExtra("REQUEST_URL", wordEntity.getUrl());
            intent.putExtra("WORDS", wordEntity.getWord());
            intent.putExtra("PALTFORM", wordEntity.getPlatform());
            intent.putExtra("PKEY", wordEntity.getPkey());
            intent.putExtra("ATTRIBUTE", wordEntity.getAttribute());

            Map<String, String> params = new HashMap<>();
            params.put("token", host.activity.app.getToken());
            // The request is subscribed on an IO thread and its result is observed on the main
            // thread, so the callback can touch UI.
            ApiClient.getInstance(host.activity.getApplicationContext())
                    .api.getFirstSearchReward(ParamUtils.buildQueryString(params))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new FirstSearchRewardCallback(this, intent));
        } else {
            // With no words there is nothing to launch, so the loading dialog shown by the popup
            // listener is closed here.
            host.activity.dismissLoadingDialog();
        }
    }
}
