/*
 * Toast-like dialog that shows an HTML message near the bottom-left corner of the screen, at
 * offsets given by the caller. The four-argument constructor stores the text and then calls
 * show(Context, int, int). That method only sets the content and window position and does not call
 * Dialog.show(), so the caller still has to display the dialog. The single-argument constructor
 * leaves message null.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ly.qrb.R;

import app.util.ScreenSizeUtils;

public class LimitToastDialog extends Dialog {

    public String message;

    public LimitToastDialog(Context context) {
        super(context);
    }

    public LimitToastDialog(Context context, String msg, int x, int y) {
        super(context, R.style.dialog_no_gray);
        this.message = msg;
        show(context, x, y);
    }

    public void show(Context context, int x, int y) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.toast_limit, null);
        setContentView(dialogView);
        TextView tv = (TextView) dialogView.findViewById(R.id.toast_text);
        tv.setText(Html.fromHtml(message));
        Window dialogWindow = this.getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not focusable and without dimming, so key input and touches outside the toast keep
        // reaching the window behind it.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // With left-bottom gravity, x and y act as offsets from the left and bottom edges. Both
        // values pass through ScreenSizeUtils.dp2px first.
        lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
        lp.x = ScreenSizeUtils.dp2px(context, x);// 新位置X坐标
        lp.y = ScreenSizeUtils.dp2px(context, y);// 新位置Y坐标
        dialogWindow.setAttributes(lp);
    }
}
