/*
 * Collects a real name, ID card number and Alipay account, validates them locally and submits them
 * with the session token to the bind endpoint. initData masks an ID number passed in the intent
 * and requests the saved account info through AlipayInfoSubscriber. The unmasked ID lives in
 * fullIdCard, and submitAccount substitutes it whenever the field still shows the masked form. On
 * a first visit a non-cancelable agreement dialog is queued, and declining it closes the screen.
 * When the screen is opened with source 1, leaving by back reports RESULT_CODE to the caller.
 */
package com.ly.qrb.view.activity.cashout;

import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.dialog.CommonDialog;
import com.ly.qrb.view.dialog.viewholder.RealnameAgreementWindowHolder;

import app.network.ApiClient;
import app.callback.ThrottledClickListener;
import com.blankj.utilcode.util.RegexUtils;
import app.util.PrefsHelper;
import app.util.ParamUtils;
import app.util.ToastUtils;
import app.cashout.callback.AlipaySaveButtonListener;
import app.cashout.callback.AlipayDialogDismissListener;
import app.cashout.callback.AlipayVerifyClickListener;
import app.cashout.callback.AlipayUpdateSubscriber;
import app.cashout.callback.AlipayInfoSubscriber;
import app.dialog.DialogQueue;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlipayAccountActivity extends BaseActivity {
    /**
     * Unmasked ID number, set through setFullIdCard; submitAccount sends it in place of a field
     * value that ends in "****".
     */
    public String fullIdCard;//完整身份证号
    public static final String ACCOUNT_KEY = "account";
    public static final String REAL_NAME_KEY = "realName";
    public static final String ID_CARD_KEY = "idCard";
    public static final int REQUEST_CODE = 101;
    /**
     * Result that onBackPressed returns to the caller when source is 1.
     */
    public static final int RESULT_CODE = 20;
    @BindView(R.id.ed_account)
    public EditText edAccount;//支付宝账号

    @BindView(R.id.ed_real_name)
    public EditText edRealName;//真是姓名

    @BindView(R.id.ed_real_idcard)
    public EditText edIdcard;//真实身份证号

    @BindView(R.id.btn_alipay_save)
    public Button btnAlipaySave;

    @BindView(R.id.tv_tips)
    public TextView tvTips;
    /**
     * One shared instance, attached to the save button in initView.
     */
    public ThrottledClickListener listener = new AlipaySaveButtonListener(this);
    /**
     * Caller-supplied mode, set through setSource; only the value 1 changes behavior, in
     * onBackPressed.
     */
    public int source;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alipay_acount;
    }

    @Override
    public String getTitleText() {
        return "实名认证";
    }

    @Override
    public void initView() {
        btnAlipaySave.setOnClickListener(listener);

    }

    @Override
    public void initData() {
        // Reads the same extra key that CertificationActivity publishes as ID_CARD_KEY.
        String idCard = getIntent().getStringExtra("IDCARD_KEY");
        if (!TextUtils.isEmpty(idCard)) {
            // Masks the number by dropping its last four characters and appending "****":
            // "123456789012345678" is shown as "12345678901234****".
            idCard = idCard.substring(0, idCard.length() - 4);
            edIdcard.setText(String.format(Locale.US, "%s****", idCard));
        }
        // Loaded asynchronously; AlipayInfoSubscriber receives the result on the main thread.
        fetchUserInfo();
        tvTips.setText(Html.fromHtml(getResources().getString(R.string.tx_alipay_account_tips)));
        // Runs after the form is filled in; if the user declines the agreement, the activity
        // finishes.
        showRealnameAgreement();
    }


    /**
     * Checks run in the order name, ID, account, and stop at the first failure with a toast;
     * nothing is sent unless all of them pass.
     */
    public void submitAccount() {
        String realName = edRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showShortText(this, "请输入真实姓名");
            return;
        }

        String idCard = edIdcard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShortText(this, "请输入您的身份证号");
            return;
        }
        // A masked value cannot be sent, so the stored full ID replaces it; if fullIdCard was
        // never set, the null reaches the check below and is rejected.
        if (idCard.endsWith("****")) {
            idCard = fullIdCard;
        }
        // Accepts only lengths 15 and 18; the characters themselves are not checked.
        if (TextUtils.isEmpty(idCard) || (idCard.length() != 18 && idCard.length() != 15)) {
            ToastUtils.showShortText(this, "您输入的身份证号格式不正确");
            return;
        }

        String account = edAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShortText(this, "请输入支付宝账号");
            return;
        }
        // The account must exactly match either a mobile number or an email address.
        if (!(RegexUtils.isMobileExact(account) || RegexUtils.isEmail(account))) {
            ToastUtils.showShortText(this, "您输入的支付宝账号格式有误");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", app.getToken());
        map.put("account", account);
        map.put("realName", realName);
        map.put("idCard", idCard);
        // The request runs on the IO scheduler and its result comes back on the main thread, so
        // AlipayUpdateSubscriber can touch views; it also gets the account and name that were
        // sent.
        ApiClient.getInstance(this).api
                .bindAlipay(ParamUtils.buildQueryString(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlipayUpdateSubscriber(this,account,realName));
    }



    /**
     * Sends only the token, as the query string "token=<token>".
     */
    private void fetchUserInfo() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("token=").append(app.getToken());
        ApiClient.getInstance(this).api
                .getAlipayInfo(buffer.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlipayInfoSubscriber(this));
    }

    private void showCancelDialog() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setSureButton("确定取消", new AlipayVerifyClickListener(this, commonDialog))
                .setCancelButton("继续保留", new AlipayDialogDismissListener(this, commonDialog))
                .setMessage("取消认证后，您的个人信息会从系统中清除，且不能继续使用提现功能，请确认操作~");
        commonDialog.show();
    }

    private void showRealnameAgreement() {
        // The stored flag defaults to 0, so the dialog keeps appearing until the user confirms
        // once.
        Integer isAgreeRealname = (Integer) PrefsHelper.getValue(getApplicationContext(), "IS_AGREE_REALNAME", 0);
        if (isAgreeRealname == 0) {
            // Not cancelable, so the user has to press one of the two buttons.
            DialogQueue.DialogTask dialogTask = new DialogQueue.DialogBuilder(this)
                    .setCancelable(false)
                    .show(new RealnameAgreementWindowHolder(getApplicationContext()),
                            resId -> {
                                // A null id means no button was reported; any other id is ignored.
                                if (resId != null) {
                                    switch (resId) {
                                        case R.id.btn_wondow_realname_agreement_cancel:
                                            finish();
                                            break;
                                        case R.id.btn_wondow_realname_agreement_confirm:
                                            // Storing 1 stops the dialog from showing on later
                                            // visits.
                                            PrefsHelper.putValue(getApplicationContext(), "IS_AGREE_REALNAME", 1);
                                            break;
                                    }
                                }
                                return true;
                            });

            // Handed to the shared DialogQueue instead of being shown directly.
            DialogQueue.getOrCreateInstance().showOrQueue(dialogTask, false);

        }
    }

    @Override
    public void onBackPressed() {
        if (source == 1){
            // Set before super.onBackPressed finishes the activity, so the caller receives it.
            setResult(RESULT_CODE);
        }
        super.onBackPressed();
    }

    /**
     * These static setters also return the value they stored.
     */
    public static int setSource(AlipayAccountActivity activity, int source) {
        activity.source = source;
        return source;
    }

    public static String getFullIdCard(AlipayAccountActivity activity) {
        return activity.fullIdCard;
    }

    public static String setFullIdCard(AlipayAccountActivity activity, String fullIdCard) {
        activity.fullIdCard = fullIdCard;
        return fullIdCard;
    }
}
