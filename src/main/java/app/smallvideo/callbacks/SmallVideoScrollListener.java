/*
 * Drives paging and playback on the main small-video list from scroll events. Every state change
 * first clears the fragment's data-loaded flag, and only the settling state sets it again. As a
 * result, onScrolled switches pages only during a settle and only for downward motion. Dragging
 * pauses playback, settling away from the current page stops the reward timer, video and adapter
 * timers, and coming to rest switches to the first visible page.
 */
package app.smallvideo.callbacks;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;
import com.ly.qrb.widget.SmallVideoJzvdStd;

import app.util.Logger;

public class SmallVideoScrollListener extends RecyclerView.OnScrollListener {

    public final SmallVideoFragment fragment;

    public SmallVideoScrollListener(SmallVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        SmallVideoFragment.setDataLoaded(fragment, false);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // At rest the first visible item is the snapped page, and callSwitchToPage is
                // called even when it equals the current one.
                int position = SmallVideoFragment.firstVisiblePositionOf(fragment, recyclerView);
                SmallVideoFragment.callSwitchToPage(fragment, position);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                fragment.onPlaybackPaused();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                SmallVideoFragment.setDataLoaded(fragment, true);
                int pos = SmallVideoFragment.firstVisiblePositionOf(fragment, recyclerView);
                // Leaving the current page: stop the reward timer and the playing video
                if ((SmallVideoFragment.currentPositionOf(fragment) != pos) && (SmallVideoFragment.currentPositionOf(fragment) != -1)) {
                    fragment.myRewardTimer.finish();
                    SmallVideoJzvdStd.goOnPlayOnPause();
                    SmallVideoFragment.adapterOf(fragment).cancelTimers();
                }
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if ((dy > 0) && SmallVideoFragment.isDataLoaded(fragment)){
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The last visible item is used, not the first, so a downward settle switches to the
            // incoming page early. For example, with page 3 leaving and page 4 entering, pos is 4.
            int pos = linearLayoutManager.findLastVisibleItemPosition();

            Logger.d(SmallVideoFragment.getFragmentTag(), "onScrolled->dy:"+dy+" pos:"+pos);

            SmallVideoFragment.callSwitchToPage(fragment, pos);
        }
    }
}
