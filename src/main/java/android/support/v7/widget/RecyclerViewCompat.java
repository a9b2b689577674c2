/*
 * Lets code outside RecyclerView reach its package-private members by living in the same package.
 * Most methods are plain static forwarders to package-private methods of RecyclerView, its
 * LayoutManager or its SmoothScroller. The getters named after fields hand back the field's own
 * reference, so changes made through it affect the view. Two methods that cannot be called this
 * way, View.awakenScrollBars and SmoothScroller.onAnimation, are looked up by reflection once in
 * the static initializer. Calls to them then go through the cached Method handles.
 */
package android.support.v7.widget;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * {@link RecyclerView} 兼容类。
 * <p>如果该RecyclerView的子类要需要使用到RecyclerView的内部元素，比如 {@link #mAdapter(RecyclerView)}
 * 可以使用该类直接访问，而不需要使用反射操作。</p>
 */

public final class RecyclerViewCompat {

    public static final String TRACE_SCROLL_TAG = "RV Scroll";
    /**
     * True only on Lollipop (API 21) and above, fixed when the class loads.
     */
    public static final boolean ALLOW_THREAD_GAP_WORK = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public static final String TAG = "RecyclerViewCompat";
    public static final int MAX_SCROLL_DURATION = 2000;
    /**
     * Shares RecyclerView's own interpolator instance rather than creating a second one.
     */
    public static final Interpolator sQuinticInterpolator = RecyclerView.sQuinticInterpolator;

    /**
     * Each reflective handle stays null if its lookup in the static block threw.
     */
    public static Method sMethodAwakenScrollBars = null;
    public static Method sMethodOnAnimation = null;

    static {
        // Lookup failures are swallowed so that loading this class never fails; callers must cope
        // with a null handle.
        try {
            sMethodOnAnimation = RecyclerView.SmoothScroller.class.getDeclaredMethod("onAnimation",
                    int.class, int.class);
            sMethodOnAnimation.setAccessible(true);
        } catch (Exception ignore) {
        }

        try {
            // Looks up the no-argument overload declared on View itself; setAccessible is needed
            // because it is not public.
            sMethodAwakenScrollBars = View.class.getDeclaredMethod("awakenScrollBars");
            sMethodAwakenScrollBars.setAccessible(true);
        } catch (Exception ignore) {
        }
    }

    public static boolean awakenScrollBars(RecyclerView rv) {
        try {
            // The invoke result is unboxed to boolean; any exception is logged and the method
            // falls through to return false.
            return (boolean) sMethodAwakenScrollBars.invoke(rv);
        } catch (Exception ignore) {
            Log.e(TAG, "Invoke awakenScrollBars fail.", ignore);
        }

        return false;
    }

    public static void absorbGlows(RecyclerView rv, int velocityX, int velocityY) {
        rv.absorbGlows(velocityX, velocityY);
    }

    public static void onEnterLayoutOrScroll(RecyclerView rv) {
        rv.onEnterLayoutOrScroll();
    }

    public static void onExitLayoutOrScroll(RecyclerView rv) {
        rv.onExitLayoutOrScroll();

    }

    public static void setScrollState(RecyclerView rv, int state) {
        rv.setScrollState(state);
    }

    public static void dispatchOnScrolled(RecyclerView rv, int hresult, int vresult) {
        rv.dispatchOnScrolled(hresult, vresult);
    }

    public static void repositionShadowingViews(RecyclerView rv) {
        rv.repositionShadowingViews();
    }

    public static void startInterceptRequestLayout(RecyclerView rv) {
        rv.startInterceptRequestLayout();
    }

    public static void stopInterceptRequestLayout(RecyclerView rv, boolean performLayoutChildren) {
        rv.stopInterceptRequestLayout(performLayoutChildren);
    }

    public static void postFromTraversalOfGapWorker(RecyclerView rv, int dx, int dy) {
        // No-op when the view has no GapWorker.
        if (rv.mGapWorker != null) {
            rv.mGapWorker.postFromTraversal(rv, dx, dy);
        }
    }

    /**
     * 移除 GapWorker 的 prefetch 标识
     */
    public static void clearPrefetchPositionsOfPrefetchRegistry(RecyclerView rv) {
        // Skipped when the view has no prefetch registry, so a view without one is left untouched.
        if (rv.mPrefetchRegistry != null) {
            rv.mPrefetchRegistry.clearPrefetchPositions();
        }
    }

    public static void onAnimation(RecyclerView.SmoothScroller rv, int dx, int dy) {
        // A failed lookup makes this a silent no-op, while an exception during the call itself is
        // logged.
        if (sMethodOnAnimation == null) {
            return;
        }

        try {
            sMethodOnAnimation.invoke(rv, dx, dy);
        } catch (Exception ignore) {
            Log.e(TAG, "Invoke onAnimation fail.", ignore);
        }
    }

    public static void stopSmoothScroller(RecyclerView.LayoutManager lm) {
        lm.stopSmoothScroller();
    }

    public static void consumePendingUpdateOperations(RecyclerView rv) {
        rv.consumePendingUpdateOperations();
    }

    public static void considerReleasingGlowsOnScroll(RecyclerView rv, int dx, int dy) {
        rv.considerReleasingGlowsOnScroll(dx, dy);
    }


    /**
     * Returns the view's live field, not a copy, and may be null before an adapter is set.
     */
    public static RecyclerView.Adapter mAdapter(RecyclerView rv) {
        return rv.mAdapter;
    }

    public static ArrayList<RecyclerView.ItemDecoration> mItemDecorations(RecyclerView rv) {
        return rv.mItemDecorations;
    }

    public static RecyclerView.LayoutManager mLayout(RecyclerView rv) {
        return rv.mLayout;
    }

    public static RecyclerView.Recycler mRecycler(RecyclerView rv) {
        return rv.mRecycler;
    }

    public static RecyclerView.State mState(RecyclerView rv) {
        return rv.mState;
    }

    public static RecyclerView.SmoothScroller mSmoothScroller(RecyclerView.LayoutManager lm) {
        return lm.mSmoothScroller;
    }

    public RecyclerViewCompat() {
        // The public constructor throws, so any attempt to instantiate fails with an
        // AssertionError.
        throw new AssertionError("no instance!");
    }

}
