/*
 * Wraps a URLSpan as a styled clickable link. A tap opens WebViewActivity with the wrapped span's
 * URL in the URL extra. The text is drawn green with no underline.
 */
package app.ui.dialog.reward;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.dialog.viewholder.RealnameAgreementWindowHolder;

public class RealnameAgreementLinkSpan extends ClickableSpan {
    public final RealnameAgreementWindowHolder holder;
    public final URLSpan span;

    public RealnameAgreementLinkSpan(RealnameAgreementWindowHolder holder, URLSpan span) {
        this.holder = holder;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        String url = span.getURL();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        Intent intent = new Intent(holder.getContext(), WebViewActivity.class);
        // NEW_TASK lets startActivity succeed from the holder's context even when that context is
        // not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        holder.getContext().startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Opaque green, RGB 70, 207, 137. It is set here explicitly because super is not called,
        // so no default link color applies.
        ds.setColor(Color.argb(0xff, 70, 207, 137));
        ds.setUnderlineText(false);
    }
}
