/*
 * Routes throttled clicks on the login screen's views by id. Agreement links open the service
 * agreement in WebViewActivity, both login entries start the WeChat auth flow, the mobile button
 * submits the login, and the code button requests an SMS code. Each branch that logs an analytics
 * event does so before acting.
 */
package app.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.umeng.analytics.MobclickAgent;

import app.callback.ThrottledClickListener;
import app.util.ToastUtils;

public class LoginClickListener extends ThrottledClickListener {

    public final WChatLoginActivity activity;

    public LoginClickListener(WChatLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        switch (v.getId()) {
            // Both agreement views share one branch and always open the service agreement URL.
            case R.id.tv_user_agreement_mobile:
            case R.id.tv_user_agreement_wchat:
                MobclickAgent.onEvent(activity, "yonghuxieyi");
                Bundle bundle = new Bundle();
                bundle.putString("URL", "http://oss.docs.example/privacy-policy/service.html");
                activity.openActivityWithBundle(WebViewActivity.class, bundle);
                break;
            case R.id.btn_wchat_login:
                MobclickAgent.onEvent(activity, "weixindengluanniu");
                activity.startWechatAuthFlow();
                break;
            case R.id.tv_wchat_login:
                MobclickAgent.onEvent(activity, "shoujidengluyeweixin");
                activity.startWechatAuthFlow();
                break;
            case R.id.btn_mobile_login:
                activity.submitMobileLogin();
                break;
            case R.id.btn_get_code:
                String phone = activity.etUserPhone.getText().toString().trim();
                // Only emptiness is checked here; an empty number shows a toast and sends no
                // request.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortText(activity, "请输入手机号");
                } else {
                    activity.requestSmsCode(phone);
                }
                break;
            // Ids not listed here are ignored.
            default:
                break;
        }
    }
}
