/*
 * Runs after un-authorization completes. On success it starts a fresh OAuth verification for the
 * same platform, and that result goes to the activity's loginAuthListener. Failures are only
 * logged, so the user sees nothing and no new authorization starts.
 */
package app.cashout.callback;

import com.ly.qrb.view.activity.cashout.WXAccountActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.Logger;

import java.util.Map;

/**
 * 解除授权成功后重新发起微信授权
 */
public class WxUnbindAuthListener implements UMAuthListener {
    public final WXAccountActivity activity;

    public WxUnbindAuthListener(WXAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
    }

    @Override
    public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
        Logger.info("===========", "解绑成功");
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.doOauthVerify(activity, shareMedia, activity.loginAuthListener);
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {
        Logger.info("===========", "解绑失败" + throwable.toString());

    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia, int i) {
    }

}
