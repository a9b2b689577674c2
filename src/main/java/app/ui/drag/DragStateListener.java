/*
 * Lets a ViewHolder react when it is picked up for dragging and when it is released.
 */
package app.ui.drag;

/**
 * 用于更新ViewHolder拖拽状态
 */

public interface DragStateListener {

    void onDragSelected();

    void onDragCleared();
}
