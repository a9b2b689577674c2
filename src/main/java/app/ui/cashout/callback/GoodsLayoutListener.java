/*
 * Waits for a layout pass in which the goods list has children, then measures the first item and
 * the list. From these it derives the grid gap sizes on the fragment, installs GoodsItemDecoration
 * and refreshes the adapter.
 */
package app.ui.cashout.callback;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;

public class GoodsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LazyBaseFragment_231 fragment;

    public GoodsLayoutListener(LazyBaseFragment_231 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires on every pass. Passes that have no children yet are skipped, and the
        // listener stays registered for them.
        if (fragment.goodListRecyclerview.getChildCount() > 0) {
            // Removed before the decoration is added, because addItemDecoration requests another
            // layout. Without this, that layout would run this block again and add a second
            // decoration.
            fragment.goodListRecyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            LazyBaseFragment_231.setLayoutListened(fragment, true);

            // 根据第一个子项和列表的尺寸计算网格间距
            View lt = fragment.goodListRecyclerview.getChildAt(0);
            LazyBaseFragment_231.setPendingTab(fragment,lt.getWidth());
            LazyBaseFragment_231.setLoadedCount(fragment,lt.getHeight());
            LazyBaseFragment_231.setDayStart(fragment,fragment.goodListRecyclerview.getWidth()); // 保存商品总宽数值

            LazyBaseFragment_231.setLimitCount(fragment,fragment.goodListRecyclerview.getLeft());
            LazyBaseFragment_231.setRewardCount(fragment,fragment.goodListRecyclerview.getRight());

            // Integer division truncates. Example: dayStart 400 and pendingTab 100 leave 100
            // spare, so dayCount is 33.
            LazyBaseFragment_231.setDayCount(fragment,(LazyBaseFragment_231.getDayStart(fragment) - LazyBaseFragment_231.getPendingTab(fragment) * 3) / 3);

            // Half of the spare width: 100 spare gives 50, the top gap used for rows after the
            // first.
            LazyBaseFragment_231.setTaskCount(fragment, (LazyBaseFragment_231.getDayStart(fragment) - LazyBaseFragment_231.getPendingTab(fragment) * 3) / 2);

            // With those numbers this is 50 - 33 = 17, the left step per column.
            LazyBaseFragment_231.setDoneCount(fragment,LazyBaseFragment_231.getTaskCount(fragment) - LazyBaseFragment_231.getDayCount(fragment));

            fragment.goodListRecyclerview.addItemDecoration(new GoodsItemDecoration(this));
            // Rebinds the items so the new offsets take effect straight away.
            fragment.goodListAdapter.notifyDataSetChanged();
        }
    }
}
