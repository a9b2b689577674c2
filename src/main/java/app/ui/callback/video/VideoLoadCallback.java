package app.ui.callback.video;

import com.ly.qrb.model.videos.Video;
import com.ly.qrb.view.fragment.video.ChannelVideoFragment;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import java.util.List;

import app.manager.listener.ListLoadListener;
import app.reward.footer.FooterHelper;

/**
 * The result of one page of a video channel. A refresh replaces the list and tells how many videos
 * came; a load-more appends. Ads are put between the videos when the source asks for them (every
 * adInterval videos).
 */
public class VideoLoadCallback implements ListLoadListener {
    public final ChannelVideoFragment fragment;
    public final boolean refresh;

    public VideoLoadCallback(ChannelVideoFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onNewsResult(List<Object> items, boolean addAd, int adInterval) {
        ChannelVideoFragment.setLoading(fragment, false);
        if (items == null || items.isEmpty() || !(items.get(0) instanceof Video)) {
            onError("");
            return;
        }
        // The source's paging data travels with the first video of the page.
        ChannelVideoFragment.setBackData(fragment, ((Video) items.get(0)).KKanBackdata);
        if (refresh) {
            fragment.videoAdapter.clearItems();
        }
        fragment.videoAdapter.addItems(items, addAd, adInterval);
        ChannelVideoFragment.nextPageNo(fragment);
        ChannelVideoFragment.loadDelayed(fragment, false, refresh ? items.size() : 0);
        FooterHelper.setFooterState(fragment.mRecyclerView, LoadingFooter.State.Normal);
        if (fragment.multipleStatusView.getViewStatus() != 0) {
            fragment.multipleStatusView.showContent();
        }
    }

    @Override
    public void onError(String message) {
        ChannelVideoFragment.setLoading(fragment, false);
        ChannelVideoFragment.loadDelayed(fragment, false, 0);
        FooterHelper.setFooterState(fragment.mRecyclerView, LoadingFooter.State.Normal);
        if (fragment.videoAdapter.getItemCount() == 0) {
            fragment.multipleStatusView.showEmpty();
        }
    }
}
