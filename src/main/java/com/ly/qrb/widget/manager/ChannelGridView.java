package com.ly.qrb.widget.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of channels on the channel-management page. It lays out all its rows (no scrolling of its
 * own), so two grids can stand one under the other in the page.
 */
public class ChannelGridView extends GridView {

    public ChannelGridView(Context context) {
        super(context);
    }

    public ChannelGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
