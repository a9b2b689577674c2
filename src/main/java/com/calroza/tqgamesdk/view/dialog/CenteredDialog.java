package com.calroza.tqgamesdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows one content view in the middle of the screen, at its own size or at the
 * given width and height in pixels.
 */
public class CenteredDialog extends Dialog {

    public CenteredDialog(Context context, View contentView, int style) {
        this(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, contentView, style);
    }

    public CenteredDialog(Context context, int width, int height, View contentView, int style) {
        super(context, style);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }
}
