/*
 * Forwards a click to the traffic fragment's onllSetPhoneGoClicked(). ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
 */
package app.ui.cashout.callback;

import android.view.View;

import com.ly.qrb.view.fragment.cashout.TrafficFragment_231;
import com.ly.qrb.view.fragment.cashout.TrafficFragment_231_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class TrafficSetPhoneClickListener extends DebouncingOnClickListener {

    public final TrafficFragment_231_ViewBinding binding;
    public final TrafficFragment_231 fragment;

    public TrafficSetPhoneClickListener(TrafficFragment_231_ViewBinding binding, TrafficFragment_231 fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Only the fragment is used here; the view and the binding are not consulted.
        fragment.onllSetPhoneGoClicked();
    }
}
