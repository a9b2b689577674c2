/*
 * Binds or changes the user's phone number with an SMS code. The code button checks the number and
 * calls sendCaptcha, and the bind button checks the number and code and calls bindMobile with the
 * token. Both clicks store the entered number in mobile, which code outside the class reads
 * through getMobile. A 60-second CodeCountDownTimer locks the code buttons while it runs, and the
 * static wrappers let the reply subscribers start loginByMobile or show the warning dialog.
 * initData must run before onDestroy, which cancels the timer.
 */
package com.ly.qrb.view.activity.wallet;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.qrb.R;
import app.network.ApiClient;
import app.util.ParamUtils;
import app.util.ToastUtils;
import com.ly.qrb.view.activity.BaseActivity;
import app.dialog.CenteredDialog;
import app.dialog.DialogQueue;
import com.ly.qrb.view.dialog.viewholder.DefaultWindowHolder;
import com.ly.qrb.view.dialog.viewholder.WarningViewHolder;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import wallet.listeners.*;

public class BindMobileActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    public EditText etMobile;
    @BindView(R.id.et_checkcode)
    public EditText etCheckCode;
    @BindView(R.id.btn_get_code)
    public TextView btnGetCode;
    @BindView(R.id.btn_get_code_back)
    public TextView btnGetCodeBack;
    @BindView(R.id.btn_bind_mobile)
    public Button btnBindMobile;
    /**
     * Created in initData and cancelled in onDestroy. getTimer gives code outside the class access
     * to it.
     */
    public CodeCountDownTimer countDownTimer;

    /**
     * Holds the last number entered on either button, even when the check rejected it.
     */
    public String mobile;
    public static final int REQUEST_CODE = 100;
    public View warningView;
    public WarningViewHolder warningViewHolder;
    /**
     * Created on the first showWarningDialog call and reused after that.
     */
    public CenteredDialog warningDialog;


    // 获取验证码
    @OnClick(R.id.btn_get_code)
    public void getPhoneCheckCode() {

        // The value is stored before it is checked, so getMobile can return a number that was just
        // rejected.
        mobile = etMobile.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortText(BindMobileActivity.this, "请输入手机号");
            return;
        }

        // Only a minimum length is checked. A 10-character entry is rejected, while a 12-character
        // one or one containing non-digits is passed on.
        if (mobile.length() < 11) {
            ToastUtils.showLongText(BindMobileActivity.this, "您输入的手机号格式不正确");
            return;
        }
        sendCheckCode(mobile);
    }

    //绑定手机号
    @OnClick(R.id.btn_bind_mobile)
    public void bindMobile() {
        mobile = etMobile.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showLongText(BindMobileActivity.this, "请输入手机号");
            return;
        }

        if (mobile.length() < 11) {
            ToastUtils.showLongText(BindMobileActivity.this, "您输入的手机号格式不正确");
            return;
        }

        // The code is only checked for being non-empty. Its format is left to the server.
        String checkCode = etCheckCode.getText().toString().trim();

        if (TextUtils.isEmpty(checkCode)) {
            ToastUtils.showLongText(BindMobileActivity.this, "请输入验证码");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", app.getToken());
        map.put("mobile", mobile);
        map.put("checkCode", checkCode);
        // The subscriber is given checkCode along with the activity, so the reply handling can use
        // the code that was sent.
        ApiClient.getInstance(this).api.bindMobile(ParamUtils.buildQueryString(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindMobileCodeSubscriber(this, checkCode));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtils.cancel();
        // This assumes initData has created the timer. Otherwise countDownTimer is null here.
        countDownTimer.cancel();
    }


    @Override
    public void initData() {
        // 60 000 ms in steps of 1 000 ms, which gives a countdown from about 60 s down to 0.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void initView() {
    }

    @Override
    public String getTitleText() {
        // The extra defaults to false. Only a true value switches the title to 更换手机号.
        if (!getIntent().getBooleanExtra("isBindMobile", false)) {
            return "绑定手机号";
        } else {
            return "更换手机号";
        }
    }

    /**
     * An inner class, so that the timer's callbacks can change the activity's code buttons
     * directly.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetCode.setEnabled(true);
            btnGetCode.setClickable(true);
            btnGetCodeBack.setEnabled(true);
            btnGetCode.setText("获取验证码");
            btnGetCode.setTextColor(getResources().getColor(R.color.color_fb5e15));
            if (etMobile.getText().length() == 11) {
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
            btnGetCode.setText("倒计时(" + millisUntilFinished / 1000 + "s)");
            btnGetCode.setTextColor(getResources().getColor(R.color.color_949494));
        }
    }


    public void showCancelledDialog() {
        // Does nothing once the activity is finishing.
        if (!isFinishing()) {
            DialogQueue.DialogBuilder builder = new DialogQueue.DialogBuilder(this);
            Map<String, Object> extras = new HashMap<>();
            extras.put("content", "该账号已被永久注销");
            extras.put("confirm_text", "确定");
            extras.put("confirm_text_color", R.color.FF2D2C2C);
            //弹出注销提示框
            DialogQueue.DialogTask task = builder.setCancelable(false).setDimBackground(false)
                    .show(new DefaultWindowHolder(this, extras, R.layout.popupwindow_default), builder1 -> {
                        return true;
                    });
            DialogQueue.getOrCreateInstance().showOrQueue(task, false);
        }
    }


    /**
     * Uses the same lazily built, reused dialog as the account page, but its confirm button goes
     * to ShareBalanceDismissListener.
     */
    private void showWarningDialog(String message) {
        if (warningDialog == null) {
            warningView = View.inflate(this, R.layout.dialog_login_warning, null);
            warningViewHolder = new WarningViewHolder(warningView);
            warningDialog = new CenteredDialog(this, warningView, R.style.custom_dialog, (float) 0.8);
        }
        warningViewHolder.setTitle("账户异常通知").
                setMessage(message).
                setConfirmButton("知道了", new ShareBalanceDismissListener(this));
        warningDialog.show();
    }


    /**
     * Shows the loading dialog and sends only the mobile, without a token. GetCodeSubscriber
     * handles the reply on the main thread.
     */
    public void sendCheckCode(String mobile) {
        showLoadingDialog();

        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);

        ApiClient.getInstance(this).api.sendCaptcha(ParamUtils.buildQueryString(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetCodeSubscriber(this));
    }



    /**
     * Calls loginByMobile with the number and code but no token. Only the static usePhone calls
     * it.
     */
    private void verifyCheckCode(String mobile, String checkCode) {
        showLoadingDialog();

        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("checkCode", checkCode);
        ApiClient.getInstance(this).api.loginByMobile(ParamUtils.buildQueryString(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindMobileLoginSubscriber(this));
    }


    // Context accessors that the reply subscribers pass to PrefsHelper.
    public static android.content.Context getHasDeviceContext(BindMobileActivity activity) {
        return activity;
    }

    public static android.content.Context getIsUpdateContext(BindMobileActivity activity) {
        return activity;
    }

    public static android.content.Context getLoginSuccessContext(BindMobileActivity activity) {
        return activity;
    }

    public static android.content.Context getLoginTimeContext(BindMobileActivity activity) {
        return activity;
    }

    public static android.content.Context getRewardCashContext(BindMobileActivity activity) {
        return activity;
    }

    public static android.content.Context getSearchRewardFlagContext(BindMobileActivity activity) {
        return activity;
    }

    public static android.content.Context getShareDescribeContext(BindMobileActivity activity) {
        return activity;
    }

    public static android.content.Context getShareTitleContext(BindMobileActivity activity) {
        return activity;
    }

    public static android.content.Context getUpdateTaskCenterContext(BindMobileActivity activity) {
        return activity;
    }

    /**
     * Returns the number from the last click, whether it passed the checks or not.
     */
    public static String getMobile(BindMobileActivity activity) {
        return activity.mobile;
    }

    /**
     * May return null if initData has not run yet.
     */
    public static CountDownTimer getTimer(BindMobileActivity activity) {
        return activity.countDownTimer;
    }

    public static void usePhone(BindMobileActivity activity, String mobile, String checkCode) {
        activity.verifyCheckCode(mobile, checkCode);
    }

    public static void showErrorDialog(BindMobileActivity activity, String message) {
        activity.showWarningDialog(message);
    }

    /**
     * A public entry point so that code outside the class can show the account-cancelled notice.
     */
    public void handleAccountConflict() {
        showCancelledDialog();
    }
}
