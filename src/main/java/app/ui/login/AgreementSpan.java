/*
 * Clickable span for the agreement links on the login screen. It draws the link in a fixed opaque
 * color with no underline. When tapped, it logs an analytics event for the two known agreement
 * URLs and opens the URL in WebViewActivity.
 */
package app.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.umeng.analytics.MobclickAgent;

public class AgreementSpan extends ClickableSpan {
    public final WChatLoginActivity activity;
    public final URLSpan span;

    public AgreementSpan(WChatLoginActivity activity, URLSpan urlSpan) {
        this.activity = activity;
        this.span = urlSpan;
    }

    /**
     * super is not called, so these two settings replace the paint's default link color and
     * underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        //设置文字颜色
        ds.setColor(Color.argb(255, 255, 100, 0));
        // 设置下划线
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        //做相应的跳转
        String url = span.getURL();
        if ("http://oss.docs.example/privacy-policy/service.html".equals(url)) {
            MobclickAgent.onEvent(activity, "yonghuxieyi");
        } else if ("http://oss.docs.example/privacy-policy/privacy.html".equals(url)) {
            MobclickAgent.onEvent(activity, "yinsixieyi");
        }
        // Any other URL skips the logging but is still opened, passed under the "URL" bundle key.
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        activity.openActivityWithBundle(WebViewActivity.class, bundle);
    }
}
