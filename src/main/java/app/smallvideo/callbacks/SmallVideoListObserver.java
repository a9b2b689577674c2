/*
 * Applies one page of list results to the video list fragment. It clears the loading flag first on
 * both success and error, then reports how many new items arrived. It either replaces or appends
 * the data through the adapter's ad-aware methods, using the fragment's ad settings. A refresh
 * also releases all players and scrolls to the top, and any non-empty result resets the footer to
 * Normal and shows content.
 */
package app.smallvideo.callbacks;

import cn.jzvd.Jzvd;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.fragment.smallvideo.SmallVideoListFragment;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import app.util.Logger;
import app.reward.footer.FooterHelper;

import java.util.List;

import rx.Observer;

public class SmallVideoListObserver implements Observer<BaseEntity<List<VideoEntity>>> {
    public final SmallVideoListFragment fragment;
    public final boolean refresh;

    public SmallVideoListObserver(SmallVideoListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onNext(BaseEntity<List<VideoEntity>> entity) {
        fragment.isLoading = false;
        // A null list and an empty list are treated the same way: show the empty view and report
        // zero new items.
        if (entity.data == null) {
            fragment.showEmpty();
            fragment.showRefreshResult(0);
        } else if ((entity.data != null) && (entity.data.size() == 0)) {
            fragment.showEmpty();
            fragment.showRefreshResult(0);
        } else {
            if (refresh) {
                fragment.showRefreshResult(entity.data.size());
                fragment.adapter.addWithAds(entity.data, fragment.adEnabled, fragment.adInterval);
                Jzvd.releaseAllVideos();
                fragment.mRecyclerView.scrollToPosition(0);
            } else {
                // An appended page reports zero, so only a refresh shows a nonzero count, such as
                // 10 for a ten-item refresh.
                fragment.showRefreshResult(0);
                fragment.adapter.loadWithAds(entity.data, fragment.adEnabled, fragment.adInterval);
            }
            FooterHelper.setFooterState(fragment.mRecyclerView, LoadingFooter.State.Normal);
            fragment.showContent();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        fragment.isLoading = false;
        Logger.e(SmallVideoListFragment.getLogTag(), e != null ? e.getMessage() : "");
        e.printStackTrace();
        fragment.showError();
        fragment.showRefreshResult(0);
    }
}
