/*
 * Opens the read-income detail screen from a news page, passing whether this news item's reward
 * was received and the type "news", then records two analytics events.
 */
package app.reward.callback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.AnalyticsLogger;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.ly.qrb.view.activity.ReadIncomeDdetailActivity;
import com.umeng.analytics.MobclickAgent;

public class NewsReadIncomeClickListener implements View.OnClickListener {
    public final NewsDetialTempActivity activity;

    public NewsReadIncomeClickListener(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty or null token makes the click do nothing, including the analytics.
        if (TextUtils.isEmpty(activity.app.getToken())) return;
        Bundle bundle2 = new Bundle();
        // The flag is read from activity.news at click time, so it reflects the item's current
        // state.
        bundle2.putBoolean("RECEIVEREWARD", activity.news.isReceiveReward);
        bundle2.putString("TYPE", "news");
        activity.openActivityWithBundle(ReadIncomeDdetailActivity.class, bundle2);
        // 友盟统计
        MobclickAgent.onEvent(activity, "xinwenyuedubutton");
        // 统计
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(), "tab2", 1, "15", -1);
    }
}
