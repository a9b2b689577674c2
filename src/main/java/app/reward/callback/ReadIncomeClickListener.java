/*
 * Click handler on the video detail screen. It opens the reading income detail screen with TYPE
 * set to "video", then logs an analytics event and a tab2 event.
 */
package app.reward.callback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.AnalyticsLogger;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.ReadIncomeDdetailActivity;
import com.ly.qrb.view.activity.VideoDetialActivity;
import com.umeng.analytics.MobclickAgent;

public class ReadIncomeClickListener implements View.OnClickListener {
    public final VideoDetialActivity activity;
    public ReadIncomeClickListener(VideoDetialActivity a) { this.activity = a; }
    @Override
    public void onClick(View view) {
        // Without a token, a tap does nothing: no screen opens and no event is logged.
        if(TextUtils.isEmpty(activity.app.getToken())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "video");
        activity.openActivityWithBundle(ReadIncomeDdetailActivity.class, bundle);
        MobclickAgent.onEvent(activity.getApplicationContext(), "shipinyuedubutton");
        AnalyticsLogger.getInstance().logEvent(TaoApplication.getInstance().getUid(),"tab2", 2, "4", -1);
    }
}
