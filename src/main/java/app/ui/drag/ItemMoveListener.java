/*
 * Lets an adapter reorder its data when a dragged item passes over another item.
 */
package app.ui.drag;

/**
 * 用于刷新拖拽后的视图
 */

public interface ItemMoveListener {

    void onItemMove(int from, int to);
}
