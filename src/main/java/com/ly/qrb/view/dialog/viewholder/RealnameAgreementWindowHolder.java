/*
 * Builds the real-name agreement popup. getLayoutId supplies the layout, and initViews fills a
 * string resource with a fixed policy address, parses the result as HTML and makes its links
 * tappable. buildClickableText swaps every HTML link span for a RealnameAgreementLinkSpan built
 * with this holder. The cancel and confirm buttons both report their view id through the callback
 * from BaseViewHolder.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ly.qrb.R;

import app.ui.dialog.reward.BaseViewHolder;
import app.ui.dialog.reward.RealnameAgreementLinkSpan;

public class RealnameAgreementWindowHolder extends BaseViewHolder<Integer> {

    @BindView(R.id.btn_wondow_realname_agreement_tv) public TextView btnWondowRealnameAgreementTv;

    public RealnameAgreementWindowHolder(Context context) {
        super(context);
    }
    @Override public int getLayoutId() {
        return R.layout.popupwindow_realname_useragreement;
    }

    @Override public void initViews() {

        // The resource string is expected to hold one %s placeholder, which receives the address
        // before HTML parsing.
        String matchUserAgreement =
            String.format(getContext().getResources().getString(R.string.window_realname_agreement_tv),
                    "http://oss.newsportal.example/privacy-policy/privacy.html");

        btnWondowRealnameAgreementTv.setText(buildClickableText(matchUserAgreement));
        // Without LinkMovementMethod the TextView does not route taps to the clickable spans, so
        // the replaced links would show but never fire.
        btnWondowRealnameAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());


    }

    @OnClick({ R.id.btn_wondow_realname_agreement_cancel, R.id.btn_wondow_realname_agreement_confirm })
    public void onViewClicked(View view) {
        // With no callback set, the click is dropped. The callback receives the button's resource
        // id, so one handler can tell cancel from confirm.
        if (getCallback() != null) {
            getCallback().accept(view.getId());
        }
    }

    // 用自定义的可点击样式替换 HTML 中的链接
    private void replaceUrlSpan(SpannableStringBuilder ssb, URLSpan urlSpan) {
        // Start, end and flags are read before removeSpan, because a span that is no longer
        // attached reports -1 for its bounds.
        int start = ssb.getSpanStart(urlSpan);
        int end = ssb.getSpanEnd(urlSpan);
        int flag = ssb.getSpanFlags(urlSpan);

        // The new span keeps the original range and flags, so the visible link text is unchanged
        // and only the click behaviour differs.
        RealnameAgreementLinkSpan clickableSpan = new RealnameAgreementLinkSpan(this,urlSpan);

        ssb.removeSpan(urlSpan);
        ssb.setSpan(clickableSpan, start, end, flag);
    }

    private CharSequence buildClickableText(String strHtml){

        Spanned html = Html.fromHtml(strHtml);
        SpannableStringBuilder ssb = new SpannableStringBuilder(html);

        // getSpans returns an array snapshot, so removing and adding spans inside the loop does
        // not disturb iteration.
        URLSpan[] urls = ssb.getSpans(0, html.length(), URLSpan.class);
        for(URLSpan urlSpan : urls) {
            replaceUrlSpan(ssb, urlSpan);
        }
        return ssb;
    }
}
