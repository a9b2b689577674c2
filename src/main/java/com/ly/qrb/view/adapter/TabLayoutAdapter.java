/*
 * Supplies fragment pages and tab titles from two parallel lists, with page i showing fragments[i]
 * under titles[i]. The lists come from the constructor or from setData, which also tells the pager
 * to refresh. The page count follows titles, so fragments needs at least as many entries.
 */
package com.ly.qrb.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabLayoutAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public TabLayoutAdapter(FragmentManager fm) {
        super(fm);
    }
    /**
     * Replaces both lists and calls notifyDataSetChanged so the pager and tabs pick up the new
     * count and titles.
     */
    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    public TabLayoutAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // Only titles sets the count; fragments is read only in getItem.
        return titles.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo only matters for a position past the end: with 3 titles, position 4 gives
        // titles[1]; valid positions map to themselves.
        return titles.get(position % titles.size());
    }
}
