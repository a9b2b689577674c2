/*
 * Back button handler on the news detail screen: it records an analytics event, dismisses the
 * popup window, then finishes the activity.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.umeng.analytics.MobclickAgent;

public class NewsBackClickListener implements View.OnClickListener
{

    public final NewsDetialTempActivity activity;

    public NewsBackClickListener(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity.activity, "wenzhanghuidaoliebiao");
        // popupWindow is used without a null check, so it must exist by the time this button can
        // be clicked.
        activity.popupWindow.dismiss();
        activity.finish();
    }
}
