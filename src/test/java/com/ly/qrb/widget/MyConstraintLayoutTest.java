/*
 * Builds a 100 by 100 card with one clickable child that fills it, sends a down and an up at the
 * same point, and checks that the card's own click listener fired exactly once.
 */
package com.ly.qrb.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The small-video ad card's layout (MyConstraintLayout): a tap that does not move counts as one
 * click, also when a child of the card takes the touches.
 */
@RunWith(RobolectricTestRunner.class)
public class MyConstraintLayoutTest {

    @Test
    public void aTapOnAChildThatTakesTouchesIsOneClick() {
        Context context = RuntimeEnvironment.getApplication();
        MyConstraintLayout card = new MyConstraintLayout(context);
        View child = new View(context);
        // Being clickable, the child takes the down and up events in standard view dispatch, which
        // is the case this test checks.
        child.setClickable(true);
        card.addView(child, new ViewGroup.LayoutParams(100, 100));
        // Measuring and laying out at 100 by 100 gives the child its bounds, so the touch at (50,
        // 50) lands inside the child.
        card.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 100, 100);
        final int[] clicks = {0};
        card.setOnMyClickListener(v -> clicks[0]++);

        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // The up comes 50 ms after the down at the same point, so the tap does not move.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(1, clicks[0]);
    }
}
