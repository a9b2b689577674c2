/*
 * Connects an InviteRuleActivity to the views of its inflated layout, and disconnects it later.
 * The one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each id under that root and stores the typed view in the matching activity
 * field, and unbind sets those fields back to null. Binding has to happen before the activity
 * reads any of these fields, and each binding can be unbound only once.
 */
package com.ly.qrb.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;

public class InviteRuleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. It is null afterwards, which is how a repeated
   * unbind is detected.
   */
  public InviteRuleActivity target;

  @UiThread
  public InviteRuleActivity_ViewBinding(InviteRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRuleActivity_ViewBinding(InviteRuleActivity target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws when the id is absent from the
    // layout or the view has another type, and the quoted field name appears in the error message.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.main_multiplestatusview, "field 'multipleStatusView'", MultipleStatusView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mNumberProgressBar'", NumberProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.im_item_finish, "field 'btnFinish'", ImageView.class);
    target.btnShareWx = Utils.findRequiredViewAsType(source, R.id.btn_share_wx, "field 'btnShareWx'", TextView.class);
    target.btnSharePyq = Utils.findRequiredViewAsType(source, R.id.btn_share_pyq, "field 'btnSharePyq'", TextView.class);
    target.btnShareQq = Utils.findRequiredViewAsType(source, R.id.btn_share_qq, "field 'btnShareQq'", TextView.class);
    target.btnShareZone = Utils.findRequiredViewAsType(source, R.id.btn_share_zone, "field 'btnShareZone'", TextView.class);
    target.btnMdmErcode = Utils.findRequiredViewAsType(source, R.id.btn_mdm_ercode, "field 'btnMdmErcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRuleActivity target = this.target;
    // A second call finds target already null and throws here. Clearing target before the fields
    // ensures this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.mWebView = null;
    target.mNumberProgressBar = null;
    target.tvTitle = null;
    target.btnFinish = null;
    target.btnShareWx = null;
    target.btnSharePyq = null;
    target.btnShareQq = null;
    target.btnShareZone = null;
    target.btnMdmErcode = null;
  }
}
