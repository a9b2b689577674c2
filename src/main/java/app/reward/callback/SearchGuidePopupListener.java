/*
 * Handles the search-guide tip dialog. Confirming dismisses it, stores the same per-user
 * search-reward flag as the hot-word popup, logs, opens the search screen, resets the stored
 * reward status to 0 and sends an analytics event. Closing logs and asks MainActivity to re-check
 * popups with the second flag false, unlike the dismiss listeners, which pass true for both flags.
 */
package app.reward.callback;

import android.content.Intent;

import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.MainActivity;
import com.sdk.searchsdk.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import app.util.AnalyticsLogger;
import app.util.PrefsHelper;
import app.dialog.RewardTipDialog;

public class SearchGuidePopupListener implements RewardTipDialog.RewardTipListener {

    public final MainActivity activity;
    public final RewardTipDialog popup;
    public final UserEntity user;

    public SearchGuidePopupListener(final MainActivity activity, final RewardTipDialog popup, final UserEntity user) {
        this.activity = activity;
        this.popup = popup;
        this.user = user;
    }

    @Override
    public void onSure() {
        popup.dismiss();
        PrefsHelper.putValue(activity, user.user_id + "_search_reward", true);
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "popup", 1, "7", 4);

        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);

        // The status is written through the application context as the integer 0 after the search
        // screen has been started.
        PrefsHelper.putValue(activity.getApplicationContext(), "SEARCH_REWARD_STATUS", 0);

        MobclickAgent.onEvent(activity, "sousuoyindao");
    }

    @Override
    public void onClose() {
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "popup", 1, "7", 0);
        MainActivity.checkPopupsWithFlags(activity, true, false);
    }
}
