/*
 * Maps a signed scroll value and a pinned flag to a state code of 0, 1 or 2, and can report that
 * code to a listener.
 */
package app.reward;

import com.ly.qrb.widget.ScrollStateChangedListener;

public class ScrollStateHelper {
    public ScrollStateHelper() {
    }

    public int dispatchScrollState(int scrollState, boolean isPinned, ScrollStateChangedListener listener) {
        int mScrollState = computeScrollState(scrollState, isPinned);
        if (listener != null) {
            // The listener may be null; the computed state is returned either way.
            listener.onScrolled(mScrollState);
        }

        return mScrollState;
    }

    public static int computeScrollState(int scrollState, boolean isPinned) {
        byte mScrollState = 0;
        // Negative values count only when pinned: (-5, true) gives 2, (-5, false) gives 0, any
        // positive value gives 1, and zero gives 0.
        if (isPinned && scrollState < 0) {
            mScrollState = 2;
        } else if (scrollState > 0) {
            mScrollState = 1;
        }

        return mScrollState;
    }
}
