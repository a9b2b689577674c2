/*
 * A debounced click listener for the WeChat-verified cancellation page. Each accepted click calls
 * confirmCancelWindow on the activity, and the generated view binding passed in is kept as a
 * field.
 */
package app.ui.cancelaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ly.qrb.view.activity.cancelAccount.CancelAccountWxVerifyActivity;
import com.ly.qrb.view.activity.cancelAccount.CancelAccountWxVerifyActivity_ViewBinding;

public class CancelAccountWxClickListener extends DebouncingOnClickListener {

    public final CancelAccountWxVerifyActivity_ViewBinding binding;
    public final CancelAccountWxVerifyActivity activity;

    public CancelAccountWxClickListener(CancelAccountWxVerifyActivity_ViewBinding binding, CancelAccountWxVerifyActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.confirmCancelWindow();
    }
}
