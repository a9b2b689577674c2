package com.ly.qrb.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager that survives the adapter changing under a running layout: the
 * IndexOutOfBoundsException that RecyclerView throws then is dropped, and the next layout pass
 * shows the new items.
 */
public class RLinearLayoutManager extends LinearLayoutManager {

    public RLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the items changed during this layout pass
        }
    }
}
