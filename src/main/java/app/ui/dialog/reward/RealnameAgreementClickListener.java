/*
 * Passes debounced clicks in the real-name agreement window to the holder's onViewClicked,
 * together with the view that was clicked. DebouncingOnClickListener filters repeat taps in quick
 * succession, so a double tap reaches the holder once.
 */
package app.ui.dialog.reward;

import android.view.View;

import com.ly.qrb.view.dialog.viewholder.RealnameAgreementWindowHolder;
import com.ly.qrb.view.dialog.viewholder.RealnameAgreementWindowHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RealnameAgreementClickListener extends DebouncingOnClickListener {
    public final RealnameAgreementWindowHolder_ViewBinding binding;
    public final RealnameAgreementWindowHolder holder;

    public RealnameAgreementClickListener(RealnameAgreementWindowHolder_ViewBinding binding, RealnameAgreementWindowHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onViewClicked(view);
    }
}
