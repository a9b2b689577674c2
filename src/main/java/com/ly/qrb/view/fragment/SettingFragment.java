/*
 * Runs the settings screen: each row click leads to the login, account, feedback, help, agreement
 * or security screens, opens a confirm dialog for clearing the cache or logging out, or requests a
 * version check for the current channel. The login state comes from the app's current user and
 * token and is copied into the login label text. onClick then uses that text to choose between
 * login and logout. initView fills in the version and cache size, binds the listeners and
 * refreshes the state, and onResume refreshes the login and security-center rows again after other
 * screens. The no-Wi-Fi autoplay switch is stored in preferences as 0 or 1.
 */
package com.ly.qrb.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.activity.cancelAccount.SecurityCenterActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.activity.wallet.AccountManageActivity;
import com.ly.qrb.view.activity.wallet.ProblemFeedbackActivity;
import com.ly.qrb.view.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import app.network.ApiClient;
import app.dialog.DialogUtils;
import app.dialog.UpdateDialog;
import app.ui.callback.AccountManageClickListener;
import app.ui.callback.ClearCacheClickListener;
import app.ui.callback.DismissDialogClickListener;
import app.ui.callback.LogoutClickListener;
import app.ui.callback.UpdateVersionSubscriber;
import app.util.AnalyticsLogger;
import app.util.DeviceUtils2;
import app.util.MemoryHelper;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.channel.ChannelUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Describe 设置
 */

public class SettingFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.rl_account_manager)
    public RelativeLayout rlAccountManager;
    @BindView(R.id.rl_clear_cache)
    public RelativeLayout rlClearCache;
    @BindView(R.id.rl_user_agreement)
    public RelativeLayout rlUserAgreement;
    @BindView(R.id.rl_user_private)
    public RelativeLayout rlUserPrivate;
    @BindView(R.id.rl_app_ver)
    public RelativeLayout rlAppVer;
    @BindView(R.id.tv_cache)
    public TextView tvCache;
    @BindView(R.id.tv_ver)
    public TextView tvVer;
    @BindView(R.id.tv_login_state)
    public TextView tvLoginState;
    @BindView(R.id.rl_quest)
    public RelativeLayout rlQuest;
    @BindView(R.id.rl_help)
    public RelativeLayout rlHelp;
    @BindView(R.id.btn_cb_nowifi_autoplay)
    public CheckBox btnCbNowifiAutoplay;
    @BindView(R.id.rl_security_center)
    public RelativeLayout rlSecurityCenter;
    public UpdateDialog presenter;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    /**
     * A user without a token counts as logged out; the two label strings set here are the exact
     * values onClick compares against.
     */
    public void updateLoginState() {
        if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
            tvLoginState.setText("登录");
        } else {
            tvLoginState.setText("退出登录");
        }
    }


    private void initAutoPlay() {
        // Only a stored value of 1 checks the box; 0, the default, or any other value leaves it
        // unchecked.
        int confAutoPlay = (Integer) PrefsHelper.getValue(activity, "CONFIG_NOWIFI_AUTO_PLAY", Integer.valueOf(0));
        if (confAutoPlay == 1) {
            btnCbNowifiAutoplay.setChecked(true);
        } else {
            btnCbNowifiAutoplay.setChecked(false);
        }
    }

    /**
     * The security center row is shown only to a user who is not a visitor and has a token.
     */
    private void updateSecurityCenter() {
        if (app.isVisitor() || app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
            rlSecurityCenter.setVisibility(View.GONE);
        } else {
            rlSecurityCenter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes 1 or 0, the form that initAutoPlay reads back.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrefsHelper.putValue(activity, "CONFIG_NOWIFI_AUTO_PLAY", isChecked ? 1 : 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_account_manager:
                Bundle bundle1 = new Bundle();
                // TYPE 24 is passed to the login screen when the user is not logged in; logged-in
                // users go straight to account management.
                bundle1.putInt("TYPE", 24);
                if (null == app.getCurrentUser() || null == app.getCurrentUser().getToken()) {
                    launchActivityWithBundle(WChatLoginActivity.class, bundle1);
                } else {
                    launchActivity(AccountManageActivity.class);
                }
                MobclickAgent.onEvent(activity, "shezhiyezhanghuguanli");
                break;
            case R.id.rl_clear_cache:
                // No dialog is built for a finishing activity, and the early return also skips the
                // analytics event below.
                if (activity.isFinishing()) {
                    return;
                }
                DialogUtils.createHtmlDialog(activity, "确定清除缓存吗?", new ClearCacheClickListener(this)).create().show();
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 4, "12e", -1);
                break;

            case R.id.rl_app_ver:
                reportChannel();
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 4, "12d", -1);
                break;

            case R.id.tv_login_state://登录|退出登录
                // The branch depends on the label text, so it relies on updateLoginState having
                // run; a visitor gets a bind prompt instead of the logout confirmation.
                if (tvLoginState.getText().equals("登录")) {
                    launchActivity(WChatLoginActivity.class);
                } else if (tvLoginState.getText().equals("退出登录")) {
                    if (app.isVisitor()) {//未绑定
                        final CommonDialog commonDialog = new CommonDialog(activity);
                        commonDialog
                                .setTitleText(getResources().getString(R.string.you_are_not_login))
                                .setMessage(getResources().getString(R.string.please_bind))
                                .setSureButton(getResources().getString(R.string.go_bind), new AccountManageClickListener(this, commonDialog))
                                .setCancelButton(getResources().getString(R.string.cancel), new DismissDialogClickListener(this, commonDialog))
                                .show();
                    } else {
                        if (activity.isFinishing()) {
                            return;
                        }
                        DialogUtils.createHtmlDialog(activity, "确定要退出登录并清除用户信息吗?", new LogoutClickListener(this)).create().show();
                        AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 4, "12f", -1);
                    }
                }
                break;
            case R.id.rl_quest://问题反馈
                // Feedback follows the same pattern as account management, passing TYPE 5 to the
                // login screen.
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 5);
                if (null == app.getCurrentUser() || null == app.getCurrentUser().getToken()) {
                    launchActivityWithBundle(WChatLoginActivity.class, bundle);
                } else {
                    launchActivity(ProblemFeedbackActivity.class);
                }
                MobclickAgent.onEvent(context, "wentifankui");
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 4, "12c", -1);
                break;
            case R.id.rl_help://帮助中心
                String helpUrl = app.getHelpUrl();
                Bundle bundle2 = new Bundle();
                bundle2.putString("URL", helpUrl);
                bundle2.putString("WEB_TITLE", "帮助中心");
                launchActivityWithBundle(WebViewActivity.class, bundle2);
                MobclickAgent.onEvent(context, "bangzhuzhongxin");
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 4, "11", -1);
                break;
            case R.id.rl_user_agreement://用户服务协议
                Bundle bundle3 = new Bundle();
                bundle3.putString("URL", "http://static.example/privacy-policy/service.html");
                launchActivityWithBundle(WebViewActivity.class, bundle3);
                break;
            case R.id.rl_user_private://用户隐私协议
                Bundle bundle4 = new Bundle();
                bundle4.putString("URL", "http://static.example/privacy-policy/privacy.html");
                launchActivityWithBundle(WebViewActivity.class, bundle4);
                break;
            case R.id.rl_security_center://安全中心
                launchActivity(SecurityCenterActivity.class);
                break;
        }
    }

    /**
     * Shows a loading dialog, then sends the package name and channel as query parameters; the
     * request runs on the io scheduler, and UpdateVersionSubscriber receives the result on the
     * main thread.
     */
    private void reportChannel() {
        activity.showLoadingDialog();
        Map<String, String> getUpdateParams = new HashMap<>();
        String channel = ChannelUtils.getChannel(context);
        getUpdateParams.put("bundleid", activity.getPackageName());
        getUpdateParams.put("channel", channel);
        ApiClient.getInstance(activity).api
                .updateVersion(ParamUtils.buildQueryString(getUpdateParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateVersionSubscriber(this));
    }

    /**
     * Refreshes state that can change while another screen is in front, for example after logging
     * in or out.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateLoginState();
        updateSecurityCenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView() {
        tvVer.setText(String.format(Locale.US, "当前版本：%s", DeviceUtils2.getAppVersion(activity)));
        String cacheSize = MemoryHelper.getInstance().getCacheSize(activity);
        // A size reported as 0.0Byte is shown as an empty label.
        tvCache.setText("0.0Byte".equals(cacheSize) ? "" : cacheSize);
        // Listeners are bound before initAutoPlay, so setting the checkbox there also fires
        // onCheckedChanged, which writes the same value back.
        bindListeners();
        updateLoginState();
        initAutoPlay();
        updateSecurityCenter();
    }

    @Override
    public void bindListeners() {
        rlAccountManager.setOnClickListener(this);
        rlClearCache.setOnClickListener(this);
        rlUserAgreement.setOnClickListener(this);
        rlUserPrivate.setOnClickListener(this);
        rlAppVer.setOnClickListener(this);
        tvLoginState.setOnClickListener(this);
        rlQuest.setOnClickListener(this);
        rlHelp.setOnClickListener(this);
        btnCbNowifiAutoplay.setOnCheckedChangeListener(this);
        rlSecurityCenter.setOnClickListener(this);
    }
}
