/*
 * Collects an Alipay account and a real name, rejects the form if either is blank after trimming,
 * and posts both with the token to bindAlipay. The page closes only when the server replies with
 * code 0. Otherwise it stays open and shows the server's message or a retry hint.
 */
package com.ly.qrb.view.activity.wallet;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.qrb.R;
import app.network.ApiClient;
import app.util.ParamUtils;
import app.util.ToastUtils;
import com.ly.qrb.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindAliPayActivity extends BaseActivity {
    @BindView(R.id.et_ali_account)
    public EditText etAliAccount;
    @BindView(R.id.et_realname)
    public EditText etRealName;
    @BindView(R.id.btn_save)
    public Button btnSave;


    @OnClick(R.id.btn_save)
    public void saveAliAccount() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String aliAccount = etAliAccount.getText().toString().trim();
        String realName = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(aliAccount)) {
            ToastUtils.showLongText(this, "请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showLongText(this, "请输入真实姓名");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", app.getToken());
        map.put("account", aliAccount);
        map.put("realName", realName);
        // Saved as the Alipay account page saves it; on success the page tells the user and closes.
        ApiClient.getInstance(this).api
                .bindAlipay(ParamUtils.buildQueryString(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // For example, code 0 shows 支付宝绑定成功 and finishes the page, while any other
                    // code shows entity.message and leaves the form open for another try.
                    ToastUtils.showLongText(this, entity.code == 0 ? "支付宝绑定成功" : entity.message);
                    if (entity.code == 0) {
                        finish();
                    }
                }, throwable -> {
                    // A transport or parsing failure shows a fixed retry toast and keeps the page
                    // open.
                    throwable.printStackTrace();
                    ToastUtils.showLongText(this, "支付宝绑定失败，请稍后重试");
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_aliaccount;
    }

    @Override
    public String getTitleText() {
        return "支付宝提现账户";
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
    }

}
