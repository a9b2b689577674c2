/*
 * Sends debounced taps in the real-name agreement window to
 * RealnameAgreementWindowHolder.onViewClicked, passing the clicked view unchanged.
 * DebouncingOnClickListener drops quick repeat taps before doClick, so a burst counts once.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.RealnameAgreementWindowHolder;
import com.ly.qrb.view.dialog.viewholder.RealnameAgreementWindowHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RealnameAgreementTapListener extends DebouncingOnClickListener {
    public final RealnameAgreementWindowHolder_ViewBinding binding;
    public final RealnameAgreementWindowHolder holder;

    public RealnameAgreementTapListener(RealnameAgreementWindowHolder_ViewBinding binding, RealnameAgreementWindowHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onViewClicked(view);
    }
}
