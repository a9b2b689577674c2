/*
 * Clickable span built from a URLSpan in the user agreement text. A tap opens the span's URL in
 * the app's WebViewActivity, started from the holder's context. The link is drawn in a fixed green
 * without an underline.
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
import com.ly.qrb.view.dialog.viewholder.UserAgreementWindowHolder;

public class UserAgreementWindowLinkSpan extends ClickableSpan {
    public final UserAgreementWindowHolder holder;
    public final URLSpan link;

    public UserAgreementWindowLinkSpan(UserAgreementWindowHolder userAgreementWindowHolder, URLSpan uRLSpan) {
        this.holder = userAgreementWindowHolder;
        this.link = uRLSpan;
    }

    // Opens the link in the in-app web view
    @Override
    public void onClick(View view) {
        String url = this.link.getURL();
        Bundle bundle = new Bundle();
        // The URL is passed as a string extra under the key "URL".
        bundle.putString("URL", url);
        Intent intent = new Intent(this.holder.getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        this.holder.getContext().startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The color is opaque green (alpha 255, RGB 70, 207, 137) and the underline is turned off.
        textPaint.setColor(Color.argb(255, 70, 207, 137));
        textPaint.setUnderlineText(false);
    }
}
