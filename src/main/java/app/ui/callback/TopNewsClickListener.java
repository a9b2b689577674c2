/*
 * Throttled click handler for the time reward entry. It needs a network connection and a user
 * token, then acts on the countdown state held in the fragment's timeRewardEntity.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.model.timereward.TimeRewardEntity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.fragment.TopNewsFragment;
import com.umeng.analytics.MobclickAgent;

import app.callback.ThrottledClickListener;
import app.util.AnalyticsLogger;
import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;

public class TopNewsClickListener extends ThrottledClickListener {
    public final TopNewsFragment fragment;

    public TopNewsClickListener(TopNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View v) {
        if (!NetworkUtils.isConnected(fragment.baseActivity)) {
            ToastUtils.showLongText(fragment.baseActivity, "网络状态不可用");
            return;
        }
        // Without a token the login screen opens and none of the reward logic runs.
        if (TextUtils.isEmpty(fragment.app.getUserToken())) {
            fragment.openActivity(WChatLoginActivity.class);
        } else {
            TimeRewardEntity timeRewardEntity = fragment.timeRewardEntity;
            // A null entity only triggers loading the time reward config on this click.
            if (timeRewardEntity == null) {
                TopNewsFragment.loadTimeRewardConfigOf(fragment);
                return;
            }
            long take_time = timeRewardEntity.take_time;
            // A positive take_time means the countdown is still running. The
            // TIME_REWARD_COMING_TEXT_NEW pattern is formatted with the stored interval, so a
            // pattern holding %d with interval 30 shows 30.
            if (take_time > 0) {
                int intValue = Integer.valueOf(PrefsHelper.getValue(fragment.baseActivity, "TIME_REWARD_TIEM_INTERVAL_NEW", 0).toString());
                String format = String.format(PrefsHelper.getValue(fragment.baseActivity, "TIME_REWARD_COMING_TEXT_NEW", "").toString(), Integer.valueOf(intValue));
                fragment.showTimeRewardHint(format);
                MobclickAgent.onEvent(fragment.getContext(), "shiduandaojishi");
            } else if (take_time == -1) {
                String text = PrefsHelper.getValue(fragment.baseActivity, "TIME_REWARD_FINISH_TEXT_NEW", "").toString();
                fragment.showTimeRewardHint(text);
                MobclickAgent.onEvent(fragment.getContext(), "shiduanjieshu");
            } else {
                // Reached for take_time 0 or any negative value other than -1. It requests the
                // reward info and logs the claim.
                TopNewsFragment.loadTimeRewardInfoOf(fragment);
                AnalyticsLogger.getInstance().logEvent(fragment.app.getUid(), "tab2", 1, "1", -1);
                MobclickAgent.onEvent(fragment.getContext(), "shiduanlingqu");
            }
        }
    }
}
