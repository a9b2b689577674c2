/*
 * Supplies the fragments of the bottom-tab pager from a list of tab title strings. setData
 * replaces the titles and refreshes, and getItem builds a new fragment for the title at a
 * position. The OpenPagerAdapter key hooks use the title itself as each page's key and find it
 * again with indexOf.
 */
package com.ly.qrb.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.fragment.MeFragmentRecycle;
import com.ly.qrb.view.fragment.NovelFragment;
import com.ly.qrb.view.fragment.TaskFragment;
import com.ly.qrb.view.fragment.TopNewsFragment;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoListFragment;
import com.ly.qrb.view.fragment.video.VideosFragment;
import com.ly.qrb.widget.OpenPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomAdapter extends OpenPagerAdapter<String>{
    private List<String> titles = new ArrayList<>();

    public BottomAdapter(FragmentManager fm) {
        super(fm);
    }

    public Fragment getCurrentFragment() {
        return getPrimaryFragment();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; titles must match these exact strings, and a title with
        // no match returns null.
        if(TextUtils.equals(titles.get(position),"头条")){
            return new TopNewsFragment();
        }
        else if(TextUtils.equals(titles.get(position),"视频")){
            // The video tab's fragment depends on getSmallVideoGroup: 1 gives SmallVideoFragment,
            // 2 and 3 both give SmallVideoListFragment, and any other value gives VideosFragment.
            int id = TaoApplication.getInstance().getSmallVideoGroup();
            if(id == 1){
                return new SmallVideoFragment();
            }else if(id == 2){
                return new SmallVideoListFragment();
            }else if(id == 3){
                return new SmallVideoListFragment();
            }
            return new VideosFragment();
        }
        else if(TextUtils.equals(titles.get(position),"任务")){
            return new TaskFragment();
        }else if(TextUtils.equals(titles.get(position),"我的")){
            return new MeFragmentRecycle();
        }else if(TextUtils.equals(titles.get(position),"玩赚")){
            // This title gets an empty plain Fragment.
            return new Fragment();
        }else if(TextUtils.equals(titles.get(position),"小说")){
            return new NovelFragment();
        }
        return null;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Copies the given titles into the adapter's own list, so the pager does not see later changes
     * to the caller's list until setData is called again.
     */
    public void setData(List<String> list) {
        titles.clear();
        titles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public String getItemKey(int position) {
        // A position past the end yields a null key instead of throwing.
        if (position > titles.size() - 1) {
            return null;
        } else {
            return titles.get(position);
        }
    }

    @Override
    public boolean isSameItem(String key1, String key2) {
        return key1.equals(key2);
    }

    @Override
    public int findPosition(String key) {
        // Returns -1 for an unknown title; if titles repeat, the first match wins.
        return titles.indexOf(key);
    }
}
