/*
 * Pager adapter that reuses page views. destroyItem removes a page view and hands it to a
 * ViewRecycler under its view type, and instantiateItem offers a scrapped view of the same type to
 * getView before adding the result. The type NO_TYPE skips the cache both ways.
 */
package com.ly.qrb.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.reward.ViewRecycler;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    public static final int NO_TYPE = -1;
    public final ViewRecycler viewCache;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    public RecyclingPagerAdapter(ViewRecycler recycler) {
        viewCache = recycler;
        // getViewTypeCount is called from the constructor, so a subclass override runs before that
        // subclass's own fields are set and must not rely on them.
        viewCache.setViewTypeCount(getViewTypeCount());
    }

    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int viewType = getItemViewType(position);
        if (viewType != NO_TYPE) {
            viewCache.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view = null;
        if (viewType != NO_TYPE) view = viewCache.getScrapView(position, viewType);
        view = getView(position, view, container);
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself.
        return view == object;
    }

    public abstract View getView(int position, View scrapView, ViewGroup container);

    @Override
    public void notifyDataSetChanged() {
        viewCache.storeTransientViews();
        super.notifyDataSetChanged();
    }
}
