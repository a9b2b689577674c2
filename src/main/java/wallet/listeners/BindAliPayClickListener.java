/*
 * Calls the activity's saveAliAccount on a click, debounced by DebouncingOnClickListener so a
 * quick double tap yields one call.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.BindAliPayActivity;
import com.ly.qrb.view.activity.wallet.BindAliPayActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class BindAliPayClickListener extends DebouncingOnClickListener {

    public final BindAliPayActivity_ViewBinding binding;
    public final BindAliPayActivity activity;

    public BindAliPayClickListener(BindAliPayActivity_ViewBinding binding, BindAliPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.saveAliAccount();
    }
}
