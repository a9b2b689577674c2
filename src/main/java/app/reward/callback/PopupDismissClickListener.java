/*
 * Close button handler for the news reward popup: it records an analytics event using the
 * activity's activity field as context, then dismisses popupWindow, which must be non-null.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.umeng.analytics.MobclickAgent;

public class PopupDismissClickListener implements View.OnClickListener
{

    public final NewsDetialTempActivity activity;

    public PopupDismissClickListener(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity.activity, "wenzhangjianglilingquwanbitishiguanbi");
        activity.popupWindow.dismiss();
    }
}
