/*
 * Verifies the account by SMS code before cancelling it. The mobile field is filled from the
 * current user, and each text change re-checks both fields to enable or disable the continue
 * button. requestSmsCode sends the mobile to sendCaptcha. startCountdown runs a 60-second
 * countdown on the code button through CountdownHandler messages that carry this activity, and
 * onDestroy clears them. Confirming in a non-cancelable dialog sends logOff with type "1" and the
 * entered code, and a second dialog leads to logout and the login screen. Static invoke methods
 * give other classes access to the private countdown and dialog steps.
 */
package com.ly.qrb.view.activity.cancelAccount;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.dialog.viewholder.DefaultWindowHolder;

import app.callback.DebouncedClickListener;
import app.dialog.DialogQueue;
import app.network.ApiClient;
import app.util.ParamUtils;
import app.util.PrefsHelper;
import app.ui.cancelaccount.CancelAccountPhoneClickListener;
import app.ui.cancelaccount.CancelAccountPhoneCodeSubscriber;
import app.ui.cancelaccount.CancelAccountPhoneVerifySubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelAccountPhoneNumVerifyActivity extends BaseActivity implements TextWatcher {

    public static final String TAG = "CancelAccountPhoneNumVerifyActivity";
    /**
     * Preference key under which startCountdown stores the send time in milliseconds.
     */
    public static final String SMS_TIME_KEY = "SMS_TIME";
    /**
     * what-code of each one-second tick; the handler ignores messages with any other code.
     */
    public static final int MSG_COUNTDOWN = 1001;
    /**
     * A single listener instance that initView sets on both the continue button and the get-code
     * button.
     */
    public final DebouncedClickListener clickListener = new CancelAccountPhoneClickListener(this);
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so ticks run where the views can be touched.
     */
    public CountdownHandler countdownHandler = new CountdownHandler();
    /**
     * Seconds left on the code button: startCountdown sets it to 60 and each tick lowers it by one
     * until it reaches 1.
     */
    public int countdownSeconds;
    /**
     * Set in initData; null when there is no current user, and then the mobile field is not
     * filled.
     */
    public UserEntity userEntity;

    @BindView(R.id.et_mobile_login_mobile)
    public TextView etMobileLoginMobile;
    @BindView(R.id.et_mobile_login_authcode)
    public EditText etMobileLoginAuthcode;
    @BindView(R.id.btn_continue_cancel)
    public FrameLayout btnLoginMobile;
    @BindView(R.id.tv_continue_cancel)
    public TextView tvContinueCancel;
    @BindView(R.id.btn_mobile_login_get_authcode)
    public TextView btnMobileLoginGetAuthcode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account_phone_num_verify;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.cancel_account);
    }

    @Override
    public void initView() {

        btnLoginMobile.setOnClickListener(clickListener);
        btnMobileLoginGetAuthcode.setOnClickListener(clickListener);

        // Both fields share this watcher, so editing either one re-runs the check in
        // afterTextChanged.
        etMobileLoginAuthcode.addTextChangedListener(this);
        etMobileLoginMobile.addTextChangedListener(this);

    }

    @Override
    public void initData() {
        userEntity = TaoApplication.getInstance().getCurrentUser();
        if (userEntity != null) {
            // With no current user the field stays empty, and the 11-character rule then keeps the
            // continue button disabled on every code edit.
            etMobileLoginMobile.setText(userEntity.getMobile());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled only when the mobile is exactly 11 characters and the code is at
        // least 4. For example, an 11-character mobile with a 3-character code stays disabled, and
        // typing a fourth code character enables it; a 10-character mobile fails whatever the
        // code.
        String phoneNum = etMobileLoginMobile.getText().toString();
        String authCode = etMobileLoginAuthcode.getText().toString();
        boolean enable = !TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11 &&
                !TextUtils.isEmpty(authCode) && authCode.length() >= 4;
        if (enable) {
            btnLoginMobile.setBackground(getResources().getDrawable(R.drawable.bg_btn_login_mobile_enable));
            btnLoginMobile.setClickable(true);
            tvContinueCancel.setTextColor(Color.WHITE);
        } else {
            btnLoginMobile.setBackground(getResources().getDrawable(R.drawable.bg_btn_login_mobile));
            btnLoginMobile.setClickable(false);
            tvContinueCancel.setTextColor(getResources().getColor(R.color.FF929292));
        }
    }

    /**
     * Shows the loading dialog, then sends the mobile as a query string. The request runs on an io
     * thread and its result is handled on the main thread by CancelAccountPhoneVerifySubscriber.
     */
    public void requestSmsCode(String mobile) {
        showLoadingDialog();

        Map<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        ApiClient.getInstance(this).api.sendCaptcha(ParamUtils.buildQueryString(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelAccountPhoneVerifySubscriber(this));
    }

    /**
     * Static entry to the private startCountdown for code outside this class.
     */
    public static void invokeStartCountdown(CancelAccountPhoneNumVerifyActivity context) {
        context.startCountdown();
    }

    public static void invokeConfirmCancelWindow(CancelAccountPhoneNumVerifyActivity context) {
        context.confirmCancelWindow();
    }

    /**
     * Each tick lowers countdownSeconds and reschedules itself 1000 ms later while the count is
     * above 1. Starting from 60, 59 ticks show 59 down to 1, and the 60th tick, about 60 s after
     * the start, restores the enabled button and its default text. The activity is read from
     * msg.obj, so each MSG_COUNTDOWN message must carry it.
     */
    static class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNTDOWN) {
                CancelAccountPhoneNumVerifyActivity context =
                        (CancelAccountPhoneNumVerifyActivity) msg.obj;
                if (context.countdownSeconds > 1){
                    context.countdownSeconds--;
                    context.btnMobileLoginGetAuthcode.setText(String.valueOf(context.countdownSeconds));
                    // A fresh Message is built because the looper recycles msg after handleMessage
                    // returns, so it cannot be sent again.
                    Message newMsg = new Message();
                    newMsg.what = MSG_COUNTDOWN;
                    newMsg.obj = context;
                    sendMessageDelayed(newMsg, 1000);
                }else {
                    //恢复默认--可以重新发送
                    context.btnMobileLoginGetAuthcode.setEnabled(true);
                    context.btnMobileLoginGetAuthcode.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_login_mobile_get_authcode));
                    context.btnMobileLoginGetAuthcode.setTextColor(context.getResources().getColor(R.color.color_white));
                    context.btnMobileLoginGetAuthcode.setText(context.getResources().getString(R.string.login_mobile_get_authcode));
                }
            }
        }
    }

    /**
     * Does nothing while the activity is finishing. Back and outside taps cannot close the dialog;
     * only the confirm choice calls cancelAccount, and the callback returns true for either
     * choice.
     */
    private void confirmCancelWindow() {
        if (!isFinishing()) {
            DialogQueue.DialogBuilder dialogBuilder = new DialogQueue.DialogBuilder(this);

            Map<String, Object> dialogParams = new HashMap<>();
            dialogParams.put("content", "是否注销");
            dialogParams.put("cancel_text", "否");
            dialogParams.put("confirm_text", "是");
            dialogParams.put("confirm_text_color", R.color.FF2D2C2C);

            DialogQueue.DialogTask dialogTask = dialogBuilder.setCancelable(false).setTouchOutsideCancelable(false)
                    .show(new DefaultWindowHolder(this, dialogParams, R.layout.popupwindow_default_icon),
                            isConfirm -> {
                                if (isConfirm) {
                                    cancelAccount();
                                }
                                return true;
                            });
            DialogQueue.getOrCreateInstance().showOrQueue(dialogTask, false);
        }
    }

    /**
     * Type "1" request carrying the session token and the code currently in the field;
     * CancelAccountPhoneCodeSubscriber handles the result on the main thread.
     */
    private void cancelAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("type", "1");
        params.put("checkCode", etMobileLoginAuthcode.getText().toString());
        ApiClient.getInstance(activity).api.logOff(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelAccountPhoneCodeSubscriber(this));
    }

    /**
     * Static entry to the private success dialog for code outside this class.
     */
    public static void invokeShowSuccessDialog(CancelAccountPhoneNumVerifyActivity context) {
        context.showSuccessDialog();
    }

    /**
     * Same non-cancelable dialog pattern with a single confirm button; confirming leads to
     * navigateToLogin.
     */
    private void showSuccessDialog() {
        if (!isFinishing()) {
            DialogQueue.DialogBuilder dialogBuilder = new DialogQueue.DialogBuilder(this);

            Map<String, Object> dialogParams = new HashMap<>();
            dialogParams.put("content", "注销完成 即将跳转到登陆页");
            dialogParams.put("confirm_text", "确定");
            dialogParams.put("confirm_text_color", R.color.FF2D2C2C);

            DialogQueue.DialogTask dialogTask = dialogBuilder.setCancelable(false).setTouchOutsideCancelable(false)
                    .show(new DefaultWindowHolder(this, dialogParams, R.layout.popupwindow_default),
                            isConfirm -> {
                                if (isConfirm) {
                                    navigateToLogin();
                                }
                                return true;
                            });
            DialogQueue.getOrCreateInstance().showOrQueue(dialogTask, false);
        }
    }

    /**
     * Clears login state and opens the login screen, then finishes this one 500 ms later through a
     * runnable posted on the continue button.
     */
    private void navigateToLogin() {
        app.logoutAll();
        openActivity(WChatLoginActivity.class);
        btnLoginMobile.postDelayed(() -> {
            finish();
        }, 500L);
    }

    private void startCountdown() {
        long currentTime = System.currentTimeMillis();
        // The send time is stored before the count starts, under SMS_TIME_KEY in the application
        // preferences.
        PrefsHelper.putValue(getApplicationContext(), SMS_TIME_KEY, currentTime);
        countdownSeconds = 60;
        // The button is disabled and greyed while counting and shows 60 at once; the first tick
        // comes 1000 ms later.
        btnMobileLoginGetAuthcode.setEnabled(false);
        btnMobileLoginGetAuthcode.setBackground(getResources().getDrawable(R.drawable.login_mobile_get_authcode_disable));
        btnMobileLoginGetAuthcode.setTextColor(getResources().getColor(R.color.FF929292));
        btnMobileLoginGetAuthcode.setText(String.valueOf(countdownSeconds));
        Message countdown = new Message();
        countdown.what = MSG_COUNTDOWN;
        countdown.obj = this;
        countdownHandler.sendMessageDelayed(countdown, 1000);
    }

    @Override
    public void onDestroy() {
        // Pending ticks are dropped before destruction so the handler stops touching this
        // activity's views. This also releases the activity references held in their obj fields.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
