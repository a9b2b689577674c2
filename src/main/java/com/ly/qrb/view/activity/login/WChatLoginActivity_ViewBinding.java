/*
 * Binds the login activity's views into its public fields, finding each one by id under a source
 * view, which by default is the window's decor view. It also wires the check-login view to a click
 * listener that holds both this binding and the activity. Every lookup is required, so a missing
 * id or a wrong view type fails while the binding is being constructed. unbind reverses this work
 * once, nulling the fields and detaching the listener.
 */
package com.ly.qrb.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.login.CheckLoginClickListener;

public class WChatLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    public WChatLoginActivity target;

    /**
     * Kept so that unbind can remove the click listener after the target's fields are cleared.
     */
    public View checkLoginView;

    @UiThread
    public WChatLoginActivity_ViewBinding(WChatLoginActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WChatLoginActivity_ViewBinding(WChatLoginActivity target, View source) {
        this.target = target;
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        target.tvMobileLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_mobile_login_title, "field 'tvMobileLoginTitle'", TextView.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
        target.etUserYzm = Utils.findRequiredViewAsType(source, R.id.et_user_yzm, "field 'etUserYzm'", TextView.class);
        target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
        target.btnGetCodeBack = Utils.findRequiredViewAsType(source, R.id.btn_get_code_back, "field 'btnGetCodeBack'",
                TextView.class);
        // One lookup serves both the field and the click method; the description names both so a
        // failure message points to each.
        View view = Utils.findRequiredView(source, R.id.btn_check_login, "field 'btnCheckLogin' and method 'checkLogin'");
        // castView checks that the found view is a TextView before the assignment.
        target.btnCheckLogin = Utils.castView(view, R.id.btn_check_login, "field 'btnCheckLogin'", TextView.class);
        checkLoginView = view;
        // The listener holds both this binding and the target.
        view.setOnClickListener(new CheckLoginClickListener(this, target));

        target.btnWchatLogin = Utils.findRequiredViewAsType(source, R.id.btn_wchat_login, "field 'btnWchatLogin'", Button.class);
        target.tvVoiceTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_tip, "field 'tvVoiceTip'", TextView.class);
        target.btnMobileLogin = Utils.findRequiredViewAsType(source, R.id.btn_mobile_login, "field 'btnMobileLogin'", Button.class);
        target.viewMobileLogin = Utils.findRequiredView(source, R.id.view_mobile_login, "field 'viewMobileLogin'");
        target.viewWchatLogin = Utils.findRequiredView(source, R.id.view_wchat_login, "field 'viewWchatLogin'");
        target.tvWchatLogin = Utils.findRequiredViewAsType(source, R.id.tv_wchat_login, "field 'tvWchatLogin'", TextView.class);
        target.tvUserAgreementMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement_mobile,
                "field 'tvUserAgreementMobile'", TextView.class);
        target.tvUserAgreementWChat = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement_wchat,
                "field 'tvUserAgreementWChat'", TextView.class);
        target.cbUserRule = Utils.findRequiredViewAsType(source, R.id.cb_user_rule, "field 'cbUserRule'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WChatLoginActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before its fields are nulled.
        this.target = null;

        target.statusBarView = null;
        target.llLogin = null;
        target.tvMobileLoginTitle = null;
        target.etUserPhone = null;
        target.etUserYzm = null;
        target.btnGetCode = null;
        target.btnGetCodeBack = null;
        target.btnCheckLogin = null;
        target.btnWchatLogin = null;
        target.tvVoiceTip = null;
        target.btnMobileLogin = null;
        target.viewMobileLogin = null;
        target.viewWchatLogin = null;
        target.tvWchatLogin = null;
        target.tvUserAgreementMobile = null;
        target.tvUserAgreementWChat = null;
        target.cbUserRule = null;

        // Detaches the click listener so the view no longer refers to the binding.
        checkLoginView.setOnClickListener(null);
        checkLoginView = null;
    }
}
