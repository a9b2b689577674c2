/*
 * Once the share is ready, marks the article screen as shared, passes the WEIXIN result to its
 * handler and hides the share URL row. It reaches the activity through the image target that
 * created it.
 */
package app.reward.callback;

import android.view.View;

import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ShareUtil;

public class WeixinShareListener implements ShareUtil.ShareCallback {

    public final WeixinShareImageTarget target;

    public WeixinShareListener(WeixinShareImageTarget target) {
        this.target = target;
    }

    @Override
    public void onShareReady() {
        NewsDetialTempActivity.setShared(target.activity, true);
        NewsDetialTempActivity.handleShareResult(target.activity, SHARE_MEDIA.WEIXIN);
        target.activity.rlShareUrl.setVisibility(View.GONE);
    }
}
