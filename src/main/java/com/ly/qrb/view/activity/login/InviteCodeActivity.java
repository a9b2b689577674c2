/*
 * Lets a user enter an invite code after logging in, prefilled from the clipboard when it holds a
 * valid code. A code is valid when it matches inviteCodeRegex; checkClipboard and submitInviteCode
 * both test it and set the hint text to match. Submitting a valid code sends it with the session
 * token through ApiClient, and InviteCodeSubscriber handles the reply on the main thread. Leaving
 * by back, by the back icon or by an empty submit always opens MainActivity and closes this page.
 */
package com.ly.qrb.view.activity.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.activity.MainActivity;

import app.network.ApiClient;
import app.util.ParamUtils;
import app.ui.login.InviteCodeTextWatcher;
import app.ui.login.InviteCodeSubscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 输入邀请码页面
 */
public class InviteCodeActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_IS_REGIST = "IS_REGIST";
    @BindView(R.id.im_item_back)
    public ImageView imItemBack;
    @BindView(R.id.et_invite_code)
    public EditText etInviteCode;
    @BindView(R.id.btn_clear)
    public ImageView btnClear;
    @BindView(R.id.tv_invite_hint)
    public TextView tvInviteHint;
    @BindView(R.id.btn_login)
    public TextView btnLogin;

    /**
     * Matches the whole text: q, r and b in either case followed by at least one digit, so QRB2
     * and qrb12 pass while qrb and qrb1x fail.
     */
    public final String inviteCodeRegex = "^[qQ][rR][bB]\\d+$";

    @Override
    public void initData() {
        checkClipboard();
    }

    private void checkClipboard() {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        ClipboardManager manager = (ClipboardManager) activity.getSystemService("clipboard");
        if (!manager.hasPrimaryClip()) {
            tvInviteHint.setText(getString(R.string.invite_code_no_hint));
            return;
        }
        ClipData clpData = manager.getPrimaryClip();
        // A clip that is null or has no items leaves the hint text unchanged.
        if (clpData != null && clpData.getItemCount() > 0) {
            ClipData.Item item = clpData.getItemAt(0);
            CharSequence code = item.getText();
            // Only the first item's text is checked; a non-text clip yields null here and gets the
            // no-hint text.
            if (TextUtils.isEmpty(code)) {
                tvInviteHint.setText(getString(R.string.invite_code_no_hint));
                return;
            }
            String tempCode = code.toString();
            boolean isCode = Pattern.matches(inviteCodeRegex, tempCode);
            if (!isCode) {
                tvInviteHint.setText(getString(R.string.invite_code_no_hint));
                return;
            }
            tvInviteHint.setText(getString(R.string.invite_code_hint));
            etInviteCode.setText(tempCode);
            // Puts the cursor at the end of the pasted code.
            if (!TextUtils.isEmpty(tempCode)) {
                etInviteCode.setSelection(tempCode.length());
            }
        }
    }

    @Override
    public void initView() {
        imItemBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        etInviteCode.addTextChangedListener(new InviteCodeTextWatcher(InviteCodeActivity.this));
    }

    @Override
    public String getTitleText() {
        return "登录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_clear) {
            etInviteCode.setText("");
        } else if (id == R.id.btn_login) {
            submitInviteCode();
        } else if (id == R.id.im_item_back) {
            onBackPressed();
        }
    }

    private void submitInviteCode() {
        // Surrounding spaces are trimmed before both the empty check and the pattern test.
        String regitCode = etInviteCode.getText().toString().trim();
        if (TextUtils.isEmpty(regitCode)) {
            // An empty field counts as skipping the code, and the page leaves as it does on the
            // back key.
            onBackPressed();
            return;
        }
        boolean isCode = Pattern.matches(inviteCodeRegex, regitCode);
        if (!isCode) {
            tvInviteHint.setText(getString(R.string.invite_code_error_hint));
            return;
        }
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("invite_code", regitCode);
        // The request runs on an io thread and its result is delivered on the main thread, where
        // the subscriber can update views.
        ApiClient.getInstance(this).api.getInviteCode(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InviteCodeSubscriber(this));
    }

    @Override
    public void onBackPressed() {
        jumpToMain();
        finish();
    }

    /**
     * 跳到首页
     */
    private void jumpToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("JUMP_TYPE", "任务");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
