/*
 * A click moves the adapter's fragment's vpStore pager to the tab position captured when the
 * listener was made.
 */
package app.ui.callback;

import android.view.View;

public class TopNewsTabClickListener implements View.OnClickListener {
    public final TopNewsTabAdapter adapter;
    public final int position;

    public TopNewsTabClickListener(TopNewsTabAdapter adapter, int position) {
        this.adapter = adapter;

        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Switches the pager to this tab's captured position.
        adapter.fragment.vpStore.setCurrentItem(position);
    }
}
