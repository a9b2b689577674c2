/*
 * Butter Knife style binding for the phone-credit fragment. The constructor finds the two text
 * views and the two clickable views in the inflated layout and assigns the text views into the
 * fragment. It attaches PhoneSetGoClickListener and PhoneTxGoClickListener, each given this
 * binding and the fragment. unbind reverses these steps, then lets the base binding release its
 * own views.
 */
package com.ly.qrb.view.fragment.cashout;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ly.qrb.R;

import app.ui.cashout.callback.PhoneSetGoClickListener;
import app.ui.cashout.callback.PhoneTxGoClickListener;

public class PhoneFragment_231_ViewBinding extends LazyBaseFragment_231_ViewBinding {
    public PhoneFragment_231 target;

    public View setPhoneView;
    public View txGoView;

    @UiThread
    public PhoneFragment_231_ViewBinding(PhoneFragment_231 target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or has another type; the quoted
        // text names the field in that error.
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_set_phone_go, "method 'onllSetPhoneGoClicked'");
        // The clickable views are kept so unbind can detach their listeners.
        this.setPhoneView = view;
        view.setOnClickListener(new PhoneSetGoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_tx_go, "method 'onBtnTxGoClicked'");
        this.txGoView = view;
        view.setOnClickListener(new PhoneTxGoClickListener(this, target));
    }

    @Override
    public void unbind() {
        final PhoneFragment_231 target = this.target;
        // A null target means unbind already ran. target is cleared before anything else, so a
        // second call fails here.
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

        // Base views are released last, after this subclass's own references.
        super.unbind();
    }
}
