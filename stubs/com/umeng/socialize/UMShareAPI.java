/*
 * Stand-in for Umeng share's UMShareAPI (sign-in through a social platform): not the vendor's code;
 * written from this app's callers. It is a plain stand-in: no platform is contacted. The identity
 * that an authorisation answers with comes from settings (system properties):
 *   qrb.wechat.openid  the user's openid (also given as unionid); when unset, every
 *                      authorisation and profile request answers onCancel;
 *   qrb.wechat.name    the screen name;
 *   qrb.wechat.icon    the avatar url.
 * Answers reach the app's listener on the main thread: onStart, then onComplete (or onCancel).
 * The access token is made anew for each authorisation. When the WeChat client is on the device,
 * a WeChat authorisation waits for the client's answer, which reaches the app's WXEntryActivity
 * (through WXCallbackActivity and onWeChatResp): a code is traded for the identity above, as
 * WeChat's server would trade it; a refusal cancels.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class UMShareAPI {
    public static final String OPENID_SETTING = "qrb.wechat.openid";
    public static final String NAME_SETTING = "qrb.wechat.name";
    public static final String ICON_SETTING = "qrb.wechat.icon";

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<SHARE_MEDIA> authorized = Collections.synchronizedSet(EnumSet.noneOf(SHARE_MEDIA.class));
    private UMShareConfig config = new UMShareConfig();
    /** The WeChat authorisation waiting for the client's answer. */
    private UMAuthListener pendingListener;
    private int pendingAction;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /**
     * The platform's client counts as installed when its package is on the device, or when the
     * stand-in identity is set (so that sign-in can run without it).
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!TextUtils.isEmpty(System.getProperty(OPENID_SETTING))) {
                return true;
            }
            return isPackageInstalled(activity, "com.tencent.mm");
        }
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            return isPackageInstalled(activity, "com.tencent.mobileqq");
        }
        return false;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        ask(activity, platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    /** Answers with the profile; the stand-in authorises in the same step. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        ask(activity, platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /** The WeChat client's answer to the waiting authorisation, as the app's WXEntryActivity got it. */
    public void onWeChatResp(BaseResp resp) {
        final UMAuthListener listener = pendingListener;
        final int action = pendingAction;
        if (!(resp instanceof SendAuth.Resp) || listener == null) {
            return;
        }
        pendingListener = null;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && !TextUtils.isEmpty(((SendAuth.Resp) resp).code)) {
            answer(SHARE_MEDIA.WEIXIN, action, listener);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(SHARE_MEDIA.WEIXIN);
                listener.onCancel(SHARE_MEDIA.WEIXIN, action);
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        authorized.remove(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /** No platform screen is ever opened, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private void ask(Activity activity, SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (platform == SHARE_MEDIA.WEIXIN && isPackageInstalled(activity, "com.tencent.mm")) {
            pendingListener = listener;
            pendingAction = action;
            return;
        }
        answer(platform, action, listener);
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final String openid = System.getProperty(OPENID_SETTING);
        final boolean known = !TextUtils.isEmpty(openid)
                && (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE);
        if (known) {
            authorized.add(platform);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (!known) {
                    listener.onCancel(platform, action);
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", openid);
                data.put("unionid", openid);
                data.put("screen_name", System.getProperty(NAME_SETTING, ""));
                data.put("iconurl", System.getProperty(ICON_SETTING, ""));
                data.put("gender", "");
                data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
                data.put("refreshToken", UUID.randomUUID().toString().replace("-", ""));
                listener.onComplete(platform, action, data);
            }
        });
    }

    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
