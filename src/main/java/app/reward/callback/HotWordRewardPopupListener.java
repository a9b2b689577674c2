/*
 * Handles the two buttons of the search-reward tip dialog. Confirming closes the dialog, logs the
 * choice, shows a loading dialog, stores a per-user flag and loads hot words into HotWordCallback,
 * which later closes that dialog or continues the flow. Closing only logs.
 */
package app.reward.callback;

import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.MainActivity;

import app.manager.HotWordLoader;
import app.util.AnalyticsLogger;
import app.util.PrefsHelper;
import app.dialog.RewardTipDialog;

public class HotWordRewardPopupListener implements RewardTipDialog.RewardTipListener {

    public final MainActivity activity;
    public final RewardTipDialog popup;
    public final UserEntity user;

    public HotWordRewardPopupListener(final MainActivity activity, final RewardTipDialog popup, final UserEntity user) {
        this.activity = activity;
        this.popup = popup;
        this.user = user;
    }

    @Override
    public void onSure() {
        popup.dismiss();
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "popup", 1, "6", 4);

        activity.showLoadingDialog();
        // The key is built per user, e.g. user_id 42 gives "42_search_reward"; it is written
        // before the hot words load.
        PrefsHelper.putValue(activity, user.user_id + "_search_reward", true);
        HotWordLoader.loadHotWords(activity.getApplicationContext(), new HotWordCallback(this));
    }

    @Override
    public void onClose() {
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "popup", 1, "6", 0);
    }
}
