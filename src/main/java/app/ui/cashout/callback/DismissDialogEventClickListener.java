/*
 * Closes a CommonDialog on click and then logs one analytics event against the fragment's attached
 * context.
 */
package app.ui.cashout.callback;

import android.view.View;

import com.ly.qrb.view.dialog.CommonDialog;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;
import com.umeng.analytics.MobclickAgent;

public class DismissDialogEventClickListener implements View.OnClickListener {

    public final LazyBaseFragment_231 fragment;
    public final CommonDialog dialog;

    public DismissDialogEventClickListener(LazyBaseFragment_231 fragment, CommonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Unlike CashFailDialogClickListener, this closes the dialog before it records the event.
        dialog.dismiss();
        MobclickAgent.onEvent(fragment.attachedContext, "tixiantiaojianweidachengdianji");
    }
}
