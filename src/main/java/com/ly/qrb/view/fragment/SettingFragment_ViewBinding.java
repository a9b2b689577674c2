/*
 * Looks up every settings row, label and the autoplay checkbox in the settings layout and assigns
 * them to the fragment's fields, then sets the same twelve fields to null on unbind. The
 * fragment's bindListeners and initView use these fields directly, so they depend on this
 * constructor having run and on unbind not having run yet.
 */
package com.ly.qrb.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment target;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws with the field
        // named in the message, and the remaining lookups do not run.
        target.rlAccountManager = Utils.findRequiredViewAsType(source, R.id.rl_account_manager, "field 'rlAccountManager'", RelativeLayout.class);
        target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
        target.rlUserAgreement = Utils.findRequiredViewAsType(source, R.id.rl_user_agreement, "field 'rlUserAgreement'", RelativeLayout.class);
        target.rlUserPrivate = Utils.findRequiredViewAsType(source, R.id.rl_user_private, "field 'rlUserPrivate'", RelativeLayout.class);
        target.rlAppVer = Utils.findRequiredViewAsType(source, R.id.rl_app_ver, "field 'rlAppVer'", RelativeLayout.class);
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.tvVer = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tvVer'", TextView.class);
        target.tvLoginState = Utils.findRequiredViewAsType(source, R.id.tv_login_state, "field 'tvLoginState'", TextView.class);
        target.rlQuest = Utils.findRequiredViewAsType(source, R.id.rl_quest, "field 'rlQuest'", RelativeLayout.class);
        target.rlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
        // The checkbox is the only view cast to CheckBox, which matches the fragment registering
        // it with setOnCheckedChangeListener.
        target.btnCbNowifiAutoplay = Utils.findRequiredViewAsType(source, R.id.btn_cb_nowifi_autoplay, "field 'btnCbNowifiAutoplay'", CheckBox.class);
        target.rlSecurityCenter = Utils.findRequiredViewAsType(source, R.id.rl_security_center, "field 'rlSecurityCenter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        // The target is read and cleared before the fields, so a second unbind throws instead of
        // clearing them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null lets the fragment drop its view references; handlers must not
        // use them after this.
        target.rlAccountManager = null;
        target.rlClearCache = null;
        target.rlUserAgreement = null;
        target.rlUserPrivate = null;
        target.rlAppVer = null;
        target.tvCache = null;
        target.tvVer = null;
        target.tvLoginState = null;
        target.rlQuest = null;
        target.rlHelp = null;
        target.btnCbNowifiAutoplay = null;
        target.rlSecurityCenter = null;
    }
}
