/*
 * Lets one item view whose content scrolls on its own share vertical drags and flings with the
 * RecyclerView that holds it: the item's content takes scroll first and the list gets the
 * remainder. Attaching registers this object as the list's item-touch, child-attach and fling
 * listener, and detaching removes those listeners and restores the previous fling listener. Touch
 * events pass through a GestureDetector whose callbacks act on the ItemProvider. List flings are
 * clamped and driven by FlingRunnable, which splits each frame's delta between the item content
 * and the layout manager. The item's scroll Y is saved while it is detached and restored when it
 * returns.
 */
package app.reward;

import android.support.v4.os.TraceCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerViewCompat;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

/**
 * 低版本边界捕捉滚动
 */
public final class RecyclerFlingAttacher extends RecyclerView.OnFlingListener implements RecyclerView.OnItemTouchListener, RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Taken from the provider once at construction. Every touch, attach and alignment check
     * compares against this exact view instance.
     */
    public final View itemView;
    /**
     * 最大投掷速度
     */
    public final int maxFlingVelocity;
    /**
     * Keyed by the item view's id. An entry exists only while the view is detached from the
     * window.
     */
    public final SparseIntArray scrollOffsets = new SparseIntArray();
    /**
     * Posts its frames on recyclerView, so it needs an attached list to run.
     */
    public final FlingRunnable flingRunnable;
    public final GestureDetectorCompat gestureDetector;
    public final ItemProvider itemProvider;
    public RecyclerView recyclerView;
    /**
     * Saved in setupCallbacks, consulted first in onFling, and put back on the list in
     * destroyCallbacks.
     */
    public RecyclerView.OnFlingListener originalFlingListener;
    /**
     * 上次触摸时间
     */
    public long lastTouchTime;
    /**
     * 上次的触摸位置
     */
    public int lastTouchY;
    /**
     * 是否拦截
     */
    public boolean intercepting;
    /**
     * 是否锁定滚动操作
     */
    public boolean scrollLocked = false;
    /**
     * Can the user scroll?
     */
    public boolean scrollEnabled = true;

    /**
     * 以要改变的内容为目标项，内容属性为当前滚动范围
     */
    public static final class ViewItemProvider implements ItemProvider {
        /**
         * The view that is compared against RecyclerView children. Scrolling goes to scrollTarget,
         * which can be the same view.
         */
        public final View itemView;
        public final View scrollTarget;

        /**
         * @param itemView     the top scrolling view
         * @param scrollTarget the sub view within the itemView
         */
        public ViewItemProvider(View itemView, View scrollTarget) {
            if (null == itemView) throw new IllegalArgumentException("ItemView == null");
            this.itemView = itemView;
            // A null scrollTarget falls back to itemView, so all scroll calls act on the item
            // itself.
            this.scrollTarget = null == scrollTarget ? itemView : scrollTarget;
        }

        @Override
        public void scrollTo(int scrollX, int scrollY) {
            scrollTarget.scrollTo(scrollX, scrollY);
        }

        @Override
        public void scrollBy(int scrollX, int scrollY) {
            scrollTarget.scrollBy(scrollX, scrollY);
        }


        @Override
        public int getScrollY() {
            return scrollTarget.getScrollY();
        }

        @Override
        public boolean canScrollDown() {
            // Direction 1 asks whether the content can still move toward larger scroll Y.
            return ViewCompat.canScrollVertically(scrollTarget, 1);
        }

        @Override
        public boolean canScrollUp() {
            return ViewCompat.canScrollVertically(scrollTarget, -1);
        }

        @Override
        public int getScrollX() {
            return scrollTarget.getScrollX();
        }

        @Override
        public View getItemView() {
            return itemView;
        }
    }

    /**
     * 项目提供者抽取边界捕捉交互的状态
     */
    public interface ItemProvider {
        /**
         * scroll to({@code scrollX, scrollY} within item view
         *
         * @param scrollX the x position to scroll to
         * @param scrollY the y position to scroll to
         */
        void scrollTo(int scrollX, int scrollY);

        /**
         * scroll by ({@code deltaX, deltaY} within item view
         *
         * @param deltaX the amount of pixels to scroll by horizontally
         * @param deltaY the amount of pixels to scroll by vertically
         */
        void scrollBy(int deltaX, int deltaY);

        /**
         * computes the item view (and subview's) horizontal scroll
         */
        int getScrollX();

        /**
         * computes the item view (and subview's) vertical scroll of the target view specified in the provider
         */
        int getScrollY();

        /**
         * whether the target view specified in the provider can scroll down
         */
        boolean canScrollDown();

        /**
         * whether the target view specified in the provider can scroll up
         */
        boolean canScrollUp();

        /**
         * Returns the content attacher to the recycler view
         *
         * @return the item view which is attached to the target
         */
        View getItemView();
    }

    /**
     * Creates the fling handler for the {@code itemProvider}'s item view .
     *
     * @param itemProvider the item provider
     */
    public RecyclerFlingAttacher(final ItemProvider itemProvider) {
        if (null == itemProvider) throw new IllegalArgumentException("ItemProvider == null");
        this.itemProvider = itemProvider;
        this.itemView = this.itemProvider.getItemView();
        // The gesture detector and the scroller both use the item view's context. The item view
        // must therefore be non-null when the provider hands it over.
        this.gestureDetector = new GestureDetectorCompat(itemView.getContext(), new FlingGestureListener());
        this.flingRunnable = new FlingRunnable();
        // The platform maximum fling velocity in pixels per second, scaled for the screen density.
        // Both fling paths clamp to it.
        this.maxFlingVelocity = ViewConfiguration.get(itemView.getContext()).getScaledMaximumFlingVelocity();
    }

    /**
     * is scroll enabled?
     */
    public boolean isScrollEnabled() {
        return this.scrollEnabled;
    }

    /**
     * Adjusts the recycler view's scroll position to be in-line with the item view
     * 调整回收站视图的滚动位置，使之与项目视图一致
     */
    public void scrollToCurrentItem() {
        // Does nothing while scrolling is disabled, unattached, or the item view is off screen.
        if (!scrollEnabled || null == this.recyclerView || !isItemViewAttached()) {
            return;
        }
        int adapterPosition = this.recyclerView.getChildAdapterPosition(itemView);
        recyclerView.scrollToPosition(adapterPosition);
    }


    /**
     * Does nothing when not attached. Otherwise it undoes setupCallbacks and clears recyclerView.
     */
    private void destroyCallbacks() {
        if (null == recyclerView) {
            return;
        }
        // Must run before recyclerView is cleared, because stop calls removeCallbacks on the list.
        flingRunnable.stop();
        recyclerView.removeOnItemTouchListener(this);
        this.recyclerView.removeOnChildAttachStateChangeListener(this);
        recyclerView.setOnFlingListener(originalFlingListener);
        this.recyclerView = null;
    }

    private void setupCallbacks() {
        this.recyclerView.addOnItemTouchListener(this);
        // The previous listener is captured before being replaced, so onFling can defer to it and
        // destroyCallbacks can restore it.
        this.originalFlingListener = recyclerView.getOnFlingListener();
        this.recyclerView.setOnFlingListener(this);
        this.recyclerView.addOnChildAttachStateChangeListener(this);
    }

    /**
     * Attaches to the given recycler view, detaching from the previous one.
     *
     * @param recyclerView the recycler view, or null to detach
     */
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        RecyclerView current = this.recyclerView;
        // Attaching the same list twice does nothing. Switching lists first tears down every
        // callback on the old list.
        if (current == recyclerView) {
            return;
        }
        if (current != null) {
            destroyCallbacks();
        }
        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            setupCallbacks();
        }
    }

    /**
     * Has the same effect as attachToRecyclerView(null).
     */
    public final void release() {
        destroyCallbacks();
    }

    private void alignItemView() {

        // Runs only while scrolling is enabled, the item is attached, and a list is present.
        if (!scrollEnabled || null == recyclerView || !isItemViewAttached()) {
            return;
        }
        final int itemHeight = itemView.getHeight();
        final int adapterPosition = recyclerView.getChildAdapterPosition(itemView);
        final int scrollOffset = getScrollOffset(adapterPosition);

        // Example: the item is at position 0 with top -120 and height 400, so the offset is 120.
        // The content scrolls to Y 120 and the list is asked to show position 0. An offset larger
        // than the item height leaves both unchanged.
        if (Math.abs(scrollOffset) <= itemHeight && adapterPosition >= 0) {
            itemProvider.scrollTo(itemProvider.getScrollX(), scrollOffset);
            recyclerView.scrollToPosition(adapterPosition);
        }
    }

    private int getScrollOffset(final int adapterPosition) {
        // For position 0, the offset is how far the item's top sits above the list's top. For any
        // other position, it is the list's whole computed vertical scroll offset.
        return adapterPosition == 0 ? -itemView.getTop() : recyclerView.computeVerticalScrollOffset();
    }

    /**
     * can we scroll in a given direction
     *
     * @param direction &lt;=0:negative,&gt;0:positive
     * @return true if the item view is attached, scrolling is enabled and the content view can scroll
     */
    private boolean canScrollInDirection(int direction) {
        // A positive direction needs the item top at or above the list top and room for the
        // content to move down. Zero or a negative direction needs the top at or below the list
        // top and room to move up. Example: top -10 with direction 5 passes the top check.
        return isItemViewAttached() && scrollEnabled && (direction > 0 ? (itemView.getTop() <= 0 && itemProvider.canScrollDown()) : (itemView.getTop() >= 0 && itemProvider.canScrollUp()));
    }

    private int dispatchScroll(int deltaY, RecyclerView.LayoutManager layoutManager, RecyclerView.Recycler recycler,
                               RecyclerView.State state) {
        // Example: deltaY 50 when the content can move only 30. Then consumedY is 30, 20 goes to
        // the layout manager, and if the list moves all 20 the method returns 50.
        int consumedTotal = 0;
        try {
            if (canScrollInDirection(deltaY)) {
                // 重点： scrollBy自身会校验top的范围，超过范围的scroll会自动矫正（如果永远采用后置则能通过itemProvider.getScrollY获取到真正的滑动距离，通过deltaY-consumed可以获取层级滚动值）
                int beforeScrollY = itemProvider.getScrollY();
                itemProvider.scrollBy(0, deltaY);
                // The amount actually moved is measured from scroll Y before and after, because
                // scrollBy may move less than asked.
                int consumedY = itemProvider.getScrollY() - beforeScrollY;
                deltaY -= consumedY;
                consumedTotal += consumedY;
            }
            // Only the part the content did not take reaches the list.
            if (deltaY != 0) {// 向临近的view传递滚动距离
                consumedTotal += layoutManager.scrollVerticallyBy(deltaY, recycler, state);
            }
        } catch (Exception ex) {
        }
        // If a step throws, the result counts only the steps completed before it.
        return consumedTotal;
    }

    /**
     * Sets whether or not scrolling is enabled.
     *
     * @param enabled enable/disable scrolling
     */
    public void setScrollEnabled(boolean enabled) {
        if (this.scrollEnabled == enabled) {
            return;
        }
        this.scrollEnabled = enabled;
        // Changing the flag realigns the item content with the list at once.
        this.alignItemView();
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        if (itemView == view) {
            // SparseIntArray.get returns 0 for a missing key, so a first attach scrolls the
            // content to Y 0.
            int beforeScrollY = scrollOffsets.get(view.getId());
            this.itemProvider.scrollTo(itemProvider.getScrollX(), beforeScrollY);
            scrollOffsets.delete(view.getId());
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (itemView == view) {
            // Saves the content's scroll Y so the next attach of the same view restores it.
            scrollOffsets.put(view.getId(), itemProvider.getScrollY());
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {

        // The previous fling listener gets the first chance. If it handles the fling, this one
        // does nothing.
        if (null != originalFlingListener && originalFlingListener.onFling(velocityX, velocityY)) {
            return true;
        }

        final RecyclerView.LayoutManager layout = RecyclerViewCompat.mLayout(recyclerView);
        if (layout == null) {
            return false;
        }

        final boolean canScrollHorizontal = layout.canScrollHorizontally();
        final boolean canScrollVertical = layout.canScrollVertically();

        // A layout manager that scrolls on neither axis leaves the fling to RecyclerView.
        if (!canScrollHorizontal && !canScrollVertical) {
            return false;
        }

        // force from initial velocity
        velocityX = Math.max(-maxFlingVelocity, Math.min(velocityX, maxFlingVelocity));
        // Each axis is clamped to plus or minus the maximum. Example: with a maximum of 8000, a
        // velocity of 12000 becomes 8000.
        velocityY = Math.max(-maxFlingVelocity, Math.min(velocityY, maxFlingVelocity));

        flingRunnable.fling(velocityX, velocityY);
        // Returning true tells RecyclerView the fling has been taken, so its own fling does not
        // start.
        return true;
    }


    /**
     * 事件分发如下：
     * <p/>
     * - Gesture Detector
     * - Item View
     *
     * @param event the event
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (!this.isItemViewAttached()) {
            return;
        }
        // The same event goes to the gesture detector first and then to the item view itself.
        gestureDetector.onTouchEvent(event);
        // 处理Item上的事件
        this.itemView.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // On ACTION_DOWN any running fling stops. This comes before the attachment check, so a
        // touch stops the fling even when the item is off screen.
        final int action = event.getActionMasked();
        // 中断惯性
        if (action == MotionEvent.ACTION_DOWN && this.recyclerView != null) {
            flingRunnable.stop();
        }
        if (!this.isItemViewAttached()) {
            return false;
        }
        this.gestureDetector.onTouchEvent(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Adding 0.5 before truncating rounds a non-negative Y to the nearest pixel.
                lastTouchY = (int) (event.getY() + 0.5f);
                intercepting = false;
                this.lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) (event.getY() + 0.5f);
                // Moves of 0, 1 or 2 px never intercept. Larger moves intercept only if the
                // content can scroll opposite to dy: a finger moving up by 10 gives dy -10, which
                // checks direction +10.
                final int dy = y - lastTouchY;
                // 如果目标可以滚动，则终止事件池，执行交互
                intercepting = dy != 0 && Math.abs(dy) != 1 && Math.abs(dy) != 2 && this.canScrollInDirection(-dy);
                // Updated on every move, so dy is measured per event, not from the down position.
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                intercepting = false;
                lastTouchY = 0;
                break;
        }

        // Once this returns true, RecyclerView sends the rest of the gesture to onTouchEvent.
        return intercepting;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // When a child asks the list not to intercept, any running fling stops.
        if (disallowIntercept) {
            flingRunnable.stop();
        }
    }

    /**
     * Gets events from both onInterceptTouchEvent and onTouchEvent, and acts only on vertical
     * motion.
     */
    private final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // 始终投射y值
            velocityY = Math.max(-maxFlingVelocity, Math.min(-velocityY, maxFlingVelocity));
            // Velocity is negated so that positive means the content scrolls down, matching
            // canScrollInDirection. The fling starts only if the content can move that way, but
            // the method returns true either way.
            if (canScrollInDirection((int) velocityY)) {
                // 始终投射y值
                flingRunnable.fling(0, (int) velocityY);
            }
            return true;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // GestureDetector reports distanceY as the previous minus the current Y, positive when
            // the finger moves up. It is passed straight to scrollBy.
            if (canScrollInDirection((int) distanceY)) {
                // 始终滚动y值
                itemProvider.scrollBy(0, (int) distanceY);
                return true;
            }
            return false;
        }
    }

    /**
     * Uses ViewCompat to check window attachment on every platform version.
     */
    private boolean isItemViewAttached() {
        return ViewCompat.isAttachedToWindow(itemView);
    }

    /**
     * Turns scroller positions into per-frame deltas. lastX and lastY hold the scroller position
     * from the previous frame.
     */
    private final class FlingRunnable implements Runnable {
        public Interpolator interpolator = RecyclerViewCompat.sQuinticInterpolator;
        public ScrollerCompat scroller;
        public int lastX;
        public int lastY;
        /**
         * While run is executing, schedule only sets pendingRerun, and endRun posts once
         * afterward. This keeps the frame from being posted from inside itself.
         */
        public boolean inRunLoop = false;
        public boolean pendingRerun = false;

        public FlingRunnable() {
            scroller = ScrollerCompat.create(itemView.getContext(), RecyclerViewCompat.sQuinticInterpolator);
        }

        private void beginRun() {
            pendingRerun = false;
            inRunLoop = true;
        }

        private void endRun() {
            inRunLoop = false;
            if (pendingRerun) {
                this.schedule();
            }
        }

        public void schedule() {
            if (inRunLoop) {
                pendingRerun = true;
            } else {
                // Removing the callback before posting keeps at most one frame pending.
                recyclerView.removeCallbacks(this);
                ViewCompat.postOnAnimation(recyclerView, this);
            }
        }

        /**
         * Passing zero velocity makes computeDuration use the distance-only formula.
         */
        public void smoothScrollBy(int dx, int dy) {
            this.smoothScrollWithDelta(dx, dy, 0, 0);
        }

        @Override
        public void run() {
            final RecyclerView.LayoutManager layoutManager = RecyclerViewCompat.mLayout(recyclerView);
            if (layoutManager == null) {
                stop();
                return;
            }
            beginRun();

            // Pending adapter updates are applied first, so the layout manager scrolls against
            // current positions.
            RecyclerViewCompat.consumePendingUpdateOperations(recyclerView);
            final ScrollerCompat scrollerInternal = scroller;
            final RecyclerView.SmoothScroller smoothScroll = RecyclerViewCompat.mSmoothScroller(layoutManager);
            if (scrollerInternal.computeScrollOffset()) {
                final int currentX = scrollerInternal.getCurrX();
                final int currentY = scrollerInternal.getCurrY();
                // Deltas are measured from the previous frame. fling and startScroll reset lastX
                // and lastY to 0 because the scroller starts at the origin.
                final int deltaX = currentX - lastX;
                final int deltaY = currentY - lastY;
                final int x = currentX;
                final int y = currentY;
                int hresult = 0;
                int vresult = 0;

                lastX = x;
                lastY = y;
                int overscrollX = 0, overscrollY = 0;
                if (RecyclerViewCompat.mAdapter(recyclerView) != null) {
                    // 将代码调回onLayout期间
                    RecyclerViewCompat.startInterceptRequestLayout(recyclerView);
                    // The scroll work is bracketed by paired start/stop and enter/exit calls. Each
                    // pair must stay balanced around the block.
                    RecyclerViewCompat.onEnterLayoutOrScroll(recyclerView);
                    TraceCompat.beginSection("RV Scroll");

                    // 按当前位置调整适配器立面位置项，需更改内部的滚动位置，
                    final RecyclerView.Recycler recycler = RecyclerViewCompat.mRecycler(recyclerView);
                    final RecyclerView.State state = RecyclerViewCompat.mState(recyclerView);
                    if (deltaX != 0) {
                        // Horizontal delta goes straight to the layout manager. overscrollX is the
                        // part it did not consume.
                        hresult = layoutManager.scrollHorizontallyBy(deltaX, recycler, state);
                        overscrollX = deltaX - hresult;
                    }
                    if (deltaY != 0) {
                        // Vertical delta goes through dispatchScroll, so the item content takes
                        // its share before the list.
                        vresult = RecyclerFlingAttacher.this.dispatchScroll(deltaY, layoutManager, recycler, state);
                        overscrollY = deltaY - vresult;
                    }

                    TraceCompat.endSection();
                    RecyclerViewCompat.repositionShadowingViews(recyclerView);

                    RecyclerViewCompat.onExitLayoutOrScroll(recyclerView);
                    RecyclerViewCompat.stopInterceptRequestLayout(recyclerView, false);

                    // A running smooth scroller is told how much moved. Its target is pulled back
                    // to the last item if it is out of range, and the scroller stops if the
                    // adapter is empty.
                    if (null != smoothScroll && !smoothScroll.isPendingInitialRun() && smoothScroll.isRunning()) {

                        final int adapterSize = state.getItemCount();
                        if (adapterSize == 0) {
                            // 适配器中的项目已经被删除，需要接触这一点
                            RecyclerViewCompat.stopSmoothScroller(layoutManager);
                        } else if (smoothScroll.getTargetPosition() >= adapterSize) {
                            // Example: 10 items with target 15 makes the target 9.
                            smoothScroll.setTargetPosition(adapterSize - 1);
                            RecyclerViewCompat.onAnimation(smoothScroll, deltaX - overscrollX, deltaY - overscrollY);
                        } else {
                            RecyclerViewCompat.onAnimation(smoothScroll, deltaX - overscrollX, deltaY - overscrollY);
                        }
                    }
                }
                if (!RecyclerViewCompat.mItemDecorations(recyclerView).isEmpty()) {
                    recyclerView.invalidate();
                }

                if (recyclerView.getOverScrollMode() != View.OVER_SCROLL_NEVER) {
                    RecyclerViewCompat.considerReleasingGlowsOnScroll(recyclerView, deltaX, deltaY);
                }

                // True while the item content can still take scroll in this frame's direction.
                // This keeps the fling alive even when the list itself has stopped.
                boolean canInterceptScroll = canScrollInDirection(deltaY);

                // If there are overscroll signals from the scroller, use overscroll events or cancel the
                // scroller
                if (overscrollX != 0 || overscrollY != 0) {
                    // The overscroll velocity takes its sign from the overscroll direction and its
                    // size from the scroller's current speed.
                    int oVelocityX = 0;
                    int oVelocityY = 0;
                    int velocity = (int) scrollerInternal.getCurrVelocity();
                    if (overscrollX != currentX) {
                        oVelocityX = (overscrollX < 0 ? -1 : overscrollX > 0 ? 1 : 0) * velocity;
                    }
                    if (overscrollY != currentY) {
                        oVelocityY = (overscrollY < 0 ? -1 : overscrollY > 0 ? 1 : 0) * velocity;
                    }

                    if (recyclerView.getOverScrollMode() != View.OVER_SCROLL_NEVER) {
                        RecyclerViewCompat.absorbGlows(recyclerView, oVelocityX, oVelocityY);
                    }
                    // Aborts only when both axes are exhausted and the item content cannot take
                    // more scroll.
                    if ((oVelocityX != 0 || overscrollX == currentX || scrollerInternal.getFinalX() == 0)
                            && (oVelocityY != 0 || overscrollY == currentY || scrollerInternal.getFinalY() == 0) && !canInterceptScroll) {
                        scrollerInternal.abortAnimation();
                    }
                }
                if (hresult != 0 || vresult != 0) {
                    RecyclerViewCompat.dispatchOnScrolled(recyclerView, hresult, vresult);
                }

                if (!RecyclerViewCompat.awakenScrollBars(recyclerView)) {
                    recyclerView.invalidate();
                }

                boolean fullyConsumedVertical = deltaY != 0
                        && layoutManager.canScrollVertically()
                        && vresult == deltaY;
                boolean fullyConsumedHorizontal = deltaX != 0
                        && layoutManager.canScrollHorizontally()
                        && hresult == deltaX;
                // Example: deltaY 40 with vresult 40 counts as consumed. With vresult 25 it does
                // not, unless the content can still scroll.
                boolean fullyConsumedAny = (deltaX == 0 && deltaY == 0)
                        || fullyConsumedHorizontal || fullyConsumedVertical || canInterceptScroll;

                // A finished scroller, or a frame that was not fully consumed, sets the list to
                // idle and stops rescheduling.
                if (scrollerInternal.isFinished() || !fullyConsumedAny) {
                    RecyclerViewCompat.setScrollState(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                    if (RecyclerViewCompat.ALLOW_THREAD_GAP_WORK) {
                        RecyclerViewCompat.clearPrefetchPositionsOfPrefetchRegistry(recyclerView);
                    }
                } else {
                    // Otherwise the next frame is queued, or deferred through pendingRerun while
                    // inside run.
                    schedule();
                    RecyclerViewCompat.postFromTraversalOfGapWorker(recyclerView, deltaX, deltaY);
                }
            }

            // Finally, run any pending scroll.
            if (null != smoothScroll) {
                // A smooth scroller waiting for its first run gets a zero-delta step. It is
                // stopped when no further frame is queued.
                if (smoothScroll.isPendingInitialRun()) {
                    RecyclerViewCompat.onAnimation(smoothScroll, 0, 0);
                }
                if (!pendingRerun) {
                    RecyclerViewCompat.stopSmoothScroller(layoutManager);
                }
            }
            endRun();
        }

        /**
         * Example: dy 600, zero velocity, list height 1200. The ratio is 0.5, easeOut(0.5) is 0
         * and the distance is 600. The zero-velocity branch then gives (600/1200 + 1) * 300 = 450
         * ms. Results are capped at 2000 ms.
         */
        private int computeDuration(int dx, int dy, int velocityX, int velocityY) {
            final int duration;
            final int absDx = Math.abs(dx);
            final int absDy = Math.abs(dy);
            final boolean horizontal = absDx > absDy;
            final int velocityDt = (int) Math.sqrt(velocityX * velocityX + velocityY * velocityY);
            final int deltaDt = (int) Math.sqrt(dx * dx + dy * dy);
            final int containerSize = horizontal ? recyclerView.getWidth() : recyclerView.getHeight();
            final int halfContainerSize = containerSize / 2;
            final float distanceRatio = Math.min(1.f, 1.f * deltaDt / containerSize);
            final float distance = halfContainerSize + halfContainerSize
                    * easeOut(distanceRatio);

            // Example: distance 600 at velocity 3000 gives 4 * round(1000 * 0.2) = 800 ms.
            if (velocityDt > 0) {
                duration = 4 * Math.round(1000 * Math.abs(distance / velocityDt));
            } else {
                // absDelta is a float, so the division keeps its fraction.
                final float absDelta = (horizontal ? absDx : absDy);
                duration = (int) (((absDelta / containerSize) + 1) * 300);
            }
            return Math.min(duration, 2000);
        }


        public void fling(int velocityX, int velocityY) {
            RecyclerViewCompat.setScrollState(recyclerView, RecyclerView.SCROLL_STATE_SETTLING);
            // Reset because the scroller starts at the origin, so the first delta is measured from
            // 0.
            lastX = lastY = 0;
            // Unbounded limits stop the scroller from clamping. run decides when the fling ends.
            scroller.fling(0, 0, velocityX, velocityY,
                    Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            schedule();
        }

        /**
         * 按指定时长滚动
         *
         * @param dx       dx项
         * @param dy       dy项
         * @param duration 持续运行时间
         */
        public void scrollWithDuration(int dx, int dy, int duration) {

            startScroll(dx, dy, duration, RecyclerViewCompat.sQuinticInterpolator);
        }


        /**
         * 按距离与速度计算时长后滚动
         *
         * @param dx x方向距离
         * @param dy y方向距离
         * @param vX velocity x
         * @param vY velocity y
         */
        public void smoothScrollWithDelta(int dx, int dy, int vX, int vY) {
            scrollWithDuration(dx, dy, computeDuration(dx, dy, vX, vY));
        }

        public void smoothScrollWithInterpolator(int dx, int dy, Interpolator interpolator) {

            startScroll(dx, dy, computeDuration(dx, dy, 0, 0), null == interpolator ? RecyclerViewCompat.sQuinticInterpolator : interpolator);
        }

        public void startScroll(int dx, int dy, int duration, Interpolator interpolator) {
            // A new scroller is created only when the interpolator reference changes. Otherwise
            // the existing one is reused.
            if (this.interpolator != interpolator) {
                this.interpolator = interpolator;
                scroller = ScrollerCompat.create(itemView.getContext(), interpolator);
            }
            RecyclerViewCompat.setScrollState(recyclerView, RecyclerView.SCROLL_STATE_SETTLING);
            lastX = lastY = 0;
            scroller.startScroll(0, 0, dx, dy, duration);
            schedule();
        }

        /**
         * Removes any queued frame and ends the scroller at once.
         */
        public void stop() {
            recyclerView.removeCallbacks(this);
            scroller.abortAnimation();
        }

        /**
         * Returns 0 at t = 0.5, negative values below it and positive values above it, so the
         * distance in computeDuration ranges around half the container size.
         */
        private float easeOut(float t) {
            return (float) Math.sin((float) ((double) (t - 0.5f) * 0.4712389167638204));
        }
    }

}
