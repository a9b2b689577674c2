/*
 * A debounced click listener for the security center. Each accepted click, from any view, calls
 * cancelAccount on the activity, and the listener also holds the generated view binding it was
 * built with.
 */
package app.ui.cancelaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ly.qrb.view.activity.cancelAccount.SecurityCenterActivity;
import com.ly.qrb.view.activity.cancelAccount.SecurityCenterActivity_ViewBinding;

public class SecurityCenterClickListener extends DebouncingOnClickListener {

    public final SecurityCenterActivity_ViewBinding binding;
    public final SecurityCenterActivity activity;

    public SecurityCenterClickListener(SecurityCenterActivity_ViewBinding binding, SecurityCenterActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.cancelAccount();
    }
}
