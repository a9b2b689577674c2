/*
 * Close button in the video screen's popup: it reports the tap to Umeng and dismisses the popup,
 * leaving the video detail activity open.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.VideoDetialActivity;
import com.umeng.analytics.MobclickAgent;

public class VideoCloseClick implements View.OnClickListener {
    public final VideoDetialActivity activity;

    public VideoCloseClick(VideoDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity.activity,"shipinjianglilingquwanbitishiguanbi");//友盟
        activity.popupWindow.dismiss();
    }
}
