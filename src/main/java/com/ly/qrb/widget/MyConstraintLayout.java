/*
 * Reports a tap to a TouchClickListener whenever a touch lifts at exactly the coordinates where it
 * went down, while passing every event on to normal ConstraintLayout handling. The three touch
 * hooks share touchDownPosition: each records the position on a down and compares it on an up.
 * dispatchTouchEvent runs first and fires the callback, then poisons the stored x so the later
 * hooks, seeing the same lift, do not fire again.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 按下和抬起坐标相同时视为一次点击，回调给监听器
 */
public class MyConstraintLayout extends ConstraintLayout {
    /**
     * Last down point in this layout's coordinates, x at index 0 and y at index 1.
     */
    public float[] touchDownPosition = new float[2];
    public TouchClickListener clickListener;

    public MyConstraintLayout(Context context) {
        super(context);
    }

    public MyConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // dispatchTouchEvent sees every event delivered to this layout, even ones a child ends up
        // consuming, so taps on children are reported too.
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownPosition[0] = ev.getX();
            touchDownPosition[1] = ev.getY();
        }
        if (action == MotionEvent.ACTION_UP) {
            // Exact float equality: a down at (10.0, 20.0) and an up at (10.0, 20.5) fire nothing,
            // so any drift cancels the click.
            if (touchDownPosition[0] == ev.getX() && touchDownPosition[1] == ev.getY()) {
                if (clickListener != null) {
                    clickListener.onClick(this);
                }
                // Counted here once: the same check in onInterceptTouchEvent and onTouchEvent,
                // reached by this lift, then finds no matching down.
                touchDownPosition[0] = Float.NaN;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Replaces any earlier listener; null turns the callback off.
     */
    public void setOnMyClickListener(TouchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownPosition[0] = ev.getX();
            touchDownPosition[1] = ev.getY();
        }
        if (action == MotionEvent.ACTION_UP) {
            if (touchDownPosition[0] == ev.getX() && touchDownPosition[1] == ev.getY()) {
                if (clickListener != null) {
                    clickListener.onClick(this);
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownPosition[0] = ev.getX();
            touchDownPosition[1] = ev.getY();
        }
        if (action == MotionEvent.ACTION_UP) {
            if (touchDownPosition[0] == ev.getX() && touchDownPosition[1] == ev.getY()) {
                if (clickListener != null) {
                    clickListener.onClick(this);
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface TouchClickListener {
        void onClick(View v);
    }
}
