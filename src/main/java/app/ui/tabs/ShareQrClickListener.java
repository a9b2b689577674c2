/*
 * On a throttled click from the cost detail screen, opens ShareErCodeActivity. It then records the
 * tap with MobclickAgent and with AnalyticsLogger, which is keyed by the user's uid.
 */
package app.ui.tabs;

import android.view.View;

import com.ly.qrb.view.activity.costdetail.CostDetailActivity;
import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;
import com.umeng.analytics.MobclickAgent;

import app.callback.ThrottledClickListener;
import app.util.AnalyticsLogger;

public class ShareQrClickListener extends ThrottledClickListener {

    public final CostDetailActivity activity;

    public ShareQrClickListener(CostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        activity.openActivity(ShareErCodeActivity.class);
        MobclickAgent.onEvent(activity, "shouzhimingxishaishouru");
        AnalyticsLogger.getInstance().logEvent(activity.app.getUid(), "tab2", 4, "2a", -1);
    }
}
