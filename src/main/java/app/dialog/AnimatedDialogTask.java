/*
 * Wraps a queue-built Dialog so that showing it can animate. When the builder's animated flag is
 * set, show() fades the background layout in and slides the dialog view up before showing the
 * dialog. dismiss() only dismisses the dialog; DialogDismissListener then advances the queue.
 */
package app.dialog;

import android.app.Dialog;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.ui.dialog.reward.BaseViewHolder;

/**
 * Animated version of the Dialog task
 */
public class AnimatedDialogTask extends DialogQueue.DialogTask {
    public final FrameLayout layout;
    public final BaseViewHolder dialogView2;
    public final Dialog dialog2;
    public final DialogQueue.DialogBuilder builder;

    public AnimatedDialogTask(DialogQueue.DialogBuilder builder, FrameLayout layout, BaseViewHolder dialogView2, Dialog dialog2) {
        this.builder = builder;
        this.layout = layout;
        this.dialogView2 = dialogView2;
        this.dialog2 = dialog2;
    }

    @Override
    public void show() {
        if (DialogQueue.DialogBuilder.isAnimated(this.builder)) {
            // The view starts 300 pixels below its place and slides up while the background fades
            // from transparent to opaque, both over 100 ms. Both animations start before
            // dialog2.show(), so they are already pending when the window appears.
            TranslateAnimation transAnimate = new TranslateAnimation(0, 0, 300, 0);
            transAnimate.setDuration(100);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
            alphaAnimation.setDuration(100);

            this.layout.startAnimation(alphaAnimation);
            this.dialogView2.view.startAnimation(transAnimate);
            this.dialog2.show();
        } else {
            this.dialog2.show();
        }
    }

    @Override
    public void dismiss() {
        this.dialog2.dismiss();
    }
}
