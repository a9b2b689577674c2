/*
 * Reward tip dialog built entirely in the constructor. initView inflates a fixed layout and wires
 * the sure and close buttons to handlers that read the public listener field when clicked, so
 * setListener may run at any time before a click. It also disables touch-outside cancel and sizes
 * the window to 80% of the screen width.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ly.qrb.R;

public class RewardTipDialog extends Dialog {
    public Context context = null;
    public RewardTipListener listener;

    public RewardTipDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        initView();
    }

    public interface RewardTipListener {
        void onSure();

        void onClose();
    }

    public void setListener(RewardTipListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        try {
            // Any exception from showing is printed and swallowed, so callers never see show()
            // throw.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        View mContentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_search_reward_tip, null);
        setContentView(mContentView);
        View btnSure = mContentView.findViewById(R.id.btn_sure);
        View btnClose = mContentView.findViewById(R.id.btn_close);

        btnSure.setOnClickListener(new RewardSureClickListener(this));
        btnClose.setOnClickListener(new RewardCloseClickListener(this));

        setCanceledOnTouchOutside(false);
        Window win = this.getWindow();
        WindowManager.LayoutParams wmParams = win.getAttributes();

        float pxWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080-pixel-wide screen gives an 864-pixel-wide dialog window.
        wmParams.width = (int) (0.8 * pxWidth);
        win.setAttributes(wmParams);
    }
}
