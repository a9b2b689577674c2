/*
 * Shows the cancel-account agreement screen. The check box label comes from a formatted HTML
 * resource, and each of its links is swapped for a CancelAccountLinkSpan. The confirm button stays
 * grey and unclickable until the box is checked. Confirming picks the next verification screen
 * from the current user's mobile, opens it and finishes this screen. The static openUrlPage lets
 * code outside the class reach the private launcher, which passes a URL to WebViewActivity under
 * the "URL" key.
 */
package com.ly.qrb.view.activity.cancelAccount;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.qrb.R;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.activity.WebViewActivity;

import app.ui.cancelaccount.CancelAccountLinkSpan;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class CancelAccountActivity extends BaseActivity {

    @BindView(R.id.cb_agreement)
    public CheckBox cbAgreement;
    @BindView(R.id.btn_confirm_cancel_account)
    public FrameLayout btnConfirmCancelAccount;
    @BindView(R.id.tv_confirm_cancel_account)
    public TextView tvConfirmCancelAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.cancel_account);
    }

    @Override
    public void initView() {
        // The agreement resource is a format string: the page address is put into it before the
        // HTML is parsed, so the link in the text points at that page.
        String agree = String.format(getResources().getString(R.string.cancel_account_agreement),
                "http://oss.app-service.example/privacy-policy/off.html");
        cbAgreement.setText(buildClickableText(agree));
        // Without LinkMovementMethod, taps on the spans inside the check box text would not reach
        // them.
        cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Starts disabled to match the unchecked box; the listener below then follows each change
        // of checked state.
        updateConfirmButton(false);

        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateConfirmButton(isChecked));

    }

    @Override
    public void initData() {

    }

    /**
     * Parses the HTML and copies the result into a mutable builder so its URLSpans can be swapped,
     * while the text and other styling stay as parsed. With no links in the text, the array is
     * empty and the parsed text comes back unchanged.
     */
    private CharSequence buildClickableText(String sourceText) {
        Spanned spanned = Html.fromHtml(sourceText);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        URLSpan[] spans = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan span : spans) {
            replaceUrlSpan(builder, span);
        }
        return builder;
    }

    /**
     * Start, end and flags are read before removeSpan because the builder stops reporting them
     * once the span is gone. The new span covers the same range, keeps the same flags and wraps
     * the old span.
     */
    private void replaceUrlSpan(SpannableStringBuilder builder, URLSpan span) {
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        int flags = builder.getSpanFlags(span);
        builder.removeSpan(span);
        builder.setSpan(new CancelAccountLinkSpan(this, span), start, end, flags);
    }

    private void launchWebViewActivity(String url) {
        Bundle arg = new Bundle();
        arg.putString("URL", url);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtras(arg);
        startActivity(intent);
    }

    /**
     * Static entry that lets code outside this class start the private web view launch on the
     * given activity.
     */
    public static void openUrlPage(CancelAccountActivity context, String url) {
        context.launchWebViewActivity(url);
    }

    @OnClick(R.id.btn_confirm_cancel_account)
    public void confirmCancelAccount() {
        // With no current user nothing opens and this screen stays up. Only the ToastUtils.showLong call runs.
        UserEntity userEntity = TaoApplication.getInstance().getCurrentUser();
        if (userEntity != null) {
            String mobile = userEntity.getMobile();
            //按手机号选择验证方式
            if (StringUtils.isEmpty((CharSequence) mobile)) {
                // When the mobile is empty (StringUtils.isEmpty), CancelAccountWxVerifyActivity opens.
                // Otherwise the phone-code screen opens.
                openActivity(CancelAccountWxVerifyActivity.class);
            } else {
                openActivity(CancelAccountPhoneNumVerifyActivity.class);
            }
            finish();
        } else {
            ToastUtils.showLong("userEntity is null");
        }

    }

    /**
     * Switches look and clickability together. true gives the enabled background and a white
     * label; false gives the plain background and a grey label, and the frame ignores clicks.
     */
    private void updateConfirmButton(boolean enable) {
        if (enable) {
            btnConfirmCancelAccount.setBackground(getResources().getDrawable(R.drawable.bg_btn_login_mobile_enable));
            btnConfirmCancelAccount.setClickable(true);
            tvConfirmCancelAccount.setTextColor(Color.WHITE);
        } else {
            btnConfirmCancelAccount.setBackground(getResources().getDrawable(R.drawable.bg_btn_login_mobile));
            btnConfirmCancelAccount.setClickable(false);
            tvConfirmCancelAccount.setTextColor(getResources().getColor(R.color.FF929292));
        }
    }
}
