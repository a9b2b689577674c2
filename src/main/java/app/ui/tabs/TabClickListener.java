/*
 * Switches the cost detail ViewPager to the fixed tab index this listener was created with,
 * reaching the activity through the navigator adapter.
 */
package app.ui.tabs;

import android.view.View;

public class TabClickListener implements View.OnClickListener {

    public final TabNavigatorAdapter tabAdapter;
    public final int tabIndex;

    public TabClickListener(TabNavigatorAdapter tabAdapter, int tabIndex) {
        this.tabAdapter = tabAdapter;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        tabAdapter.activity.viewpager.setCurrentItem(tabIndex);
    }
}
