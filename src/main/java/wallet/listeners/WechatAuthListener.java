/*
 * Receives the result of the WeChat authorization and turns it into a WxEntity for binding. On
 * completion each expected key of the result map is copied, then the activity's static bindWechat
 * is called. Start, error and cancel do nothing, so a failed or cancelled authorization gives no
 * feedback here.
 */
package wallet.listeners;

import android.text.TextUtils;

import com.ly.qrb.model.cashout.WxEntity;
import com.ly.qrb.view.activity.wallet.AccountManageActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.Logger;

import java.util.Map;

public class WechatAuthListener implements UMAuthListener {

  private final AccountManageActivity activity;

  public WechatAuthListener(AccountManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart(SHARE_MEDIA share_media) {

  }

  @Override
  public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
    // only the keys are logged, the values hold tokens
    Logger.log(AccountManageActivity.class.getName(), "=========map===" + map.keySet());
    WxEntity wxEntity = new WxEntity();
    // A missing or empty value becomes "", so every field of wxEntity is non-null; e.g. a map with
    // no "gender" key gives gender "".
    wxEntity.openid = TextUtils.isEmpty(map.get("openid")) ? "" : map.get("openid");
    wxEntity.accesstoken = TextUtils.isEmpty(map.get("access_token")) ? "" : map.get("access_token");
    wxEntity.refreshtoken = TextUtils.isEmpty(map.get("refreshToken")) ? "" : map.get("refreshToken");
    wxEntity.gender = TextUtils.isEmpty(map.get("gender")) ? "" : map.get("gender");
    wxEntity.name = TextUtils.isEmpty(map.get("screen_name")) ? "" : map.get("screen_name");
    wxEntity.iconurl = TextUtils.isEmpty(map.get("iconurl")) ? "" : map.get("iconurl");
    wxEntity.unionid = TextUtils.isEmpty(map.get("unionid")) ? "" : map.get("unionid");
    // real_name has no source in the map and is always set empty.
    wxEntity.real_name = "";
    AccountManageActivity.bindWechat(activity, wxEntity);
  }

  @Override
  public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
  }

  @Override
  public void onCancel(SHARE_MEDIA share_media, int i) {
  }
}
