/*
 * Sets up a PopupWindow and dims the host Activity's window behind it. PopupBuilder collects
 * settings, and apply pushes them in a fixed order: content, then size, then touch and focus, then
 * an optional fade from 1.0 to targetAlpha, then an optional animation style. Each content change
 * also registers a PopupDismissListener, which fades the window back to fully opaque when the
 * popup closes. setWindowAlpha and the dismiss path both cast the context to Activity.
 */
package app.reward;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;

public class PopupController {
    /**
     * Must be an Activity before any fade runs, because setWindowAlpha and PopupDismissListener
     * cast it.
     */
    public Context context;
    public PopupWindow popupWindow;
    public Interpolator interpolator = new LinearInterpolator();
    /**
     * customView and layoutResId are exclusive. Each content setter clears the other one before
     * applyContent chooses between them.
     */
    public View customView;
    public int layoutResId;
    public View contentView;
    /**
     * Holds the animator from the most recent animateAlpha call.
     */
    public ValueAnimator alphaAnimator;
    public Window window;

    public PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    /**
     * A mutable bag of popup settings. Nothing reaches the PopupWindow until apply is called with
     * a controller.
     */
    static class PopupBuilder {
        public boolean useAnimationStyle;
        public boolean shouldAnimateAlpha;
        public boolean touchable = true;
        /**
         * Read only when shouldAnimateAlpha is set. The fade always starts at 1.0.
         */
        public float targetAlpha;
        public int animationStyle;
        public View view;
        public int layoutRes;
        public Context context;
        /**
         * A 0 in either width or height makes setSize use wrap content for both dimensions.
         */
        public int width;
        public int height;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        /**
         * 应用生成参数
         *
         * @param popup popupview
         */
        public void apply(PopupController popup) {
            // A custom view takes priority over layoutRes when both are set. If neither is set,
            // apply throws IllegalArgumentException before it applies any other setting.
            if (null != view) {
                // 设置自定义视图
                popup.setContentView(view);
            } else {
                if (layoutRes !=0){
                    // 设置布局资源
                    popup.setContentLayout(layoutRes);
                }else {
                    throw new IllegalArgumentException("PopupView's contentView is null");
                }
            }
            // Content is set first, so the size and touch flags apply to a window that already has
            // its content view.
            applySize(popup, width, height);
            applyFocusable(popup, touchable);
            if (shouldAnimateAlpha) {
                // Dims the Activity window from opaque to targetAlpha over 400 ms.
                // PopupDismissListener reverses the fade from whatever alpha the window has
                // reached.
                popup.animateAlpha(1.0f, targetAlpha);
            }
            if (useAnimationStyle) {
                applyAnimationStyle(popup, animationStyle);
            }
        }
    }

    /**
     * Clearing customView lets applyContent inflate this layout rather than reuse an earlier view.
     */
    public void setContentLayout(int layoutResId) {
        customView = null;
        this.layoutResId = layoutResId;
        applyContent();
    }

    /**
     * A static accessor, used by PopupDismissListener to reach the context.
     */
    public static Context getContext(PopupController popup) {
        return popup.context;
    }


    public void setContentView(View contentView) {
        this.customView = contentView;
        // Resetting layoutResId to 0 sends applyContent into the custom-view branch.
        this.layoutResId = 0;
        applyContent();
    }


    private void setAnimationStyle(int animationStyle) {// 动画效果
        popupWindow.setAnimationStyle(animationStyle);
    }


    /**
     * This and the two helpers below only delegate to the instance setters.
     */
    public static void applySize(PopupController popup, int width, int height) {
        popup.setSize(width, height);
    }


    public static void applyFocusable(PopupController popup, boolean touchable) {
        popup.setTouchable(touchable);
    }

    public static void applyAnimationStyle(PopupController popup, int animationStyle) {
        popup.setAnimationStyle(animationStyle);
    }


    /**
     * 设置内容视图
     */
    private void applyContent() {
        // A non-zero id is inflated again on every call with no parent, so the XML root's layout
        // params are not attached to a parent.
        if (layoutResId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        } else {
            // 存在自定义视图
            if (null != customView) {
                contentView = customView;
            }
        }
        popupWindow.setContentView(contentView);
        // The dismiss listener is replaced on every content change, and each replacement is bound
        // to this controller.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }


    /**
     * 设置弹出框宽度与高度
     *
     * @param width  width
     * @param height height
     */
    private void setSize(int width, int height) {
        // Example: setSize(300, 0) gives wrap content for both width and height, not a width of
        // 300.
        if (width == 0 || height == 0) {
            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            // 设置宽高px
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    /**
     * 设置窗口透明度
     *
     * @param bgAlpha alpha
     */
    public void setWindowAlpha(float bgAlpha) {
        // A ClassCastException follows if the context is not an Activity. The field is refreshed
        // on every call.
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window alpha applies to the whole window; 1.0 is opaque.
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }


    /**
     * 设置窗口是否可点触及
     *
     * @param touchable 是否可点触及
     */
    private void setTouchable(boolean touchable) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(touchable);
        // One flag drives both flags, so touchable=false also stops the popup from taking focus.
        popupWindow.setFocusable(touchable);
    }

    /**
     * 动画显示背景
     *
     * @param fromAlpha 起点透明度
     * @param toAlpha   终点透明度
     */
    public void animateAlpha(float fromAlpha, float toAlpha) {
        if (null != alphaAnimator) {
            alphaAnimator = null;
        }
        // Example: animateAlpha(1.0f, 0.5f) moves the window alpha linearly from 1.0 to 0.5 over
        // 400 ms, with each frame passing through PopupAlphaListener.
        alphaAnimator = ValueAnimator.ofFloat(fromAlpha, toAlpha);
        alphaAnimator.setDuration(400L);
        alphaAnimator.setInterpolator(interpolator);
        alphaAnimator.addUpdateListener(new PopupAlphaListener(this));
        alphaAnimator.start();
    }

}
