/*
 * Asks for an invite code on a task screen and fills the field from the clipboard, without any
 * message, when the clipboard's first item matches inviteCodeRegex. Unlike InviteCodeActivity, no
 * hint changes while the clipboard is checked. A result text is hidden at start and shows only the
 * error after a failed submit. A valid code is sent with the session token through ApiClient, and
 * InviteCodeTaskSubscriber handles the reply on the main thread.
 */
package com.ly.qrb.view.activity.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.BaseActivity;

import app.network.ApiClient;
import app.util.ParamUtils;
import app.ui.login.InviteCodeTaskTextWatcher;
import app.ui.login.InviteCodeTaskSubscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 输入邀请码页面
 */
public class InviteCodeTaskActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_invite_code)
    public EditText etInviteCode;
    @BindView(R.id.tv_invite_result)
    public TextView tvInviteResult;
    @BindView(R.id.btn_login)
    public TextView btnLogin;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public final String inviteCodeRegex = "^[q|Q][r|R][b|B]\\d+$";

    @Override
    public void initData() {
        checkClipboard();
    }

    private void checkClipboard() {
        // Returns quietly if the clipboard has no clip, its first item has no text or the text is
        // not a code.
        ClipboardManager manager = (ClipboardManager) activity.getSystemService("clipboard");
        if (!manager.hasPrimaryClip()) {
            return;
        }
        ClipData clpData = manager.getPrimaryClip();
        if (clpData != null && clpData.getItemCount() > 0) {
            ClipData.Item item = clpData.getItemAt(0);
            CharSequence code = item.getText();
            if (TextUtils.isEmpty(code)) {
                return;
            }
            String tempCode = code.toString();
            boolean isCode = Pattern.matches(inviteCodeRegex, tempCode);
            if (!isCode) {
                return;
            }
            etInviteCode.setText(tempCode);
            if (!TextUtils.isEmpty(tempCode)) {
                etInviteCode.setSelection(tempCode.length());
            }
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("请输入邀请码");
        btnLogin.setOnClickListener(this);
        // INVISIBLE keeps the result line's space in the layout, so showing the error does not
        // shift the other views.
        tvInviteResult.setVisibility(View.INVISIBLE);
        etInviteCode.addTextChangedListener(new InviteCodeTaskTextWatcher(InviteCodeTaskActivity.this));
    }

    @Override
    public String getTitleText() {
        return "请输入邀请码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_people;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login) {
            submitInviteCode();
        }
    }

    private void submitInviteCode() {
        String tempCode = etInviteCode.getText().toString().trim();
        // An empty field closes the page without a request.
        if (TextUtils.isEmpty(tempCode)) {
            finish();
            return;
        }
        boolean isCode = Pattern.matches(inviteCodeRegex, tempCode);
        if (!isCode) {
            tvInviteResult.setVisibility(View.VISIBLE);
            tvInviteResult.setText(getString(R.string.invite_code_error_hint));
            return;
        }
        UserEntity userEntity = app.getCurrentUser();
        // Without a logged-in user or a token the submit does nothing: no dialog and no message.
        if (userEntity == null || userEntity.getToken() == null) {
            return;
        }
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        params.put("invite_code", tempCode);
        // Runs the call on an io thread and delivers its result on the main thread to the
        // subscriber.
        ApiClient.getInstance(this).api.getInviteCode(ParamUtils.buildQueryString(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new InviteCodeTaskSubscriber(this));
    }
}
