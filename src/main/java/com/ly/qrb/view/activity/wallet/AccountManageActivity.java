/*
 * Shows which phone, WeChat and Alipay accounts are linked to the signed-in user, and lets the
 * user bind or change each one. Every onResume fetches account info through getAccountInfo. The
 * WeChat row then uses accountManagerEntity to choose between Umeng WeChat authorization and an
 * unbind dialog, so the row does nothing until that field has been set. The static wrappers at the
 * end of the class let the listener and subscriber classes in wallet.listeners, which are given
 * this activity, reach its private request and dialog methods. The WeChat authorization result
 * comes back through onActivityResult.
 */
package com.ly.qrb.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.cashout.WxEntity;
import com.ly.qrb.model.user.AccountManagerEntity;
import app.network.ApiClient;
import app.util.AnalyticsLogger;
import app.util.JsonUtil;
import app.util.ParamUtils;
import com.ly.qrb.view.activity.BaseActivity;
import app.dialog.CenteredDialog;
import com.ly.qrb.view.dialog.viewholder.CancelWChatAuthorViewHolder;
import com.ly.qrb.view.dialog.viewholder.WarningViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import wallet.listeners.*;

public class AccountManageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_phone)
    public RelativeLayout rlPhone;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.rl_wchat)
    public RelativeLayout rlWchat;
    @BindView(R.id.tv_wchat)
    public TextView tvWchat;
    @BindView(R.id.rl_alipay)
    public RelativeLayout rlAlipay;
    @BindView(R.id.tv_alipay)
    public TextView tvAlipay;
    @BindView(R.id.tv_account_rule)
    public TextView tvAccountRule;
    @BindView(R.id.tv_user_agreement_mobile)
    public TextView tvUserAgreementMobile;
    /**
     * Created in initData. deleteWChatOauth, authorWChat and onActivityResult all depend on it, so
     * none of them may run before initData.
     */
    public UMShareAPI shareApi;
    /**
     * The first showUnbindDialog call creates this dialog together with unbindView and
     * unbindViewHolder, and later calls reuse it.
     */
    public CenteredDialog unbindDialog;
    public View unbindView;
    public CancelWChatAuthorViewHolder unbindViewHolder;

    /**
     * Nothing in this class assigns it, so it stays null until code outside the class sets it.
     * checkWChatAuth and showUnbindDialog both read it.
     */
    public AccountManagerEntity accountManagerEntity;
    public View warningView;
    public WarningViewHolder warningViewHolder;
    /**
     * Built on the first showWarningDialog call together with warningView and warningViewHolder,
     * then reused for later messages.
     */
    public CenteredDialog warningDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    public String getTitleText() {
        return "账号管理";
    }


    @Override
    public void onResume() {
        super.onResume();
        // The account is reloaded on every resume. Coming back from BindMobileActivity or
        // BindAliPayActivity therefore shows the bindings as the server now reports them.
        refreshAccount();
    }


    @Override
    public void initData() {
        shareApi = UMShareAPI.get(this);

        tvUserAgreementMobile.setText(formatHtmlLinks(getString(R.string.login_user_agreement)));  //采用Html解析+自定义ClickableSpan处理链接点击
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans set
        // by formatHtmlLinks.
        tvUserAgreementMobile.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initView() {
        rlPhone.setOnClickListener(this);
        rlWchat.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
    }

    /**
     * Clears the local Umeng WeChat authorization first, then sends unbindWeixin with only the
     * token. WechatUnbindSubscriber handles the reply on the main thread. Only the static
     * unbindWechat calls it.
     */
    private void loadAccountInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", app.getToken());
        deleteWChatOauth();
        ApiClient.getInstance(this).api.unbindWeixin(ParamUtils.buildQueryString(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WechatUnbindSubscriber(this));
    }

    /**
     * Shows the loading dialog before it sends the token-only request. AccountInfoSubscriber
     * receives the reply on the main thread.
     */
    private void refreshAccount() {
        Map<String, String> map = new HashMap<>();
        showLoadingDialog();
        map.put("token", app.getToken());
        ApiClient.getInstance(this).api.getAccountInfo(ParamUtils.buildQueryString(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountInfoSubscriber(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_phone:
                // A null tag counts as already bound. For example, tag null gives true and
                // returns, tag true returns, and only a Boolean false tag gets past the next line.
                boolean isBindMobile = v.getTag() == null ? true : (boolean) v.getTag();
                if (isBindMobile)return;//如果已绑定手机
                Bundle bundle = new Bundle();
                // Only a false tag reaches this line, so the extra is always false here, and
                // BindMobileActivity titles itself 绑定手机号.
                bundle.putBoolean("isBindMobile", (Boolean) v.getTag());
                openActivityWithBundle(BindMobileActivity.class, bundle);
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 4, "12a", -1);

                break;
            case R.id.rl_wchat:
                checkWChatAuth();
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 4, "12b", -1);
                MobclickAgent.onEvent(this, "zhanghaoguanliweixinzhanghaodianji");
                break;
            case R.id.rl_alipay:
                // Opens with an empty bundle and, unlike the other two rows, logs no analytics
                // event.
                openActivityWithBundle(BindAliPayActivity.class, new Bundle());
                break;
        }
    }

    private void checkWChatAuth() {
        // For example, is_auth 0 starts authorization, is_auth 1 opens the unbind dialog, and a
        // null entity means the tap is ignored.
        if (accountManagerEntity != null && accountManagerEntity.weixin.is_auth != 1) {   //未绑定微信
            authorWChat();  //绑定微信
        } else if (accountManagerEntity != null) {
            showUnbindDialog();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to shareApi so that Umeng can finish the WeChat authorization that
        // authorWChat started.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the WeChat platform keys and requires authorization on each user-info request. It then
     * calls app.clearShareCache() before requesting the WeChat profile. The outcome goes to
     * WechatAuthListener.
     */
    public void authorWChat() {
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        app.clearShareCache();
        shareApi.getPlatformInfo(AccountManageActivity.this, SHARE_MEDIA.WEIXIN, new WechatAuthListener(this));
    }


    /**
     * Reads accountManagerEntity.mobile without a null check, so callers must make sure the entity
     * is non-null, as checkWChatAuth does.
     */
    private void showUnbindDialog() {
        if (unbindDialog == null) {
            unbindView = View.inflate(this, R.layout.layout_cancel_wchat_author, null);
            unbindViewHolder = new CancelWChatAuthorViewHolder(unbindView);
            unbindDialog = new CenteredDialog(this, unbindView, R.style.custom_dialog, (float) 0.8);
        }
        // When the mobile is null or empty, the dialog shows a notice instead of the unbind
        // prompt, and the cancel button gets empty text and no listener. The texts are set again
        // on every call because the dialog is reused.
        if (TextUtils.isEmpty(accountManagerEntity.mobile)) {
            unbindViewHolder.setTitle("未绑定手机号！").setMessage("").
                    setSureButton("确定", new AccountDialogDismissListener(this)).setCancelButton("", null);
        } else {
            // With a phone bound, 确定 goes to AccountLogoutClickListener and 取消 goes to
            // AccountDialogCloseListener.
            unbindViewHolder.setTitle("解绑微信").
                    setMessage("解绑微信后，该账户将无法进行登录和提现，确定解绑吗？").
                    setSureButton("确定", new AccountLogoutClickListener(this)).setCancelButton("取消", new AccountDialogCloseListener(this));
        }
        try {
            unbindDialog.show();
        } catch (Exception e) {

        }
    }

    private void deleteWChatOauth() {
        // AccountManageAuthListener receives the result of removing the WeChat authorization.
        shareApi.deleteOauth(this, SHARE_MEDIA.WEIXIN, new AccountManageAuthListener(this));
    }



    /**
     * Parses the HTML and replaces each URLSpan with an AgreementClickableSpan, keeping its
     * position. If the string has no links, the parsed text comes back with its other spans
     * unchanged.
     */
    private CharSequence formatHtmlLinks(String htmlstring) {
        Spanned spanned = Html.fromHtml(htmlstring);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(spanned);
        URLSpan[] urlSpans = spannableString.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            replaceUrlSpan(spannableString, span);
        }
        return spannableString;
    }

    /**
     * Copying start, end and flags makes the new span cover exactly the link text. The original
     * URLSpan is removed.
     */
    private void replaceUrlSpan(SpannableStringBuilder spannableString, URLSpan urlSpan) {
        int start = spannableString.getSpanStart(urlSpan);
        int end = spannableString.getSpanEnd(urlSpan);
        int flags = spannableString.getSpanFlags(urlSpan);
        // Start, end and flags have to be read before this removal. Once the span is detached, the
        // builder no longer reports positions for it.
        spannableString.removeSpan(urlSpan);
        spannableString.setSpan(new AgreementClickableSpan(this, urlSpan), start, end, flags);
    }

    /**
     * Creates the dialog on the first call, then reuses it. Only the message changes from call to
     * call, and the confirm button goes to DismissAccountDialogListener.
     */
    private void showWarningDialog(String message) {
        if (warningDialog == null) {
            warningView = View.inflate(this, R.layout.dialog_login_warning, null);
            warningViewHolder = new WarningViewHolder(warningView);
            warningDialog = new CenteredDialog(this, warningView, R.style.custom_dialog, (float) 0.8);
        }
        warningViewHolder.setTitle("账户异常通知").
                setMessage(message).
                setConfirmButton("知道了", new DismissAccountDialogListener(this));
        warningDialog.show();
    }

    /**
     * Sends loginByWeixin with the WeChat profile as JSON and, unlike submitWxInfo, no token.
     * AccountManageSubscriber receives the same wxEntity. Only bindWithPhone calls it.
     */
    private void updateWxInfo(WxEntity wxEntity) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("wxInfo", JsonUtil.toJson(wxEntity));
        ApiClient.getInstance(this).api.loginByWeixin(ParamUtils.buildQueryString(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountManageSubscriber(this, wxEntity));

    }


    /**
     * Sends bindWeixin with both the token and the profile JSON. WechatBindSubscriber gets the
     * wxEntity as well. Only bindWechat calls it.
     */
    private void submitWxInfo(WxEntity wxEntity) {
        Map<String, String> map = new HashMap<>();
        map.put("token", app.getToken());
        map.put("wxInfo", JsonUtil.toJson(wxEntity));
        ApiClient.getInstance(this).api.bindWeixin(ParamUtils.buildQueryString(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WechatBindSubscriber(this, wxEntity));
    }


    // Context accessors that the reply subscribers pass to PrefsHelper.
    public static android.content.Context getHasDeviceContext(AccountManageActivity activity) {
        return activity;
    }

    public static android.content.Context getIsUpdateContext(AccountManageActivity activity) {
        return activity;
    }

    public static android.content.Context getLoginSuccessContext(AccountManageActivity activity) {
        return activity;
    }

    public static android.content.Context getLoginTimeContext(AccountManageActivity activity) {
        return activity;
    }

    public static android.content.Context getRewardCashContext(AccountManageActivity activity) {
        return activity;
    }

    public static android.content.Context getSearchRewardFlagContext(AccountManageActivity activity) {
        return activity;
    }

    public static android.content.Context getShareDescribeContext(AccountManageActivity activity) {
        return activity;
    }

    public static android.content.Context getShareTitleContext(AccountManageActivity activity) {
        return activity;
    }

    public static android.content.Context getUpdateTaskCenterContext(AccountManageActivity activity) {
        return activity;
    }

    /**
     * Each wrapper below forwards to one private method, so classes outside this one can trigger
     * requests and dialogs without access to those methods.
     */
    public static void unbindWechat(AccountManageActivity activity) {
        activity.loadAccountInfo();
    }

    public static void bindWechat(AccountManageActivity activity, WxEntity wxEntity) {
        activity.submitWxInfo(wxEntity);
    }

    public static void bindWithPhone(AccountManageActivity activity, WxEntity wxEntity) {
        activity.updateWxInfo(wxEntity);
    }

    public static void showErrorDialog(AccountManageActivity activity, String message) {
        activity.showWarningDialog(message);
    }
}
