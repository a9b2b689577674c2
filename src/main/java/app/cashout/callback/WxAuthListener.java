/*
 * Receives the WeChat user profile after authorization and copies it into WXAccountActivity. The
 * avatar is loaded as a round image, and each profile field is stored on wxEntity. The authorize
 * label shows the nickname and the withdraw button is enabled. A failure is logged and reported
 * with a toast, while start and cancel do nothing.
 */
package app.cashout.callback;

import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.cashout.WXAccountActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.util.CircleBitmapTransform;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.Map;

/**
 * 获取微信用户信息后填充页面
 */
public class WxAuthListener implements UMAuthListener {
    public final WXAccountActivity activity;

    public WxAuthListener(WXAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
    }

    @Override
    public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
        // The avatar view is made visible regardless of state; only the Glide load is skipped when
        // the activity is finishing.
        activity.imgWxHead.setVisibility(View.VISIBLE);
        if (!activity.isFinishing()) {
            Glide.with(activity)
                    .load(map.get("iconurl"))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .transform(new CircleBitmapTransform(activity))
                    .placeholder(R.mipmap.default_wx_head)
                    .into(activity.imgWxHead);
        }
        // 只记录字段名，不把令牌写进日志
        Logger.info("=========", "获取用户信息返回的数据 :" + map.keySet().toString());
        // Each line maps one profile key to a wxEntity field, and a null or empty value becomes
        // "", so these fields never hold null after this. The refresh token is read under the key
        // "refreshToken", while the access token uses "access_token".
        activity.wxEntity.openid = TextUtils.isEmpty(map.get("openid")) ? "" : map.get("openid");//微信社交账号
        activity.wxEntity.accesstoken = TextUtils.isEmpty(map.get("access_token")) ? "" : map.get("access_token");
        activity.wxEntity.refreshtoken = TextUtils.isEmpty(map.get("refreshToken")) ? "" : map.get("refreshToken");
        activity.wxEntity.gender = TextUtils.isEmpty(map.get("gender")) ? "" : map.get("gender");//微信社交账号性别
        activity.wxEntity.name = TextUtils.isEmpty(map.get("screen_name")) ? "" : map.get("screen_name");//微信社交账号名称
        activity.wxEntity.iconurl = TextUtils.isEmpty(map.get("iconurl")) ? "" : map.get("iconurl");//微信社交账号头像
        activity.wxEntity.unionid = TextUtils.isEmpty(map.get("unionid")) ? "" : map.get("unionid");
        // Shows the nickname in the same grey style WxInfoSubscriber uses for a bound account,
        // hides the arrow and enables the withdraw button.
        activity.tvQsq.setText(activity.wxEntity.name);
        activity.tvQsq.setTextColor(activity.getResources().getColor(R.color.color_9E9D9D));
        activity.img_go.setVisibility(View.GONE);
        activity.btnWxOut.setEnabled(true);
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {
        Logger.info("==========", "获取信息 失败 onError" + throwable);
        ToastUtils.showShortText(activity, "授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia, int i) {
    }

}
