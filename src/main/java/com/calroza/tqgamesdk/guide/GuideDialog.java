/*
 * Shows the guide a GuideBuilder configured as a translucent full-screen Dialog whose content is a
 * GuideLayout. Each show call builds a new dialog, reports onShow once it is up, and its dismiss
 * listener reports onDismiss. GuideLayout dims the screen, computes a hole around the target view
 * during layout, clears that hole when drawing, and positions each text and hand picture against
 * the hole using the Placement kept in the child's tag. The layer consumes touches that reach it,
 * and with intercept set, lifting a finger closes the guide.
 */
package com.calroza.tqgamesdk.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calroza.tqgamesdk.guide.component.GuideHandImage;
import com.calroza.tqgamesdk.guide.component.GuideTextStep;

/**
 * A guide built by GuideBuilder, shown as a full-screen dialog over the activity.
 */
public class GuideDialog {

    public final GuideBuilder builder;
    public boolean cancelable;
    public Dialog dialog;

    GuideDialog(GuideBuilder builder) {
        this.builder = builder;
        // The builder's value is copied here, so later setCancelable calls change only this guide
        // and take effect at once if the dialog already exists.
        this.cancelable = builder.cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show(Activity activity) {
        // Returns without effect for a missing or finishing activity or while the guide is already
        // showing, so repeated calls never stack a second dialog.
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(new GuideLayout(activity));
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (builder.listener != null) {
                    builder.listener.onDismiss();
                }
            }
        });
        dialog.show();
        // onShow fires only after dialog.show() has returned.
        if (builder.listener != null) {
            builder.listener.onShow();
        }
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    /** Placement of one text or picture beside the hole. */
    private static class Placement {
        final int anchor, gravity, x, y;

        Placement(int anchor, int gravity, int x, int y) {
            this.anchor = anchor;
            this.gravity = gravity;
            this.x = x;
            this.y = y;
        }
    }

    /** The dimmed layer with the hole, the builder's layout, and the texts and pictures. */
    private class GuideLayout extends FrameLayout {
        final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF hole = new RectF();
        final float density;

        GuideLayout(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            setWillNotDraw(false);
            // The view draws into its own software layer, so the CLEAR paint erases only the dim
            // colour this view painted, leaving the hole see-through.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (builder.layoutRes != 0) {
                LayoutInflater.from(context).inflate(builder.layoutRes, this, true);
            }
            for (GuideTextStep step : builder.textSteps) {
                addStep(step.createView(context), new Placement(step.anchor, step.gravity, step.x, step.y));
            }
            for (GuideHandImage image : builder.handImages) {
                addStep(image.createView(context), new Placement(image.anchor, image.gravity, image.x, image.y));
            }
        }

        private void addStep(View view, Placement placement) {
            // The tag marks views to be positioned against the hole; children inflated from the
            // builder's layout carry no Placement and keep normal FrameLayout positions.
            view.setTag(placement);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // super lays out every child first; place then moves only the tagged children.
            super.onLayout(changed, left, top, right, bottom);
            hole.setEmpty();
            if (builder.targetView != null) {
                int[] target = new int[2];
                int[] self = new int[2];
                builder.targetView.getLocationOnScreen(target);
                getLocationOnScreen(self);
                // The hole is the target's screen position made relative to this layout and
                // widened by the offsets on every side. Example: target at (100,300), 80x40,
                // layout at (0,0), offsetX 10, offsetY 5 gives a hole from (90,295) to (190,345).
                float l = target[0] - self[0] - builder.offsetX;
                float t = target[1] - self[1] - builder.offsetY;
                hole.set(l, t, l + builder.targetView.getWidth() + 2 * builder.offsetX,
                        t + builder.targetView.getHeight() + 2 * builder.offsetY);
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getTag() instanceof Placement) {
                    place(child, (Placement) child.getTag());
                }
            }
        }

        private void place(View child, Placement p) {
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float x;
            float y;
            // Anchors 1 and 2 put the child against the hole's left or right edge and align it
            // vertically. Other anchors align it horizontally, with 3 above, 4 below and anything
            // else starting at the hole's top. Example: anchor 3, a 60x20 child, CENTER_HORIZONTAL
            // and the hole above gives y = 295 - 20 = 275 and x = 140 - 30 = 110.
            if (p.anchor == 1 || p.anchor == 2) {
                x = p.anchor == 1 ? hole.left - w : hole.right;
                int vertical = p.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                y = vertical == Gravity.BOTTOM ? hole.bottom - h
                        : vertical == Gravity.CENTER_VERTICAL ? hole.centerY() - h / 2f : hole.top;
            } else {
                y = p.anchor == 3 ? hole.top - h : p.anchor == 4 ? hole.bottom : hole.top;
                int horizontal = p.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                x = horizontal == Gravity.RIGHT ? hole.right - w
                        : horizontal == Gravity.CENTER_HORIZONTAL ? hole.centerX() - w / 2f : hole.left;
            }
            // The shifts are in dp, so y = -4 at density 2 moves the child up by 8 pixels.
            int left = Math.round(x + p.x * density);
            int top = Math.round(y + p.y * density);
            child.layout(left, top, left + w, top + h);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The order matters: dim first, then clear the hole, then draw the children last so
            // the hole never erases them.
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0));
            if (!hole.isEmpty()) {
                if (builder.shape == 1) {
                    // The circle is centred on the hole, with a diameter equal to the hole's
                    // longer side.
                    canvas.drawCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2f, clear);
                } else {
                    canvas.drawRoundRect(hole, builder.cornerRadius, builder.cornerRadius, clear);
                }
            }
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (builder.intercept && event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            // Returning true keeps the gesture's later events, including ACTION_UP, coming to this
            // view.
            return true;
        }
    }
}
