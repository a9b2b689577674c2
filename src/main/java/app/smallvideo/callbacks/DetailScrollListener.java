/*
 * Drives playback on the paged detail list from RecyclerView scroll states. While a scroll settles
 * onto a different page, it pauses the current video, unless the stored selection is still -1.
 * Once the list comes to rest on a new page, it stores that position as selected, releases every
 * player and starts the video in the snapped view. The selected position lives in the fragment and
 * is read and written through its static accessors.
 */
package app.smallvideo.callbacks;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.Jzvd;

import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoDetailFragment;
import com.ly.qrb.widget.SmallVideoJzvdStd;

public class DetailScrollListener extends RecyclerView.OnScrollListener {
    public final SmallVideoDetailFragment fragment;

    public DetailScrollListener(SmallVideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // The position is recomputed on every idle event. If it equals the stored
                // selection, for example after a drag that snapped back to the same page, nothing
                // is restarted.
                int currentPosition = SmallVideoDetailFragment.findFirstVisiblePosition(fragment, recyclerView);
                // A new page settled: play the video in the snapped view
                if (SmallVideoDetailFragment.getSelectedPosition(fragment) != currentPosition) {
                    SmallVideoDetailFragment.setSelectedPosition(fragment, currentPosition);
                    View view=SmallVideoDetailFragment.getSnapHelper(fragment).findSnapView(SmallVideoDetailFragment.getLayoutManager(fragment));
                    Jzvd.releaseAllVideos();
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                    // Only a VideoViewHolder plays; holders of any other type, or a null adapter,
                    // leave the page without playback even though all players were already
                    // released.
                    if (holder != null && holder instanceof SmallVideoAdapter.VideoViewHolder && SmallVideoDetailFragment.getAdapter(fragment) != null) {
                        SmallVideoDetailFragment.getAdapter(fragment).playVideoAt(((SmallVideoAdapter.VideoViewHolder) holder).videoView, currentPosition);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                currentPosition = SmallVideoDetailFragment.findFirstVisiblePosition(fragment, recyclerView);
                if ((SmallVideoDetailFragment.getSelectedPosition(fragment) != currentPosition) && (SmallVideoDetailFragment.getSelectedPosition(fragment) != -1)) {
                    SmallVideoJzvdStd.goOnPlayOnPause();
                }
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
