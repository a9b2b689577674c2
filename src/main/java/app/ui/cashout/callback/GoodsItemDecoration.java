/*
 * Gives each cell of the goods grid its offsets, using gap sizes that GoodsLayoutListener has
 * stored on the fragment. This decoration is added only after that listener has measured the first
 * item.
 */
package app.ui.cashout.callback;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;

/**
 * 三列商品网格的间距
 */
public class GoodsItemDecoration extends RecyclerView.ItemDecoration {

    public final GoodsLayoutListener layoutListener;

    public GoodsItemDecoration(GoodsLayoutListener layoutListener) {
        super();
        this.layoutListener = layoutListener;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Gives the column index in a three-column grid. A child with no adapter position (-1)
        // yields -1 here, so both offsets stay 0.
        int positionWidth = position % 3;

        LazyBaseFragment_231.setDoneCount(layoutListener.fragment, LazyBaseFragment_231.getTaskCount(layoutListener.fragment) - LazyBaseFragment_231.getDayCount(layoutListener.fragment));
        // Example: taskCount 50 and dayCount 33 give doneCount 17, so columns 0, 1 and 2 get left
        // offsets of 0, 17 and 34.
        outRect.left = positionWidth > 0 ? LazyBaseFragment_231.getDoneCount(layoutListener.fragment) * positionWidth : 0 ;
        // Positions 0 to 2 form the first row and get no top gap. Every later row gets taskCount
        // above it.
        outRect.top = position > 2 ? LazyBaseFragment_231.getTaskCount(layoutListener.fragment) : 0;
    }
}
