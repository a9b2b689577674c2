/*
 * Fragment pager adapter whose pages can be reordered, inserted or removed without recreating the
 * fragments that stay. Each page is an ItemInfo holding the fragment, its key from getItemKey and
 * its position, stored in items at that index and handed to ViewPager as the page object.
 * getItemPosition compares a page's stored key with the current key at its index and asks
 * findPosition for a new index when they differ; compactItems later moves entries to those
 * indexes. Fragment adds and removals are batched in one transaction that finishUpdate commits,
 * and pages survive through saveState and restoreState.
 */
package com.ly.qrb.widget;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 可以动态更新的Fragment PagerAdapter，通过findPosition和isSameItem判断页面位置是否变化
 */
public abstract class OpenPagerAdapter<T> extends PagerAdapter {
    public static final String TAG = "FragmentStatePagerAdapt";
    public static final boolean DEBUG = false;

    public final FragmentManager fragmentManager;
    /**
     * Opened lazily by destroyItem or instantiateItem and committed, then cleared, by
     * finishUpdate, so several page changes share one transaction.
     */
    public FragmentTransaction curTransaction = null;

    /**
     * Saved fragment state by the position at which the page was destroyed; null where none was
     * saved.
     */
    public ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
    //支持动态更新
    public ArrayList<ItemInfo<T>> items = new ArrayList<ItemInfo<T>>();
    public Fragment currentPrimary = null;
    /**
     * Set by each getItemPosition call and cleared by compactItems, so compaction only runs after
     * positions may have changed.
     */
    public boolean needsUpdate = false;

    public OpenPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 根据items中position创建新的列表,丢弃失效的Item
     */
    private void compactItems() {
        if (!needsUpdate) {
            return;
        }
        needsUpdate = false;

        //将item防止到新列表中
        ArrayList<ItemInfo<T>> infos = new ArrayList<ItemInfo<T>>(items.size());
        // Pre-filled with nulls so set() works for every position below the old size; entries are
        // then placed by position, not list order. Example: A at 0, B with new position 2 and C
        // with POSITION_NONE (-2) give [A, null, B]; C is dropped because its position is
        // negative, and when two entries share a position the later one wins.
        for (int i = 0; i < items.size(); ++i) {
            infos.add(null);
        }
        for (ItemInfo<T> info : items) {
            if (info != null && info.position >= 0) {
                // Grows the list when an item moves past the old end.
                while (infos.size() <= info.position) {
                    infos.add(null);
                }
                infos.set(info.position, info);
            }
        }
        items = infos;
    }

    //自己逻辑处理使用
    public Fragment getFragmentAt(int index) {
        if (items.size() > index) {
            ItemInfo<T> info = items.get(index);
            return info != null ? info.fragment : null;
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ItemInfo<T> info = (ItemInfo<T>) object;
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        // State is saved only for a fragment still added to the manager; otherwise the slot is set
        // to null, overwriting any older state for this position.
        savedStates.set(position, info.fragment.isAdded()
                ? fragmentManager.saveFragmentInstanceState(info.fragment) : null);
        items.set(position, null);
        curTransaction.remove(info.fragment);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            // Commits synchronously and allows state loss, so the fragment changes are applied
            // before finishUpdate returns, even after the host has saved its state.
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        needsUpdate = true;

        ItemInfo<T> oidFrag = (ItemInfo<T>) object;
        // ItemInfo does not override equals, so this finds the very object ViewPager holds.
        int index = items.indexOf(oidFrag);
        if (index >= 0) {
            //索引与key匹配说明位置未发生变化
            if (isSameItem(oidFrag.key, getItemKey(index))) {
                return POSITION_UNCHANGED;
            }
            ItemInfo<T> tInfo = items.get(index);
            int position = findPosition(oidFrag.key);
            // Example: a page whose key now belongs at index 4 gets 4; a key findPosition no
            // longer knows (negative) becomes POSITION_NONE, which also marks the entry to be
            // dropped by compactItems.
            position = position >= 0 ? position : POSITION_NONE;
            if (tInfo != null) {
                tInfo.position = position;
            }
            return position;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (items.size() > position) {
            ItemInfo<T> info = items.get(position);
            if (info != null) {
                // Reuse only when the slot's entry still belongs to this position; a stale entry
                // triggers compaction instead.
                if (info.position == position) {
                    return info;
                } else {
                    compactItems();
                }
            }
        }
        // Also reached after compaction, so a fresh fragment is created then and overwrites
        // whatever compaction placed in this slot.
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = getItem(position);
        if (savedStates.size() > position) {
            Fragment.SavedState savedState = savedStates.get(position);
            if (savedState != null) {
                fragment.setInitialSavedState(savedState);
            }
        }
        while (items.size() <= position) {
            items.add(null);
        }
        // Pages start hidden; setPrimaryItem makes the current page visible.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        ItemInfo<T> info = new ItemInfo<T>(fragment, getItemKey(position), position);
        items.set(position, info);
        // Added into the container by its id, which startUpdate requires to exist.
        curTransaction.add(container.getId(), fragment);
        return info;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ItemInfo<T>) object).fragment.getView() == view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The base call makes ViewPager call getItemPosition for its pages, which records their
        // new positions; compactItems then moves the entries to match.
        super.notifyDataSetChanged();
        compactItems();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);

            Parcelable[] fss = bundle.getParcelableArray("states");
            savedStates.clear();
            items.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    savedStates.add((Fragment.SavedState) fss[i]);
                }
            }

            Iterable<String> keys = bundle.keySet();
            for (String key : keys) {
                // Fragment entries are the "f<index>" keys written by saveState; the "states" key
                // does not start with f. Keys come from the current getItemKey, not from the saved
                // page.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (items.size() <= index) {
                            items.add(null);
                        }
                        f.setMenuVisibility(false);
                        ItemInfo<T> info = new ItemInfo<T>(f, getItemKey(index), index);
                        items.set(index, info);
                    } else {
                        Log.w(TAG, "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    @Override
    public Parcelable saveState() {
        // Returns null when there is no saved state and no added fragment.
        Bundle state = null;
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            state.putParcelableArray("states", fss);
        }
        for (int i = 0; i < items.size(); i++) {
            ItemInfo<T> info = items.get(i);
            if (info != null && info.fragment != null && info.fragment.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = "f" + i;
                fragmentManager.putFragment(state, key, info.fragment);
            }
        }
        return state;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = object != null ? ((ItemInfo<T>) object).fragment : null;
        //当前显示的fragment发生变化
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimary = fragment;
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added to the container by id, so a ViewPager without one cannot host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    public Fragment getPrimaryFragment() {
        return currentPrimary;
    }

    public Fragment getFragmentIfPresent(final int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        ItemInfo<T> info = items.get(position);
        return info != null ? info.fragment : null;
    }

    public abstract Fragment getItem(int position);

    public abstract T getItemKey(int position);

    /**
     * Must return the current index of the item with this key, or a negative value when it is
     * gone.
     */
    public abstract int findPosition(T newItem);

    public abstract boolean isSameItem(T oldItem, T newItem);

    protected static class ItemInfo<D> {
        public Fragment fragment;
        public D key;
        public int position;

        public ItemInfo(Fragment fragment, D key, int position) {
            this.fragment = fragment;
            this.key = key;
            this.position = position;
        }
    }
}
