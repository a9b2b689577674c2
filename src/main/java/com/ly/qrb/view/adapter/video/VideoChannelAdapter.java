/*
 * Supplies a view pager with one ChannelVideoFragment per CategoryEntity, and takes the page count
 * and titles from the categories list. setData replaces the whole list and then calls
 * notifyDataSetChanged. After that, the OpenPagerAdapter base can match existing pages to entries
 * through getItemKey, isSameItem and findPosition, all of which use the same list.
 * getCurrentFragment returns the primary fragment only when it is a ChannelVideoFragment.
 */
package com.ly.qrb.view.adapter.video;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.view.fragment.video.ChannelVideoFragment;
import com.ly.qrb.widget.OpenPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoChannelAdapter extends OpenPagerAdapter<CategoryEntity> {

    public List<CategoryEntity> categories = new ArrayList<>();
    public Context context;

    public VideoChannelAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on every call, so position must be a valid index into categories.
        return ChannelVideoFragment.newInstance(categories.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).desc;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    public void setData(List<CategoryEntity> inData) {
        categories.clear();
        categories.addAll(inData);
        notifyDataSetChanged();
    }

    @Override
    public CategoryEntity getItemKey(int position) {
        // Returns null for positions past the end instead of calling get: with 3 categories,
        // position 3 gives null rather than an IndexOutOfBoundsException.
        if (position > categories.size() - 1) {
            return null;
        }
        return categories.get(position);
    }

    @Override
    public boolean isSameItem(CategoryEntity entity, CategoryEntity category) {
        // entity must not be null; matching depends entirely on CategoryEntity.equals.
        return entity.equals(category);
    }

    @Override
    public int findPosition(CategoryEntity category) {
        // Gives -1 when the category is no longer in the list after setData.
        return categories.indexOf(category);
    }

    public ChannelVideoFragment getCurrentFragment() {
        // Yields null when there is no primary fragment or it is of another type.
        if (getPrimaryFragment() instanceof ChannelVideoFragment) {
            return (ChannelVideoFragment) getPrimaryFragment();
        }

        return null;
    }
}
