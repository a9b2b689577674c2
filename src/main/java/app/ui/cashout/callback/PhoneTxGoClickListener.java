/*
 * Forwards a click to the phone fragment's onBtnTxGoClicked(). ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
 */
package app.ui.cashout.callback;

import android.view.View;

import com.ly.qrb.view.fragment.cashout.PhoneFragment_231;
import com.ly.qrb.view.fragment.cashout.PhoneFragment_231_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PhoneTxGoClickListener extends DebouncingOnClickListener {

    public final PhoneFragment_231_ViewBinding binding;
    public final PhoneFragment_231 fragment;

    public PhoneTxGoClickListener(PhoneFragment_231_ViewBinding binding, PhoneFragment_231 fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Only the fragment is used here; the view and the binding are not consulted.
        fragment.onBtnTxGoClicked();
    }
}
