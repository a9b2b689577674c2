/*
 * A grid layout manager with the given span count that refuses vertical scrolling. The
 * RecyclerView still lays out all its rows, but vertical drags never scroll it.
 */
package app.ui.cashout.callback;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;

public class NonScrollingGridLayoutManager extends GridLayoutManager {

    public final LazyBaseFragment_231 fragment;

    public NonScrollingGridLayoutManager(LazyBaseFragment_231 fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
