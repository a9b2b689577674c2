/*
 * Butter Knife style binding for the traffic fragment. The constructor injects the two text views
 * into the fragment and wires the set-phone row and cash-out button to
 * TrafficSetPhoneClickListener and TrafficCashOutClickListener, each holding this binding and the
 * fragment. unbind detaches both listeners, clears every reference and then calls the base unbind.
 */
package com.ly.qrb.view.fragment.cashout;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.cashout.callback.TrafficCashOutClickListener;
import app.ui.cashout.callback.TrafficSetPhoneClickListener;

public class TrafficFragment_231_ViewBinding extends LazyBaseFragment_231_ViewBinding {
    public TrafficFragment_231 target;

    public View setPhoneView;
    public View txGoView;

    @UiThread
    public TrafficFragment_231_ViewBinding(TrafficFragment_231 target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is absent or of the wrong type, with the quoted text naming
        // the field or method.
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_set_phone_go, "method 'onllSetPhoneGoClicked'");
        // Clickable views are kept so their listeners can be removed in unbind.
        this.setPhoneView = view;
        view.setOnClickListener(new TrafficSetPhoneClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_tx_go, "method 'onBtnTxGoClicked'");
        this.txGoView = view;
        view.setOnClickListener(new TrafficCashOutClickListener(this, target));
    }

    @Override
    public void unbind() {
        final TrafficFragment_231 target = this.target;
        // Guards against a second unbind; target is nulled first, so a repeated call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPhoneNumber = null;
        target.tvManufacturer = null;

        this.setPhoneView.setOnClickListener(null);
        this.setPhoneView = null;
        this.txGoView.setOnClickListener(null);
        this.txGoView = null;

        // The base binding is released after this class's own views.
        super.unbind();
    }
}
