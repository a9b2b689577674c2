/*
 * Back button in the video screen's popup: it reports the tap to Umeng, closes the popup, then
 * finishes the video detail activity.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.VideoDetialActivity;
import com.umeng.analytics.MobclickAgent;

public class VideoBackClick implements View.OnClickListener {
    public final VideoDetialActivity activity;

    public VideoBackClick(VideoDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity.activity,"shipinhuidaoliebiao");//友盟
        activity.popupWindow.dismiss();
        activity.finish();
    }
}
