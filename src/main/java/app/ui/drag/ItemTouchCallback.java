/*
 * Configures ItemTouchHelper for drag-only reordering. Items can move in four directions in grid
 * layouts and only vertically otherwise. Moves are forwarded to an adapter that implements
 * ItemMoveListener, and ViewHolders that implement DragStateListener are told when a drag starts
 * and ends. Long-press drag and swipe are both off, so a drag starts only when other code calls
 * ItemTouchHelper.startDrag.
 */
package app.ui.drag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    public ItemTouchCallback() {
        super();
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs when the interaction ends, so the holder can undo whatever onDragSelected changed.
        if (viewHolder instanceof DragStateListener) {
            ((DragStateListener) viewHolder).onDragCleared();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 设置拖动方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags;
        // Any other layout manager, including a horizontal LinearLayoutManager, gets only UP and
        // DOWN; the swipe flags are always 0.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP |
                    ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder source,
            RecyclerView.ViewHolder target
    ) {
        // Returning false stops an item from moving over a holder of another view type, and
        // ItemTouchHelper then leaves both items in place.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The adapter gets both positions before this returns true; it must update its data and
        // notify the move itself, because nothing here does.
        if (adapter instanceof ItemMoveListener) {
            ((ItemMoveListener) adapter).onItemMove(
                    source.getAdapterPosition(),
                    target.getAdapterPosition()
            );
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipe has been disabled.
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && viewHolder instanceof DragStateListener) {
            ((DragStateListener) viewHolder).onDragSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
