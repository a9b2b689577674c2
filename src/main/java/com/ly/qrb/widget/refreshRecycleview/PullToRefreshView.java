/*
 * moveTo offsets both children by translation only. It puts the list at offset and the header
 * exactly headerHeight above it, so at 0 the header sits above the top edge. onInterceptTouchEvent
 * takes the gesture once the finger moves down more than the touch slop while the list cannot
 * scroll up, and onTouchEvent then follows the finger at half speed. refreshing blocks both touch
 * paths, so only setRefreshing(false) ends a refresh.
 */
package com.ly.qrb.widget.refreshRecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ly.qrb.widget.refreshRecycleview.loadingview.RefreshView;

/**
 * Pull-to-refresh container around one list. Pulling the list down from its top drags the
 * RefreshView header into sight (onPull with the pulled share of the header height, onRelease once
 * far enough); letting go past the header height refreshes (startLoading, then
 * OnRefreshListener.onRefresh), past twice the height it is a float refresh (onFloatRefresh).
 * setRefreshing(false) ends the refresh (finish) and hides the header again (reset).
 */
public class PullToRefreshView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onFloatRefresh();
    }

    public RefreshView refreshView;
    public OnRefreshListener listener;
    public boolean refreshing;
    /**
     * 60 dp, for example 120 px at density 2.
     */
    public final int headerHeight;
    public final int touchSlop;
    public float downY;
    public boolean dragging;
    /**
     * The current pull distance in pixels; the release decision reads this, not the finger
     * position.
     */
    public float offset;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshView(RefreshView view) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        // Index 0 makes the header draw first, under the list. moveTo then places both children
        // for the current refreshing value.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        moveTo(refreshing ? headerHeight : 0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        // An unchanged value returns early, so the header calls are not repeated.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshView != null) {
            if (refreshing) {
                refreshView.startLoading();
            } else {
                refreshView.finish();
                // The list snaps back with no animation, because moveTo sets the translation
                // directly.
                refreshView.reset();
            }
        }
        moveTo(refreshing ? headerHeight : 0);
    }

    /** The list: the first child that is not the header. */
    public View getTarget() {
        // The header is skipped by identity, so the list is found whatever the child order.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != refreshView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void moveTo(float y) {
        offset = y;
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(y);
        }
        if (refreshView != null) {
            refreshView.setTranslationY(y - headerHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getTarget();
        // While refreshing, or with no list, every event passes through to the children.
        if (refreshing || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The list cannot scroll up only when it is at its top. dragging stays true until
                // the next down or until an up reaches onTouchEvent.
                if (ev.getY() - downY > touchSlop && !target.canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture: the list gets a cancel, and later events
        // come to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Returning true keeps the gesture when no child takes the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Counted from the original down, slop included, at half speed and never below 0.
                // With a 120 px header, a 240 px finger travel gives 120 and calls onRelease,
                // while 100 px gives 50 and calls onPull(0.417).
                float pulled = Math.max(0, (ev.getY() - downY) / 2);
                moveTo(pulled);
                if (refreshView != null) {
                    if (pulled >= headerHeight) {
                        refreshView.onRelease();
                    } else {
                        refreshView.onPull(pulled / headerHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float released = offset;
                // With a 120 px header: 130 calls onRefresh, 250 calls onFloatRefresh, and 90
                // moves back to 0 and resets. setRefreshing first moves the list to headerHeight,
                // whichever listener call follows.
                if (released >= headerHeight) {
                    setRefreshing(true);
                    if (listener != null) {
                        if (released >= 2 * headerHeight) {
                            listener.onFloatRefresh();
                        } else {
                            listener.onRefresh();
                        }
                    }
                } else {
                    moveTo(0);
                    if (refreshView != null) {
                        refreshView.reset();
                    }
                }
                return true;
            default:
                // Other actions, such as a second pointer, get FrameLayout's default handling.
                return super.onTouchEvent(ev);
        }
    }
}
