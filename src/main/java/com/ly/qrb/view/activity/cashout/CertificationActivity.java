/*
 * Lets the user enter or correct an ID card number, prefilled from the IDCARD_KEY intent extra,
 * and sends it with the session token to the bind endpoint. The private submitIdCard is reached
 * through the static submitCertification. CertificationSubscriber receives the response along with
 * the number that was submitted.
 */
package com.ly.qrb.view.activity.cashout;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;

import app.network.ApiClient;
import app.util.ParamUtils;
import app.util.ToastUtils;
import app.cashout.callback.CertificationClickListener;
import app.cashout.callback.CertificationSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificationActivity extends BaseActivity {
    public static final int REQUEST_CODE = 200;
    public static final String ID_CARD_KEY = "IDCARD_KEY";
    @BindView(R.id.et_idcard)
    public EditText etIdCard;
    @BindView(R.id.btn_save)
    public Button btnSave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public String getTitleText() {
        return "实名认证";
    }

    @Override
    public void initView() {
        btnSave.setOnClickListener(new CertificationClickListener(this));
    }

    @Override
    public void initData() {
        // Shown unmasked, unlike the masked prefill in AlipayAccountActivity.
        String idCard = getIntent().getStringExtra(ID_CARD_KEY);
        if (!TextUtils.isEmpty(idCard)) {
            etIdCard.setText(idCard);
        }
    }

    private void submitIdCard() {
        String idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShortText(this, "请输入您的身份证号");
            return;
        }
        // Only lengths 15 and 18 pass; the characters are not checked.
        if (idCard.length() != 18 && idCard.length() != 15) {
            ToastUtils.showShortText(this, "您输入的身份证号格式不正确");
            return;
        }
        // The loading dialog appears only after validation passes, right before the request.
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("token", app.getToken());
        map.put("idCard", idCard);
        String queryString = ParamUtils.buildQueryString(map);
        ApiClient.getInstance(this).api
                .bindIdCard(queryString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CertificationSubscriber(this, idCard));
    }

    public static void submitCertification(CertificationActivity activity) {
        activity.submitIdCard();
    }
}
