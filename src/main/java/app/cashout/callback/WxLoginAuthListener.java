/*
 * Handles the second step of WeChat login. Once OAuth verification completes, it asks the share
 * API for the platform's user info and sends the result to the activity's authListener. On error
 * it logs the platform, code and exception, and it shows a "not installed" toast only when the
 * error text contains "2008" and the platform is WeChat.
 */
package app.cashout.callback;

import com.ly.qrb.view.activity.cashout.WXAccountActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.Logger;
import app.util.ToastUtils;

import java.util.Map;

/**
 * 微信授权成功后获取用户信息
 */
public class WxLoginAuthListener implements UMAuthListener {

    public final WXAccountActivity activity;

    public WxLoginAuthListener(WXAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
    }

    @Override
    public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
        Logger.info("===========", "授权成功");
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        // The profile result goes to whatever listener activity.authListener holds at this moment.
        umShareAPI.getPlatformInfo(activity, shareMedia, activity.authListener);
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {

        if (throwable.toString().contains("2008") && shareMedia == SHARE_MEDIA.WEIXIN) {
            ToastUtils.showShortText(activity, "您还未安装微信客户端");
        }
        Logger.info("===========", "授权失败" + "平台 ：" + shareMedia + "错误码：" + i + throwable.toString());
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia, int i) {
    }

}
