/*
 * Posted work for the main small-video list that removes the item at the stored position, scrolls
 * to that index and starts playback in the view the snap helper reports there. If the removal
 * shifts the following item into that index, that item is the one that plays.
 */
package app.smallvideo.callbacks;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;

public class SmallVideoScrollToRunnable implements Runnable {
    public final SmallVideoFragment fragment;
    public final int position;

    public SmallVideoScrollToRunnable(SmallVideoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        SmallVideoFragment.adapterOf(fragment).removeItemAt(position);

        fragment.recyclerView.scrollToPosition(position);

        View view=SmallVideoFragment.snapHelperOf(fragment).findSnapView(SmallVideoFragment.layoutManagerOf(fragment));
        RecyclerView.ViewHolder holder = fragment.recyclerView.getChildViewHolder(view);

        // Holders of other types are not played.
        if (holder != null && holder instanceof SmallVideoAdapter.VideoViewHolder && SmallVideoFragment.adapterOf(fragment) != null) {
            SmallVideoFragment.adapterOf(fragment).playVideoAt(((SmallVideoAdapter.VideoViewHolder) holder).videoView, position);
        }

    }
}
