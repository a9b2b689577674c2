/*
 * Moves the task view pager to the tab index fixed at construction when that tab's title is
 * clicked.
 */
package app.ui.callback;

import android.view.View;

public class TabClickListener implements View.OnClickListener {

    public final TaskTabAdapter adapter;
    public final int position;

    public TabClickListener(TaskTabAdapter taskTabAdapter, int index) {
        this.adapter = taskTabAdapter;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        adapter.taskFragment.taskViewpager.setCurrentItem(position);
    }
}
