/*
 * Called by ShareUtil once the share started by WeixinShareTarget is ready. It marks the news
 * detail activity as shared, runs its share-result handling for WEIXIN_CIRCLE and hides the share
 * URL panel.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareUtil;

 public class NewsShareCallback implements ShareUtil.ShareCallback
{

    public final WeixinShareTarget shareTarget;

    public NewsShareCallback(WeixinShareTarget shareTarget) {
        this.shareTarget = shareTarget;
    }

    @Override
    public void onShareReady() {
        NewsDetialTempActivity.setShared(shareTarget.activity, true);
        NewsDetialTempActivity.handleShareResult(shareTarget.activity, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareTarget.activity.rlShareUrl.setVisibility(View.GONE);
    }
}
