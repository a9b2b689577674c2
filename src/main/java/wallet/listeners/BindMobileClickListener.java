/*
 * Calls the activity's bindMobile on a click, debounced by DebouncingOnClickListener so a quick
 * double tap yields one call.
 */
package wallet.listeners;

import android.view.View;

import com.ly.qrb.view.activity.wallet.BindMobileActivity;
import com.ly.qrb.view.activity.wallet.BindMobileActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class BindMobileClickListener extends DebouncingOnClickListener {

    public final BindMobileActivity_ViewBinding binding;
    public final BindMobileActivity activity;

    public BindMobileClickListener(BindMobileActivity_ViewBinding binding, BindMobileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.bindMobile();
    }
}
