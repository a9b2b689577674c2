/*
 * PopupWindow created through a Builder that collects settings in a PopupController.PopupBuilder
 * and applies them to the new window's own PopupController. That controller holds the content
 * view, whose measured size the window reports as its width and height, and the window alpha,
 * which dismiss resets. build also passes the content view to an optional item-click listener and
 * to BitmapUtils.processView.
 */
package app.reward;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.util.BitmapUtils;

public class TipPopupWindow extends PopupWindow {
    public final PopupController helper;

    public TipPopupWindow(Context context) {
        this.helper = new PopupController(context, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The alpha is reset to 1.0 after every dismiss, whether or not setDimAmount was used.
        this.helper.setWindowAlpha(1.0F);
    }

    @Override
    public int getWidth() {
        // getMeasuredWidth and getMeasuredHeight are zero until the content view has been
        // measured, so these sizes are meaningful only after a measure pass.
        return this.helper.contentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return this.helper.contentView.getMeasuredHeight();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int layoutRes);
    }

    public static class Builder {
        public final PopupController.PopupBuilder helper;
        public TipPopupWindow.OnItemClickListener itemClickListener;

        public Builder(Context context) {
            this.helper = new PopupController.PopupBuilder(context);
        }

        /**
         * The anchor view and setGravity's value exclude each other, since each setter clears the
         * other's field; whichever is called last wins.
         */
        public TipPopupWindow.Builder setAnchorView(View view) {
            this.helper.view = view;
            this.helper.layoutRes = 0;
            return this;
        }

        /**
         * The value is stored as layoutRes; 0 counts as none when build decides whether to call
         * the item-click listener.
         */
        public TipPopupWindow.Builder setGravity(int layoutRes) {
            this.helper.view = null;
            this.helper.layoutRes = layoutRes;
            return this;
        }

        public TipPopupWindow.Builder setOnItemClickListener(TipPopupWindow.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public TipPopupWindow.Builder setSize(int width, int height) {
            this.helper.width = width;
            this.helper.height = height;
            return this;
        }

        public TipPopupWindow.Builder setDimAmount(float shadowAlpha) {
            // Besides storing the target alpha, this enables alpha animation in the builder's
            // helper.
            this.helper.shouldAnimateAlpha = true;
            this.helper.targetAlpha = shadowAlpha;
            return this;
        }

        public TipPopupWindow.Builder setFocusable(boolean focusable) {
            // Stored as the helper's touchable flag.
            this.helper.touchable = focusable;
            return this;
        }

        public TipPopupWindow.Builder setOffset(int animationStyle) {
            // Enables the animation style flag and records the style.
            this.helper.useAnimationStyle = true;
            this.helper.animationStyle = animationStyle;
            return this;
        }

        public TipPopupWindow build() {
            TipPopupWindow reviewPopupWindow = new TipPopupWindow(this.helper.context);
            // The window's constructor has already created its controller, and apply copies the
            // builder's settings onto it.
            this.helper.apply(reviewPopupWindow.helper);
            // The listener is called here, once per build, and is not stored on the window. It
            // runs only when setGravity supplied a nonzero layoutRes.
            if (this.itemClickListener != null && this.helper.layoutRes != 0) {
                this.itemClickListener.onItemClick(reviewPopupWindow.helper.contentView, this.helper.layoutRes);
            }

            // Runs after the listener, so it sees any changes the listener made to the content
            // view.
            BitmapUtils.processView(reviewPopupWindow.helper.contentView);
            return reviewPopupWindow;
        }
    }
}
