/*
 * Stand-in for the guide-view library (com.blog.www.guideview), which no registry serves: not the
 * library's code; written from this app's callers. Shows a guide over an activity: a dimmed layer
 * over its decor view with each component's view placed by the target view (anchor, fit position
 * and offsets), the target drawn on top; a tap closes it. The listener hears when it shows and
 * when it closes.
 */
package com.blog.www.guideview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    /** Hears when the guide shows and when it closes. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    private View targetView;
    private final List<Component> components = new ArrayList<>();
    private OnVisibilityChangedListener listener;
    private Layer layer;

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the guide over the activity's window, unless it is showing already. */
    public void show(Activity activity) {
        if (layer != null || targetView == null || activity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        layer = new Layer(activity, targetView);
        layer.setBackgroundColor(0xB3000000);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        int[] decorAt = new int[2];
        int[] targetAt = new int[2];
        decor.getLocationInWindow(decorAt);
        targetView.getLocationInWindow(targetAt);
        Rect target = new Rect(targetAt[0] - decorAt[0], targetAt[1] - decorAt[1], 0, 0);
        target.right = target.left + targetView.getWidth();
        target.bottom = target.top + targetView.getHeight();
        layer.target = target;
        LayoutInflater inflater = LayoutInflater.from(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        for (Component component : components) {
            layer.addView(place(component, inflater, target, decor, density));
        }
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShown();
        }
    }

    /** Closes the guide, if it is showing. */
    public void dismiss() {
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private static View place(Component component, LayoutInflater inflater, Rect target, View decor, float density) {
        View view = component.getView(inflater);
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (component instanceof SizedComponent) {
            final SizedComponent sized = (SizedComponent) component;
            width = sized.getWidth();
            height = sized.getHeight();
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), sized.getCornerRadius());
                }
            });
            view.setClipToOutline(true);
        }
        view.measure(spec(width, decor.getWidth()), spec(height, decor.getHeight()));
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int x;
        int y;
        switch (component.getAnchor()) {
            case Component.ANCHOR_LEFT:
                x = target.left - w;
                y = fit(component.getFitPosition(), target.top, target.bottom, h);
                break;
            case Component.ANCHOR_RIGHT:
                x = target.right;
                y = fit(component.getFitPosition(), target.top, target.bottom, h);
                break;
            case Component.ANCHOR_TOP:
                x = fit(component.getFitPosition(), target.left, target.right, w);
                y = target.top - h;
                break;
            case Component.ANCHOR_BOTTOM:
                x = fit(component.getFitPosition(), target.left, target.right, w);
                y = target.bottom;
                break;
            default:
                x = fit(component.getFitPosition(), target.left, target.right, w);
                y = target.centerY() - h / 2;
                break;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h, Gravity.LEFT | Gravity.TOP);
        params.leftMargin = x + Math.round(component.getXOffset() * density);
        params.topMargin = y + Math.round(component.getYOffset() * density);
        view.setLayoutParams(params);
        return view;
    }

    private static int spec(int size, int available) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST);
    }

    /** Where a view of this size starts along the target's edge from start to end. */
    private static int fit(int fitPosition, int start, int end, int size) {
        if (fitPosition == Component.FIT_START) {
            return start;
        }
        if (fitPosition == Component.FIT_END) {
            return end - size;
        }
        return (start + end - size) / 2;
    }

    /** The dimmed layer; the target is drawn again on top of the components. */
    private static final class Layer extends FrameLayout {
        final View targetView;
        Rect target;

        Layer(Activity activity, View targetView) {
            super(activity);
            this.targetView = targetView;
        }

        /**
         * This stub redraws the target onto the dimmed layer after the components, whereas the
         * library's mask view erases a hole over the target so the real view shows through it.
         */
        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            canvas.save();
            canvas.translate(target.left, target.top);
            targetView.draw(canvas);
            canvas.restore();
        }
    }
}
