/*
 * Clickable span for the user agreement text. A tap records the analytics event, then opens
 * WebViewActivity with the service terms page address in the URL extra. The link is drawn without
 * an underline.
 */
package app.ui.dialog.reward;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.dialog.viewholder.RuleViewHolder;
import com.umeng.analytics.MobclickAgent;

public class UserAgreementLinkSpan extends ClickableSpan {
    public final RuleViewHolder holder;

    public UserAgreementLinkSpan(RuleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View widget) {
        MobclickAgent.onEvent(RuleViewHolder.contextOf(holder), "yonghuxieyi");
        Bundle bundle = new Bundle();
        bundle.putString("URL",
                "http://policy.example/privacy-policy/service.html");
        // The context comes from RuleViewHolder.contextOf, and no NEW_TASK flag is added, so it is
        // expected to be an Activity.
        Intent intent = new Intent(RuleViewHolder.contextOf(holder), WebViewActivity.class);
        intent.putExtras(bundle);
        RuleViewHolder.contextOf(holder).startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Skipping super drops the default link color as well, so the text keeps the TextView's
        // paint color.
        ds.setUnderlineText(false);
    }
}
