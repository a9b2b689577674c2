package app.core.main.ui.page.drag;

import android.support.v7.widget.GridLayoutManager;

import com.ly.qrb.view.activity.channel.NewsChannelActivity;

/**
 * The two headers of the channel editor fill a row of its four-column grid; each channel takes one
 * column.
 */
public class ChannelSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final NewsChannelActivity activity;

    public ChannelSpanSizeLookup(NewsChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        int type = activity.adapter.getItemViewType(position);
        return type == ChannelAdapter.TYPE_MY_HEADER || type == ChannelAdapter.TYPE_OTHER_HEADER ? 4 : 1;
    }
}
