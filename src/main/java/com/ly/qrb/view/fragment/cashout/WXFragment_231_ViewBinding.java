/*
 * Butter Knife style binding for the WeChat fragment. It injects the account text view into the
 * fragment and wires the account row and cash-out button to WxBindingSetAccountClick and
 * WxBindingCashOutClick. unbind detaches both listeners, clears the references and then calls the
 * base binding; a second unbind throws.
 */
package com.ly.qrb.view.fragment.cashout;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.cashout.callback.WxBindingCashOutClick;
import app.ui.cashout.callback.WxBindingSetAccountClick;

public class WXFragment_231_ViewBinding extends LazyBaseFragment_231_ViewBinding {
    public WXFragment_231 target;

    public View accountSetView;
    public View txGoView;

    @UiThread
    public WXFragment_231_ViewBinding(WXFragment_231 target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the id is missing or is not a TextView; the quoted text names the field in the
        // error.
        target.tvWchatAccount = Utils.findRequiredViewAsType(source, R.id.tv_wchat_account, "field 'tvWchatAccount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_set_wx_account_go, "method 'onLlSetWxAccountGoClicked'");
        // Kept so unbind can remove this row's listener.
        this.accountSetView = view;
        view.setOnClickListener(new WxBindingSetAccountClick(this, target));
        view = Utils.findRequiredView(source, R.id.btn_tx_go, "method 'onBtnTxGoClicked'");
        this.txGoView = view;
        view.setOnClickListener(new WxBindingCashOutClick(this, target));
    }

    @Override
    public void unbind() {
        final WXFragment_231 target = this.target;
        if (target == null) {
            // target is cleared before the views, so a repeated unbind fails here instead of
            // touching released views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvWchatAccount = null;

        this.accountSetView.setOnClickListener(null);
        this.accountSetView = null;
        this.txGoView.setOnClickListener(null);
        this.txGoView = null;

        super.unbind();
    }
}
