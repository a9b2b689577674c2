/*
 * Serves a fixed list of already-built fragments to a FragmentPagerAdapter; the list is kept by
 * reference, and a null list counts as zero pages, so the pager has no page to ask getItem for.
 */
package com.ly.qrb.view.adapter.sharetask;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TaskPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public TaskPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
