/*
 * Switches ShareTaskActivity's ViewPager to this tab's index when its title is tapped, reaching
 * the activity through the adapter's package-visible field.
 */
package app.sharetask.listeners;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
    /**
     * 外部宿主
     */
    private final ShareTaskTabAdapter adapter;

    /**
     * 下标位置
     */
    private final int index;

    public TabClickListener(ShareTaskTabAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.mViewPager.setCurrentItem(index);
    }
}
