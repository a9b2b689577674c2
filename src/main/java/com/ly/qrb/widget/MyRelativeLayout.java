/*
 * Reports a tap to a TouchClickListener when a touch lifts at exactly the coordinates where it
 * went down, then passes the event on to normal RelativeLayout dispatch. Only dispatchTouchEvent
 * is hooked, so each matching lift fires the callback once.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 按下和抬起坐标相同时视为一次点击，回调给监听器
 */
public class MyRelativeLayout extends RelativeLayout {
    /**
     * Last down point in this layout's coordinates, x at index 0 and y at index 1; read on the
     * next up.
     */
    public float[] touchDownPosition = new float[2];
    public TouchClickListener clickListener;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownPosition[0] = ev.getX();
            touchDownPosition[1] = ev.getY();
        }
        if (action == MotionEvent.ACTION_UP) {
            // Exact float comparison: any movement, even part of a pixel, between down and up
            // means no click. Taps that land on children count too, since this runs before
            // dispatch reaches them.
            if (touchDownPosition[0] == ev.getX() && touchDownPosition[1] == ev.getY()) {
                if (clickListener != null) {
                    clickListener.onClick(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnMyClickListener(TouchClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface TouchClickListener {
        void onClick(View v);
    }
}
