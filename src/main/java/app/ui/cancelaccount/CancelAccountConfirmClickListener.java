/*
 * A debounced click listener built with a generated view binding and the account-cancellation
 * activity. Each accepted click calls the activity's confirmCancelAccount, whichever view it came
 * from.
 */
package app.ui.cancelaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ly.qrb.view.activity.cancelAccount.CancelAccountActivity;
import com.ly.qrb.view.activity.cancelAccount.CancelAccountActivity_ViewBinding;

public class CancelAccountConfirmClickListener extends DebouncingOnClickListener {
    public final CancelAccountActivity_ViewBinding binding;
    public final CancelAccountActivity activity;

    public CancelAccountConfirmClickListener(CancelAccountActivity_ViewBinding binding, CancelAccountActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.confirmCancelAccount();
    }
}
