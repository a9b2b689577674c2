/*
 * Share listener for the news detail screen. It hides the share URL panel when sharing starts and,
 * on a result, may request the news share reward; errors and cancellations have no effect.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.Logger;

public class NewsShareListener implements UMShareListener
{
    public final NewsDetialTempActivity activity;

    public NewsShareListener(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
        activity.rlShareUrl.setVisibility(View.GONE);
    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        Logger.log("=======", shareMedia.toString() + "onResult");
        //分享奖励
        if (!activity.shareSwitchInfo.share_new_reward && 1 == activity.shareRewardType) {
            activity.requestNewsReward();
            activity.imgReadGold.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {

    }
}
