/*
 * Loading dialog that shows a fixed progress layout and, on window focus changes, sets a fresh
 * round progress drawable on its image and starts it as a frame animation.
 */
package app.reward;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.ly.qrb.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        // With no theme given, the CustomProgressDialog style is used.
        this(context, R.style.CustomProgressDialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.applyDialogLayout();
    }

    private void applyDialogLayout() {
        this.setContentView(R.layout.customprogressdialog);
        this.getWindow().getAttributes().gravity = 17;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on focus loss as well as gain, replacing the drawable each time. A missing view, or
        // a drawable that is not an AnimationDrawable, is caught and only printed.
        try {
            ImageView imageView = (ImageView) this.findViewById(R.id.loadingImageView);
            imageView.setImageDrawable(imageView.getResources().getDrawable(R.drawable.progress_round));
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
