/*
 * A long press records dragPosition and dims the pressed cell. While dragPosition is set,
 * onTouchEvent consumes every event. On up or cancel it clears the drag, reorders the adapter's
 * category list for a valid drop, and redraws through notifyDataSetChanged.
 */
package com.ly.qrb.widget.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.ly.qrb.model.news.CategoryEntity;

import java.util.List;

import app.channel.adapter.ChannelAdapter;

/**
 * Grid of the chosen channels: like ChannelGridView, and a long press picks a channel up; letting
 * it go over another place moves it there. The first channel stays first when the adapter locks it.
 */
public class DragGridView extends ChannelGridView implements AdapterView.OnItemLongClickListener {

    public int dragPosition = INVALID_POSITION;

    public DragGridView(Context context) {
        super(context);
        setOnItemLongClickListener(this);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(this);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ChannelAdapter adapter = getAdapter() instanceof ChannelAdapter ? (ChannelAdapter) getAdapter() : null;
        // Any adapter that is not a ChannelAdapter disables dragging, and so does a locked first
        // cell; returning false leaves the press unconsumed.
        if (adapter == null || (adapter.lockTop && position == 0)) {
            return false;
        }
        dragPosition = position;
        view.setAlpha(0.5f);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ChannelAdapter adapter = (ChannelAdapter) getAdapter();
            // A drop outside every cell gives INVALID_POSITION and changes nothing; cancel never
            // moves.
            int target = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (action == MotionEvent.ACTION_UP && target != INVALID_POSITION && target != dragPosition
                    && !(adapter.lockTop && target == 0)) {
                List<CategoryEntity> categories = adapter.getCategories();
                // Remove, then insert. For example, dragging 1 onto 4 in [A,B,C,D,E] gives
                // [A,C,D,E,B], and dragging 4 onto 1 gives [A,E,B,C,D].
                categories.add(target, categories.remove(dragPosition));
            }
            dragPosition = INVALID_POSITION;
            adapter.notifyDataSetChanged();
            // Every visible cell is reset, because the cell that was dimmed may now hold another
            // item.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setAlpha(1f);
            }
        }
        // Moves are consumed but not shown: the picked cell stays in place until release.
        return true;
    }
}
