/*
 * Shows the terms prompt. The constructor binds the message and two buttons, then setupMessage
 * writes a fixed notice and marks two character ranges in it as orange clickable links, one for
 * the user agreement and one for the privacy policy. The owner supplies handlers for the sure and
 * cancel buttons. The link spans are built with this holder, and they can reach its context
 * through contextOf.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ly.qrb.R;

import app.ui.dialog.reward.PrivacyPolicyLinkSpan;
import app.ui.dialog.reward.UserAgreementLinkSpan;

public class RuleViewHolder {

    @BindView(R.id.tv_message) public TextView tvMessage;
    @BindView(R.id.btn_cancel) public TextView btnCancel;
    @BindView(R.id.btn_sure) public TextView btnSure;

    public Context context;

    public RuleViewHolder(Context context, View view) {
        ButterKnife.bind(this, view);
        this.context = context;
        // setupMessage writes into tvMessage, so it must run after binding.
        setupMessage();
    }

    public static Context contextOf(RuleViewHolder holder) {
        return holder.context;
    }

    public void setSureClickListener(View.OnClickListener clickListener) {
        btnSure.setOnClickListener(clickListener);
    }

    // 0x50-0x59 为《用户协议》，0x5a-0x60 为《隐私政策》
    public void setupMessage() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(
                "欢迎使用趣日报！在您使用时，需要连接数据网络，产生的流量费用请咨询当地运营商。本公司非常重视您的隐私保护和个人信息保护。在您使趣日报前，请认真阅读及详细了解以下《趣日报用户协议》及《隐私政策》全部条款，您同意并接受全部条款后再开始使用我们的服务。");
        UserAgreementLinkSpan userAgreementLinkSpan = new UserAgreementLinkSpan(this);
        PrivacyPolicyLinkSpan privacyPolicyLinkSpan = new PrivacyPolicyLinkSpan(this);
        // The ranges are fixed offsets into the literal: 80 to 89 and 90 to 96 in decimal, end
        // excluded. Any edit to the text before or inside them must update these numbers.
        spannableStringBuilder.setSpan(userAgreementLinkSpan, 0x50, 0x59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour comes from its own span with the same bounds as the link span.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF6400"));
        spannableStringBuilder.setSpan(colorSpan, 0x50, 0x59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a range out of the span.
        spannableStringBuilder.setSpan(privacyPolicyLinkSpan, 0x5a,  0x60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF6400"));
        spannableStringBuilder.setSpan(colorSpan1, 0x5a, 0x60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.setText(spannableStringBuilder);
        // LinkMovementMethod is what lets taps reach the two link spans.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCancelClickListener(View.OnClickListener clickListener) {
        btnCancel.setOnClickListener(clickListener);
    }
}
