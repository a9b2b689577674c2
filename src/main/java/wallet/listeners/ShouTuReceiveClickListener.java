/*
 * On a click, requests reward info through ShouTuActivity.requestRewardInfo, then records the
 * click with MobclickAgent and AnalyticsLogger. The request is issued before both analytics calls.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.ShouTuActivity;
import com.umeng.analytics.MobclickAgent;

import app.callback.ThrottledClickListener;
import app.util.AnalyticsLogger;

public class ShouTuReceiveClickListener extends ThrottledClickListener {

    public final ShouTuActivity activity;

    public ShouTuReceiveClickListener(ShouTuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        ShouTuActivity.requestRewardInfo(activity);
        MobclickAgent.onEvent(this.activity, "tudiliebiaoyijianlingqu");
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "tab2", 3, "34", -1);
    }
}
