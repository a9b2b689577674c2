/*
 * Drives a login screen with two panels: one for a phone number plus an SMS or voice code, and one
 * for WeChat authorization through the UMeng share API. initData reads intent extras and
 * preferences and builds the agreement texts. initView sizes the status bar spacer, picks the
 * starting panel from a stored preference and registers one shared click handler and a layout
 * listener. On the phone path, requestSmsCode asks for a code and submitMobileLogin validates
 * input before submitLogin sends it. startWechatAuthFlow starts authorization, and submitWxInfo
 * sends a WxEntity profile as JSON. Each request runs on the io scheduler and reports to a
 * subscriber on the main thread, and onDestroy releases the share API, the timer and the warning
 * dialog.
 */
package com.ly.qrb.view.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.qrb.R;
import com.ly.qrb.model.cashout.WxEntity;
import com.ly.qrb.model.eventbus.GoTaskCenterEvent;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.dialog.viewholder.DefaultWindowHolder;
import com.ly.qrb.view.dialog.viewholder.WarningViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.network.ApiClient;
import app.util.JsonUtil;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.util.ScreenSizeUtils;
import app.util.ToastUtils;
import app.callback.ThrottledClickListener;
import app.ui.login.AgreementSpan;
import app.ui.login.DismissDialogListener;
import app.ui.login.FormalLoginSubscriber;
import app.ui.login.KeyboardLayoutListener;
import app.ui.login.LoginClickListener;
import app.ui.login.LoginCodeSubscriber;
import app.ui.login.TempLoginSubscriber;
import app.ui.login.WeChatAuthListener;
import app.dialog.CenteredDialog;
import app.dialog.DialogQueue;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class WChatLoginActivity extends BaseActivity {

    /**
     * Public string keys; within this class only ACTIVITY_URL_KEY is read, as an intent extra in
     * initData.
     */
    public static final String LOGIN_WARNING_KEY = "LOGIN_WARNING";
    public static final String HAS_DEVICE_KEY = "has_device";
    public static final String REWARD_CASH_KEY = "reward_cash";
    public static final String ACTIVITY_URL_KEY = "ACTIVITY_URL";
    public static final String IS_UPDATE_KEY = "IS_UPDATE";
    public static final String UPDATE_TASK_CENTER_KEY = "UPDATE_TASK_CENTER";


    /**
     * Public type codes; only TYPE_TASK_CENTER is compared here, against loginType in
     * onBackPressed.
     */
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_17 = 17;
    public static final int TYPE_22 = 22;
    public static final int TYPE_25 = 25;
    public static final int TYPE_26 = 26;
    public static final int TYPE_TASK_CENTER = 20;




    /**
     * The binding class assigns these public view fields from the layout and nulls them again in
     * its unbind.
     */
    @BindView(R.id.status_bar_view)
    public View statusBarView;
    @BindView(R.id.ll_login)
    public LinearLayout llLogin;
    @BindView(R.id.tv_mobile_login_title)
    public TextView tvMobileLoginTitle;
    @BindView(R.id.et_user_phone)
    public EditText etUserPhone;
    @BindView(R.id.et_user_yzm)
    public TextView etUserYzm;
    @BindView(R.id.btn_get_code)
    public TextView btnGetCode;
    @BindView(R.id.btn_get_code_back)
    public TextView btnGetCodeBack;
    @BindView(R.id.btn_check_login)
    public TextView btnCheckLogin;
    @BindView(R.id.btn_wchat_login)
    public Button btnWchatLogin;
    @BindView(R.id.tv_voice_tip)
    public TextView tvVoiceTip;
    @BindView(R.id.btn_mobile_login)
    public Button btnMobileLogin;
    @BindView(R.id.view_mobile_login)
    public View viewMobileLogin;
    @BindView(R.id.view_wchat_login)
    public View viewWchatLogin;
    @BindView(R.id.tv_wchat_login)
    public TextView tvWchatLogin;
    @BindView(R.id.tv_user_agreement_mobile)
    public TextView tvUserAgreementMobile;
    @BindView(R.id.tv_user_agreement_wchat)
    public TextView tvUserAgreementWChat;
    @BindView(R.id.cb_user_rule)
    public CheckBox cbUserRule;

    /**
     * Created in initData. onActivityResult forwards results to it and onDestroy releases it, so
     * both assume initData has already run.
     */
    public UMShareAPI shareAPI;
    /**
     * Built in initData as a 60-second countdown that ticks once a second; while it runs, the code
     * buttons stay disabled and show the remaining seconds.
     */
    public CodeCountDownTimer countDownTimer;

    //Data
    public boolean voiceCodeMode;
    public String activityUrl;
    /**
     * Changed only through the static setPendingAuth helper and read through isPendingAuth.
     */
    public boolean pendingAuth;
    /**
     * Holds the LOGIN_OUT extra, or null when the intent has none.
     */
    public String loginOutExtra = null;
    /**
     * Defaults to 0 when the TYPE extra is absent, so onBackPressed posts its event only when a
     * caller passed 20.
     */
    public int loginType = 0;

    /**
     * Created on the first showAccountWarning call and reused after that, together with
     * warningView and warningViewHolder.
     */
    public CenteredDialog warningDialog;
    public View warningView;
    public WarningViewHolder warningViewHolder;

    /**
     * One throttled listener instance serves all six views registered in initView, and it receives
     * this activity.
     */
    public ThrottledClickListener clickHandler = new LoginClickListener(this);
    /**
     * Added to llLogin's view tree observer in initView, so it fires on every global layout pass
     * of that tree.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new KeyboardLayoutListener(this);

    @Override
    public int getLayoutId() {
        // Sets fullScreen before the layout id is returned; initView then pads for the status bar
        // with a spacer view.
        fullScreen = true;
        return R.layout.activity_login;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The UMeng SDK needs this result to complete the authorization started in
        // startWechatAuthFlow.
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        shareAPI = UMShareAPI.get(this);
        // 60 * 1000 = 60000 ms in total, with a tick every 1000 ms.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        loginOutExtra = getIntent().getStringExtra("LOGIN_OUT");
        loginType = getIntent().getIntExtra("TYPE", 0);
        activityUrl = getIntent().getStringExtra(ACTIVITY_URL_KEY);
        // Reads the SWITCH_LOGIN preference, false by default; when it is true, the voice tip is
        // shown and the code button and timer use the voice-call labels.
        voiceCodeMode = (boolean) PrefsHelper.getValue(activity, "SWITCH_LOGIN", false);
        // The agreement HTML has its links swapped for AgreementSpan. LinkMovementMethod is
        // needed, or taps never reach those spans.
        tvUserAgreementMobile.setText(htmlWithLinks(getString(R.string.login_user_agreement)));
        tvUserAgreementMobile.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreementWChat.setText(htmlWithLinks(getString(R.string.login_user_agreement)));
        tvUserAgreementWChat.setMovementMethod(LinkMovementMethod.getInstance());
        tvVoiceTip.setVisibility(voiceCodeMode ? View.VISIBLE : View.GONE);
        btnGetCode.setTextColor(Color.parseColor("#fb5e15"));
        btnGetCode.setText(voiceCodeMode ? "获取语音验证码" : "获取验证码");
    }

    @Override
    public void initView() {
        // The cast assumes the spacer's parent is a LinearLayout. Its height is set to the real
        // status bar height because the screen is full screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParams.height = ScreenSizeUtils.getStatusBarHeight(this);
        statusBarView.setLayoutParams(layoutParams);
        llLogin.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Reads the LOGIN_MODE preference; its default of false opens the WeChat panel first.
        boolean mobileMode = (boolean) PrefsHelper.getValue(this, "LOGIN_MODE", false);
        if (mobileMode) {
            viewMobileLogin.setVisibility(View.VISIBLE);
            viewWchatLogin.setVisibility(View.GONE);
        } else {
            viewWchatLogin.setVisibility(View.VISIBLE);
            viewMobileLogin.setVisibility(View.GONE);
        }
        // The rule checkbox is hidden regardless of mode.
        cbUserRule.setVisibility(View.GONE);
        btnGetCode.setOnClickListener(clickHandler);
        btnMobileLogin.setOnClickListener(clickHandler);
        btnWchatLogin.setOnClickListener(clickHandler);
        tvWchatLogin.setOnClickListener(clickHandler);
        tvUserAgreementMobile.setOnClickListener(clickHandler);
        tvUserAgreementWChat.setOnClickListener(clickHandler);
    }

    /**
     * The binding class wires this through CheckLoginClickListener. It switches to the phone panel
     * and logs an analytics event.
     */
    @OnClick(R.id.btn_check_login)
    public void checkLogin() {
        viewMobileLogin.setVisibility(View.VISIBLE);
        viewWchatLogin.setVisibility(View.GONE);
        MobclickAgent.onEvent(this, "shoujidengluanniu");
    }

    @Override
    public void onBackPressed() {
        // Posts the task-center event only when opened with TYPE 20, no user is logged in and the
        // config's task flag is false; the screen finishes in every case.
        if(loginType == TYPE_TASK_CENTER && app.getCurrentUser() == null && !app.getConfig().task){
            EventBus.getDefault().post(new GoTaskCenterEvent("taskCenter"));
        }
        MobclickAgent.onEvent(this, "dengluyefanhui");
        finish();
    }

    public void showAccountCancelledDialog() {
        // The isFinishing guard keeps a dialog window from being attached to an activity that is
        // closing.
        if (!isFinishing()) {
            DialogQueue.DialogBuilder builder = new DialogQueue.DialogBuilder(this);
            Map<String, Object> map = new HashMap<>();
            map.put("content", "该账号已被永久注销");
            map.put("confirm_text", "确定");
            map.put("confirm_text_color", R.color.FF2D2C2C);
            // Builds a non-cancelable dialog task without a dimmed background and hands it to the
            // shared DialogQueue instance.
            DialogQueue.DialogTask task = builder.setCancelable(false)
                    .setDimBackground(false)
                    .show(new DefaultWindowHolder(this, map, R.layout.popupwindow_default), v -> true);
            DialogQueue.getOrCreateInstance().showOrQueue(task, false);
        }
    }

    /**
     * Filled lazily by getRandom.
     */
    public Random random;

    public CenteredDialog getWarningDialog() { return warningDialog; }

    public static boolean isPendingAuth(WChatLoginActivity activity) { return activity.pendingAuth; }

    public static void setPendingAuth(WChatLoginActivity activity, boolean pendingAuth) { activity.pendingAuth = pendingAuth; }

    @Override
    public String getTitleText() {
        return "";
    }

    /**
     * Creates the Random at most once under a lock on Random.class; later calls return that same
     * instance.
     */
    public Random getRandom() {
        if (random == null) {
            synchronized (Random.class) {
                if (random == null) {
                    random = new Random();
                }
            }
        }
        return random;
    }

    /**
     * Start, end and flags must be read before removeSpan, because a detached span reports -1 for
     * its range.
     */
    private void bindLinkSpan(SpannableStringBuilder stringBuilder, URLSpan span) {
        // The AgreementSpan copies the link's range and flags; the original URLSpan is then removed
        // from the text.
        int start = stringBuilder.getSpanStart(span);
        int end = stringBuilder.getSpanEnd(span);
        int fs = stringBuilder.getSpanFlags(span);
        stringBuilder.setSpan(new AgreementSpan(this, span), start, end, fs);
        stringBuilder.removeSpan(span);
    }

    /**
     * With html such as <a href=x>terms</a>, fromHtml yields one URLSpan over "terms", which
     * bindLinkSpan replaces. Text without links comes back with no spans changed.
     */
    private CharSequence htmlWithLinks(String html) {
        Spanned text = Html.fromHtml(html);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        // Cover every link of the HTML text with an AgreementSpan of the same range and flags
        URLSpan[] us = stringBuilder.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : us) {
            bindLinkSpan(stringBuilder, span);
        }
        return stringBuilder;
    }

    /**
     * The first call inflates the view and builds the dialog. Later calls reuse both and only
     * reset the title, message and confirm button before showing it.
     */
    public void showAccountWarning(String message) {
        if (warningDialog == null) {
            warningView = View.inflate(this, R.layout.dialog_login_warning, null);
            warningViewHolder = new WarningViewHolder(warningView);
            warningDialog = new CenteredDialog(this, warningView, R.style.custom_dialog, 0.8f);
        }
        warningViewHolder.setTitle("账户异常通知")
                .setMessage(message)
                .setConfirmButton("知道了", new DismissDialogListener(this));
        warningDialog.show();
    }

    /**
     * Checks run in order: empty phone, phone shorter than 11 characters, empty code. Each failure
     * shows a toast and returns before any request. The analytics event is logged before
     * validation, so failed attempts count too.
     */
    public void submitMobileLogin() {
        MobclickAgent.onEvent(this, "shoujidengluanniu");
        String phone = etUserPhone.getText().toString().trim();
        String code = etUserYzm.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortText(this, "请输入手机号");
            return;
        }
        if (phone.length() < 11) {
            ToastUtils.showShortText(this, "输入的手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortText(this, "请输入验证码");
            return;
        }
        map.put("mobile", phone);
        map.put("checkCode", code);
        submitLogin(map);
    }

    public void startWechatAuthFlow() {
        // When WeChat is not installed, only a toast is shown and no authorization starts.
        if (!shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShortText(this, "请先安装微信客户端");
        } else {
            // Registers the WeChat credentials and a fresh share config before every authorization
            // attempt.
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
            UMShareConfig config = new UMShareConfig();
            // Asks the SDK to authorize again whenever user info is requested.
            config.isNeedAuthOnGetUserInfo(true);
            shareAPI.setShareConfig(config);
            app.refreshChannel();
            // The result arrives asynchronously at WeChatAuthListener, which receives this
            // activity.
            shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new WeChatAuthListener(this));
        }
    }

    public void submitLogin(Map<String, String> map) {
        // Shows the loading dialog before the request; nothing in this method hides it again.
        showLoadingDialog();
        ApiClient.getInstance(this).api.loginByMobile(ParamUtils.buildQueryString(map))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FormalLoginSubscriber(this));
    }

    /**
     * Unlike the other two requests, this one shows no loading dialog first.
     */
    public void submitWxInfo(WxEntity info) {
        Map<String, String> map = new HashMap<>();
        map.put("wxInfo", JsonUtil.toJson(info));
        ApiClient.getInstance(this).api.loginByWeixin(ParamUtils.buildQueryString(map))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TempLoginSubscriber(this));
    }

    /**
     * Sends the mobile number as given; the caller is responsible for any format check.
     */
    public void requestSmsCode(String mobile) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        ApiClient.getInstance(this).api.sendCaptcha(ParamUtils.buildQueryString(params))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoginCodeSubscriber(this));
    }

    /**
     * An inner, non-static class, so it updates the activity's views and reads voiceCodeMode
     * directly.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Re-enables both code buttons and restores the mode-specific label and the original text
         * color.
         */
        @Override
        public void onFinish() {
            btnGetCode.setEnabled(true);
            btnGetCode.setClickable(true);
            btnGetCodeBack.setEnabled(true);
            btnGetCode.setText(voiceCodeMode ? "获取语音验证码" : "获取验证码");
            btnGetCode.setTextColor(getResources().getColor(R.color.color_fb5e15));
            if (etUserPhone.getText().length() == 11) {
                btnGetCode.setEnabled(true);
                btnGetCode.setClickable(true);
                btnGetCodeBack.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetCode.setClickable(false);
            btnGetCode.setEnabled(false);
            btnGetCodeBack.setEnabled(false);
            String action = voiceCodeMode ? "呼叫中" : "倒计时";
            btnGetCode.setText(action + "(" + millisUntilFinished / 1000 + "s)");
            btnGetCode.setTextColor(getResources().getColor(R.color.color_949494));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareAPI.release();
        // Cancelling stops further ticks from touching views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Dismissing here keeps the dialog window from outliving the activity.
        if (warningDialog != null) {
            warningDialog.dismiss();
        }
    }
}
