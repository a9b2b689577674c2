/*
 * Binds UserAgreementWindowHolder's four text views by resource id, and unbind nulls them. The
 * binding can be cleared only once.
 */
package com.ly.qrb.view.dialog.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class UserAgreementWindowHolder_ViewBinding implements Unbinder {
    public UserAgreementWindowHolder target;

    @UiThread
    public UserAgreementWindowHolder_ViewBinding(UserAgreementWindowHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view is not a
        // TextView.
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tvWindowAgreement = Utils.findRequiredViewAsType(source, R.id.tv_window_agreement, "field 'tvWindowAgreement'", TextView.class);
        target.btnWondowAgreement = Utils.findRequiredViewAsType(source, R.id.btn_wondow_agreement, "field 'btnWondowAgreement'", TextView.class);
        target.btnWondowDisagree = Utils.findRequiredViewAsType(source, R.id.btn_wondow_disagree, "field 'btnWondowDisagree'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAgreementWindowHolder target = this.target;
        if (target == null) {
            // Guards against a second unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before the fields are cleared, so a repeated call hits the guard above.
        this.target = null;

        target.tv5 = null;
        target.tvWindowAgreement = null;
        target.btnWondowAgreement = null;
        target.btnWondowDisagree = null;
    }
}
