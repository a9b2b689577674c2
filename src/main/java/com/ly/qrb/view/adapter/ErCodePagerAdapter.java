/*
 * Serves a list of ready-made views as ViewPager pages. instantiateItem attaches the view at a
 * position and returns that same view as the page key, and isViewFromObject matches keys by
 * identity. destroyItem detaches the list entry at that position, so the list must keep its order
 * while pages are attached.
 */
package com.ly.qrb.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ErCodePagerAdapter extends PagerAdapter {

    public List<View> views;
    public Context context;

    public ErCodePagerAdapter(List<View> views,Context context) {
        this.views = views;
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return null==views?0:views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view ==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view=views.get(position);
        container.addView(view);
        return view;
    }
}
