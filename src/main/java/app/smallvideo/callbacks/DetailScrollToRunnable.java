/*
 * Posted work that removes the item at the stored position from the detail adapter, scrolls the
 * list to that same index and starts playback in whichever view the snap helper then reports. If
 * the removal shifts the following item into that index, that item is the one that plays.
 */
package app.smallvideo.callbacks;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoDetailFragment;

public class DetailScrollToRunnable implements Runnable {
    public final SmallVideoDetailFragment fragment;
    public final int position;

    public DetailScrollToRunnable(SmallVideoDetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        SmallVideoDetailFragment.getAdapter(fragment).removeItemAt(position);

        fragment.mRecyclerView.scrollToPosition(position);
        View view=SmallVideoDetailFragment.getSnapHelper(fragment).findSnapView(SmallVideoDetailFragment.getLayoutManager(fragment));
        RecyclerView.ViewHolder holder = fragment.mRecyclerView.getChildViewHolder(view);

        if (holder != null && holder instanceof SmallVideoAdapter.VideoViewHolder && SmallVideoDetailFragment.getAdapter(fragment) != null) {
            SmallVideoDetailFragment.getAdapter(fragment).playVideoAt(((SmallVideoAdapter.VideoViewHolder) holder).videoView, position);
        }
    }
}
