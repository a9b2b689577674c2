/*
 * WebView that hands each touch event to an optional listener before normal dispatch. The listener
 * only observes: its callback returns nothing, so it cannot stop the event, and the WebView still
 * handles the event as usual.
 */
package com.ly.qrb.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 分发触摸事件前先通知监听器的WebView
 */
public class JumpCardWebview extends WebView {
    public TouchEventListener touchListener;

    public interface TouchEventListener {
        void onTouch(MotionEvent ev);
    }

    public JumpCardWebview(Context context) {
        super(context);
    }

    public JumpCardWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JumpCardWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public JumpCardWebview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public JumpCardWebview(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null){
            // Called for every event reaching this view, before the WebView or its children see
            // it, including events they later ignore.
            touchListener.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setDispatchTouchEvent(TouchEventListener listener) {
        // Holds one listener. A new call replaces the old one, and null turns notification off.
        touchListener = listener;
    }
}
