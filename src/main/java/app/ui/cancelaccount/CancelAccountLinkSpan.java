/*
 * A clickable span that wraps a URLSpan in the cancellation text. A click passes the wrapped
 * span's URL to CancelAccountActivity.openUrlPage, and the link is drawn in a fixed opaque blue
 * (79, 120, 213) with no underline.
 */
package app.ui.cancelaccount;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.ly.qrb.view.activity.cancelAccount.CancelAccountActivity;

/**
 * 注销说明中的链接：点击打开链接页面，无下划线
 */
public class CancelAccountLinkSpan extends ClickableSpan {
    public final CancelAccountActivity activity;
    public final URLSpan span;

    public CancelAccountLinkSpan(CancelAccountActivity activity, URLSpan span) {
        super();
        this.activity = activity;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        String url = span.getURL();
        CancelAccountActivity.openUrlPage(activity, url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.argb(255, 79, 120, 213));
        ds.setUnderlineText(false);
    }
}
