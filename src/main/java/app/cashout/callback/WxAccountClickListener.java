/*
 * Routes throttled clicks on the WeChat account page by view id. The withdraw button submits the
 * account, the authorize row starts WeChat authorization through WXAccountActivity, and any other
 * id is ignored.
 */
package app.cashout.callback;

import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.cashout.WXAccountActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.callback.ThrottledClickListener;

/**
 * 微信账号页的点击处理：提现 / 去授权
 */
public class WxAccountClickListener extends ThrottledClickListener {
    public final WXAccountActivity activity;

    public WxAccountClickListener(WXAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wx_out:
                activity.submitAccount();
                break;

            case R.id.rl_go:
                WXAccountActivity.callAuthorize(activity, SHARE_MEDIA.WEIXIN);
                break;
            default:
                break;
        }
    }
}
