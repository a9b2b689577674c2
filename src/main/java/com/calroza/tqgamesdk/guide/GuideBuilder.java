package com.calroza.tqgamesdk.guide;

import com.calroza.tqgamesdk.guide.component.GuideHandImage;
import com.calroza.tqgamesdk.guide.component.GuideTextStep;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a guide: a dimmed layer over the screen with a hole around the target view, and texts and
 * hand pictures beside it.
 */
public class GuideBuilder {

    public interface GuideBuilderListener {
        void onShow();

        void onDismiss();
    }

    View targetView;
    int alpha = 150;
    int layoutRes;
    int shape;
    int cornerRadius;
    boolean cancelable = true;
    boolean intercept;
    int offsetX;
    int offsetY;
    final List<GuideTextStep> textSteps = new ArrayList<>();
    final List<GuideHandImage> handImages = new ArrayList<>();
    GuideBuilderListener listener;
    private GuideDialog dialog;

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** The darkness of the layer, 0 (clear) to 255 (black). */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** A layout laid full-screen under the texts and pictures. */
    public GuideBuilder setLayout(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** The hole's shape: 0 a rounded rectangle, 1 a circle. */
    public GuideBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    /** The corner radius of the hole, in pixels. */
    public GuideBuilder setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    /** Whether the back key closes the guide. */
    public GuideBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Whether a tap on the layer is taken by the guide, which then closes. */
    public GuideBuilder setIntercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    /** How far the hole reaches past the target's left and right edges, in pixels. */
    public GuideBuilder setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    /** How far the hole reaches past the target's top and bottom edges, in pixels. */
    public GuideBuilder setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public GuideBuilder addTextStep(GuideTextStep step) {
        textSteps.add(step);
        return this;
    }

    public GuideBuilder addHandImage(GuideHandImage image) {
        handImages.add(image);
        return this;
    }

    public GuideBuilder setListener(GuideBuilderListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideDialog build() {
        dialog = new GuideDialog(this);
        return dialog;
    }

    /** Closes the guide built last, if it is showing. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
