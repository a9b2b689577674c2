/*
 * Feeds a fragment pager with one page per CategoryEntity held in categories: setData replaces the
 * list and refreshes, getItem builds a ChannelVideoFragment for entries whose desc is 短视频 or 视频
 * and a ChannelNewsFragment for every other entry, and getPageTitle shows desc. getItemKey,
 * isSameItem and findPosition expose the same list to OpenPagerAdapter by entity, comparing with
 * CategoryEntity.equals.
 */
package com.ly.qrb.view.adapter.news;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.view.fragment.ChannelNewsFragment;
import com.ly.qrb.view.fragment.video.ChannelVideoFragment;
import com.ly.qrb.widget.OpenPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsChannelPagerAdapter extends OpenPagerAdapter<CategoryEntity> {
    public Context context;
    public List<CategoryEntity> categories = new ArrayList<CategoryEntity>();

    public NewsChannelPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public Fragment getCurrentFragment() {
        return getPrimaryFragment();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        CategoryEntity categoryEntity = categories.get(position);
        // TextUtils.equals accepts a null desc, and such an entry falls through to the news
        // fragment.
        if(TextUtils.equals(categoryEntity.desc, "短视频")||TextUtils.equals(categoryEntity.desc, "视频")){
            Fragment fragment = ChannelVideoFragment.newInstance(categories.get(position));

            return fragment;}
        else {
            return ChannelNewsFragment.newInstance(categories.get(position));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).desc;
    }

    public void setData(List<CategoryEntity> data)
    {
        // Entries are copied into the adapter's own list, so later edits to data do not reach the
        // pager until setData runs again.
        categories.clear();
        categories.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public CategoryEntity getItemKey(int position) {
        // Positions past the end give null, e.g. with 3 categories position 3 returns null.
        if (position > categories.size() -1){
            return null;
        }
        return categories.get(position);
    }

    @Override
    public boolean isSameItem(CategoryEntity key1, CategoryEntity key2) {
        // A null on either side counts as a different item.
        return key1 != null && key2 !=null && key1.equals(key2);
    }

    @Override
    public int findPosition(CategoryEntity entity) {

        // Gives -1 when the entity is not in the list.
        return categories.indexOf(entity);
    }
}
