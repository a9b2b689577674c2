/*
 * Notice dialog that cannot be cancelled by the back key or an outside touch, with one action view
 * whose click goes to an OnConfirmListener. The views are built in onCreate, and the listener
 * field is read only at click time. So setListener works whether it is called before or after the
 * dialog is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ly.qrb.R;

public class SystemNotifyDialog extends Dialog {


    public Context context;
    public OnConfirmListener listener;

    public SystemNotifyDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_system_notify, null);
        setContentView(dialogView);
        TextView tv_sys_ljck = dialogView.findViewById(R.id.tv_sys_ljck);
        tv_sys_ljck.setOnClickListener(new NotifyDialogClickListener(this));
        // With cancelling disabled, the dialog leaves the screen only when code calls dismiss; the
        // confirm click itself does not dismiss it.
        setCancelable(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The width is 80% of the screen, for example 864 pixels on a 1080-pixel screen.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
