/*
 * Applies a page of video results to the main small-video fragment. Both success and error clear
 * the fragment's refreshing flag and stop the SwipeRefreshLayout spinner when that layout exists.
 * A null or empty list shows the empty state. Otherwise the list is shown and the data either
 * replaces the adapter contents or is appended. A replacement also releases players, resets the
 * play position to 0 and scrolls to the top. Ad inclusion and spacing are read from the fragment
 * on every call.
 */
package app.smallvideo.callbacks;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoFragment;

import java.util.List;

import rx.Observer;

public class VideoDataObserver implements Observer<BaseEntity<List<VideoEntity>>> {
    public final SmallVideoFragment fragment;
    public final boolean refresh;

    public VideoDataObserver(SmallVideoFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onNext(BaseEntity<List<VideoEntity>> entity) {
        SmallVideoFragment.setRefreshing(fragment, false);
        SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (entity.data == null) {
            fragment.showEmptyState();
        } else if ((entity.data != null) && (entity.data.size() == 0)) {
            fragment.showEmptyState();
        } else {
            fragment.showList();
            if (refresh) {
                SmallVideoFragment.adapterOf(fragment).setNewData(entity.data, SmallVideoFragment.hasAdOf(fragment), SmallVideoFragment.adDistanceOf(fragment));
                Jzvd.releaseAllVideos();
                // Resetting the play position to 0 matches the scroll to index 0 that follows, so
                // the first item is the one marked for playback.
                SmallVideoFragment.adapterOf(fragment).setPlayPosition(0);
                fragment.recyclerView.scrollToPosition(0);
            } else {
                SmallVideoFragment.adapterOf(fragment).addNewData(entity.data, SmallVideoFragment.hasAdOf(fragment), SmallVideoFragment.adDistanceOf(fragment));
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        SmallVideoFragment.setRefreshing(fragment, false);
        e.printStackTrace();
        fragment.showErrorState();
        SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
