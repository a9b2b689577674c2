/*
 * One-button success dialog that displays the message given to its constructor. initView runs
 * inside the constructor and copies message into the text view only once, so changing the message
 * field later does not update what is shown. The window is sized to 80% of the screen width, and
 * touch-outside cancel is off.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ly.qrb.R;

public class SuccessDialog extends Dialog {
    public Context context = null;
    public String message;
    public SuccessListener listener;

    public SuccessDialog(Context context, String message) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.message = message;
        initView();
    }

    /**
     * The sure handler reads listener at click time, so it may be set after construction. The sure
     * button does not dismiss the dialog itself.
     */
    public void setSureListener(SuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Any exception from showing is printed and swallowed, so show() never throws to callers.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        View mContentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_oneyuan_success, null);
        setContentView(mContentView);
        TextView tvTxMsg = mContentView.findViewById(R.id.tv_tx_msg);
        Button btnSure = mContentView.findViewById(R.id.btn_sure);

        btnSure.setOnClickListener(new SuccessSureClickListener(this));
        tvTxMsg.setText(this.message);

        setCanceledOnTouchOutside(false);
        Window win = this.getWindow();
        WindowManager.LayoutParams wmParams = win.getAttributes();

        float pxWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // Example: a 720-pixel-wide screen gives a 576-pixel-wide window.
        wmParams.width = (int) (0.8 * pxWidth);
        win.setAttributes(wmParams);
    }

    public interface SuccessListener {
        void onSure();
    }
}
