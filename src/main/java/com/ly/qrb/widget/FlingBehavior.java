/*
 * Adjusts AppBarLayout flings inside a CoordinatorLayout. onNestedPreScroll records the direction
 * of the latest scroll, and onNestedFling flips the fling velocity's sign when it disagrees with
 * that direction. Negative-velocity flings on a RecyclerView scrolled far down its list are then
 * marked as consumed before the call goes to the base behavior.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚动布局
 */
public final class FlingBehavior extends AppBarLayout.Behavior {
    public boolean scrollingDown;

    public static final int POSITION_THRESHOLD = 3;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed);
        // Positive dy means the nested content is scrolling down; the flag is kept for the next
        // fling.
        scrollingDown = dy > 0;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float velocityX,
                                 float velocityY, boolean consumed) {
        // True when the velocity's sign disagrees with the last recorded scroll. For example, with
        // scrollingDown true, a velocityY of -900 becomes 900.
        boolean isScrollingUp = velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown;
        if (isScrollingUp) {
            velocityY = -velocityY;
        }
        // 列表首个可见项位置超过阈值时，视为已被列表消费
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Replaces the incoming consumed flag, but only for RecyclerView targets flinging with
            // negative velocity.
            consumed = childAdapterPosition > POSITION_THRESHOLD;
        }

        return super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }
}
