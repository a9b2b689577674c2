/*
 * Link span for agreement text on the account screen: a tap logs an analytics event for the two
 * known agreement pages, then opens the span's URL in WebViewActivity.
 */
package wallet.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.activity.wallet.AccountManageActivity;
import com.umeng.analytics.MobclickAgent;

public class AgreementClickableSpan extends ClickableSpan {

  private final AccountManageActivity activity;
  private final URLSpan span;

  public AgreementClickableSpan(AccountManageActivity activity, URLSpan span) {
    this.activity = activity;
    this.span = span;
  }

  @Override
  public void onClick(View widget) {
    String uri = span.getURL();
    // Only exact matches of these two addresses are counted; any other URL still opens but logs no
    // event.
    if ("http://oss.company.example/privacy-policy/service.html".equals(uri)) {
      MobclickAgent.onEvent(activity, "yonghuxieyi");
    } else if ("http://oss.company.example/privacy-policy/privacy.html".equals(uri)) {
      MobclickAgent.onEvent(activity, "yinsixieyi");
    }
    Bundle data = new Bundle();
    data.putString("URL", uri);
    activity.openActivityWithBundle(WebViewActivity.class, data);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // Draws the link in a fixed opaque orange with no underline, replacing the default link look.
    ds.setColor(Color.argb(0xff, 0xff, 0x64, 0x00));
    ds.setUnderlineText(false);
  }
}
