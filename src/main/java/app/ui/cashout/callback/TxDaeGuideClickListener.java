/*
 * Forwards a click to the fragment's onBtnTxDaeguidClicked(). ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
 */
package app.ui.cashout.callback;

import android.view.View;

import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class TxDaeGuideClickListener extends DebouncingOnClickListener {

    public final LazyBaseFragment_231_ViewBinding binding;
    public final LazyBaseFragment_231 fragment;

    public TxDaeGuideClickListener(LazyBaseFragment_231_ViewBinding binding, LazyBaseFragment_231 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Only the fragment is used here; the view and the binding are not consulted.
        fragment.onBtnTxDaeguidClicked();
    }
}
