/*
 * Receives the authorization result, copies the returned fields into a WxEntity and hands it to
 * the activity's submitWxInfo. Errors are only printed and a cancel does nothing, so neither
 * reaches the activity.
 */
package app.ui.login;

import android.text.TextUtils;

import com.ly.qrb.model.cashout.WxEntity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.Logger;

import java.util.Map;

public class WeChatAuthListener implements UMAuthListener {

    public final WChatLoginActivity activity;

    public WeChatAuthListener(WChatLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // only the keys are logged, the values hold tokens
        Logger.log(WChatLoginActivity.class.getName(), "========map==" + data.keySet().toString());
        WxEntity entity = new WxEntity();
        // Missing or empty values become "", so no field of the entity is null. Map keys are read
        // exactly as written, including "refreshToken" and "screen_name".
        entity.openid = TextUtils.isEmpty(data.get("openid")) ? "" : data.get("openid");
        entity.accesstoken = TextUtils.isEmpty(data.get("access_token")) ? "" : data.get("access_token");
        entity.refreshtoken = TextUtils.isEmpty(data.get("refreshToken")) ? "" : data.get("refreshToken");
        entity.gender = TextUtils.isEmpty(data.get("gender")) ? "" : data.get("gender");
        entity.name = TextUtils.isEmpty(data.get("screen_name")) ? "" : data.get("screen_name");
        entity.iconurl = TextUtils.isEmpty(data.get("iconurl")) ? "" : data.get("iconurl");
        entity.unionid = TextUtils.isEmpty(data.get("unionid")) ? "" : data.get("unionid");
        // real_name is not taken from the auth data and is always sent empty.
        entity.real_name = "";
        activity.submitWxInfo(entity);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
    }
}
