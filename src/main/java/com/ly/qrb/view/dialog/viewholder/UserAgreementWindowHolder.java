/*
 * Fills the user-agreement popup. It renders two HTML string resources, swaps each link in the
 * agreement text for an in-app link span so taps stay in the popup's handling, and wires the
 * accept and reject buttons to their click handlers.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;

import app.ui.dialog.reward.BaseViewHolder;
import app.ui.dialog.reward.UserAgreementAcceptClick;
import app.ui.dialog.reward.UserAgreementRejectClick;
import app.ui.dialog.reward.UserAgreementWindowLinkSpan;

/**
 * 用户协议弹窗
 */
public class UserAgreementWindowHolder extends BaseViewHolder<Boolean> {
    @BindView(R.id.tv_5)
    public TextView tv5;

    @BindView(R.id.tv_window_agreement)
    public TextView tvWindowAgreement;

    @BindView(R.id.btn_wondow_agreement)
    public TextView btnWondowAgreement;

    @BindView(R.id.btn_wondow_disagree)
    public TextView btnWondowDisagree;

    public UserAgreementWindowHolder(Context context) {
        super(context);
    }

    /**
     * Replaces the URLSpan with a UserAgreementWindowLinkSpan on the same exact range with the same
     * flags, so only the in-app span covers the text.
     */
    private void applyLinkSpan(SpannableStringBuilder builder, URLSpan spans) {
        int start = builder.getSpanStart(spans);
        int end = builder.getSpanEnd(spans);
        int flags = builder.getSpanFlags(spans);
        builder.removeSpan(spans);

        builder.setSpan(new UserAgreementWindowLinkSpan(this, spans), start, end, flags);
    }

    @Override
    public void initViews() {
        // The fifth text line comes from an HTML string resource, so its markup is rendered.
        tv5.setText(Html.fromHtml(getContext().getString(R.string.window_agreement_tv5)));
        String agreementHtml = getContext().getResources().getString(R.string.login_user_agreement);
        tvWindowAgreement.setText(buildAgreementText(agreementHtml));
        // Without a LinkMovementMethod the TextView does not pass taps to the link spans.
        tvWindowAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        btnWondowAgreement.setOnClickListener(new UserAgreementAcceptClick(this));
        btnWondowDisagree.setOnClickListener(new UserAgreementRejectClick(this));
    }

    private CharSequence buildAgreementText(String s) {
        Spanned spanned = Html.fromHtml(s);
        // A SpannableStringBuilder copy is needed because spans are removed and added, and a plain
        // Spanned does not allow that.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spanned);

        // The URL spans are collected into an array first, so replacing them inside the loop does
        // not disturb the loop.
        URLSpan[] urlSpans = stringBuilder.getSpans(0, spanned.length(), URLSpan.class);

        for (URLSpan span : urlSpans) {
            applyLinkSpan(stringBuilder, span);
        }

        return stringBuilder;
    }

    @Override
    public int getLayoutId() {
        // The layout resource this holder supplies for the popup.
        return R.layout.popupwindow_useragreement;
    }
}
