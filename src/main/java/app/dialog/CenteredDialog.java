/*
 * Dialog that shows a given layout centred in its window. It is sized either by an explicit width
 * and height or by a fraction of the screen width. Each constructor sets the content view before
 * reading the window attributes, then writes them back with setAttributes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Centered dialog
 */
public class CenteredDialog extends Dialog {
    /**
     * Static and public, so changing these values affects every dialog built later through the
     * three-argument constructor.
     */
    public static int defaultWidth = WindowManager.LayoutParams.WRAP_CONTENT;// default width
    public static int defaultHeight = WindowManager.LayoutParams.WRAP_CONTENT;// default height

    public CenteredDialog(Context context, View layout, int style) {
        this(context, defaultWidth, defaultHeight, layout, style);
    }

    public CenteredDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window takes the given width and height and is centered.
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * widthPercent is a fraction of the screen width: 0.8 on a 1080-pixel screen gives 864 pixels.
     * The height is left as the window already has it.
     */
    public CenteredDialog(Context context, View layout, int style, float widthPercent) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * widthPercent);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

}
