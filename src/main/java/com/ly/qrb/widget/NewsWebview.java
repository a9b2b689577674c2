/*
 * WebView that forwards scroll offsets to a ScrollListener and, once armed by
 * enableTouchIntercept, keeps ancestor views from intercepting its move events until the current
 * touch ends. The touchInterceptEnabled flag links the two: enableTouchIntercept sets it, and
 * onTouchEvent uses it and clears it on lift or cancel, so it must be armed again for each
 * gesture.
 */
package com.ly.qrb.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NewsWebview extends WebView {
    public ScrollListener scrollListener;
    public boolean touchInterceptEnabled;

    public NewsWebview(Context context) {
        super(context);
    }

    public NewsWebview(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public NewsWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public NewsWebview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NewsWebview(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * 在下一次触摸结束前，滑动时禁止父布局拦截事件
     */
    public void enableTouchIntercept() {
        touchInterceptEnabled = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        // The WebView always handles the event first; the flag only changes what happens
        // afterwards.
        if (touchInterceptEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    requestDisallowInterceptTouchEvent(true);
                    // Returns true for every move while armed, whatever the WebView's own handling
                    // returned.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lets ancestors intercept again and disarms, so the next gesture behaves
                    // normally unless enableTouchIntercept is called again.
                    requestDisallowInterceptTouchEvent(false);
                    touchInterceptEnabled = false;
                    break;
            }
        }
        return result;
    }

    public void setScrollChangeListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Called after the base update so the listener sees the new offsets; t and oldt are the
        // new and previous vertical scroll positions.
        if (scrollListener != null)
            scrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
