/*
 * Sits between the news list loader and the channel fragment and decides whether a feed ad card is
 * fetched before the loaded page is shown. When there is a token, the reward mode is 1000 and the
 * screen check passes, the page goes through AdCardSubscriber; otherwise it goes straight to
 * dispatchLoadResult. Load errors reset the loading and footer state and may show the empty view.
 */
package app.ui.callback;

import android.content.Context;
import android.text.TextUtils;

import com.ly.qrb.view.fragment.ChannelNewsFragment;

import java.util.List;

import app.manager.listener.ListLoadListener;
import app.network.ApiClient;
import app.util.PrefsHelper;
import rx.android.schedulers.AndroidSchedulers;

public class NewsLoadCallback implements ListLoadListener {

    public final ChannelNewsFragment channelFragment;
    public final boolean showAd;
    public final boolean forceRefresh;

    public NewsLoadCallback(ChannelNewsFragment channelFragment, boolean showAd, boolean forceRefresh) {
        this.channelFragment = channelFragment;
        this.showAd = showAd;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onNewsResult(List<Object> adCards, boolean refresh, int page) {
        String token = channelFragment.app.getToken();
        Context context = channelFragment.attachedContext;
        // Both settings default to 0. A screen page of 0 turns the card off, which also keeps the
        // modulo below from dividing by zero.
        int screenPage = (Integer) PrefsHelper.getValue(context, "NEWS_FEED_SCREEN_PAGE", 0);
        boolean showCard = false;
        if (screenPage > 0) {
            boolean screenByRequest = false;
            // 按请求次数满足条件
            if (ChannelNewsFragment.getRequestCount(channelFragment) % screenPage == 0) {
                screenByRequest = true;
            }
            int prob = (Integer) PrefsHelper.getValue(channelFragment.attachedContext, "NEWS_FEED_PROB", 0);
            if (screenByRequest && prob > 0) {
                // Math.random() * 101 cast to int gives 0 to 100, so prob 30 passes on 31 of 101
                // values. With screen page 3, only request counts 0, 3, 6 and so on reach this
                // check.
                if (((int) (Math.random() * 101)) <= prob) {
                    showCard = true;
                }
            }
        }

        if (!TextUtils.isEmpty(token)
                && channelFragment.channelAdapter.getRewardMode() == 1000L
                && showCard) {
            ApiClient.getInstance(channelFragment.attachedContext)
                    .api
                    .getNewsFeedCard("token=" + token)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdCardSubscriber(this, adCards, refresh, page));
            return;
        }
        ChannelNewsFragment.dispatchLoadResult(channelFragment,
                adCards, refresh, page, showAd, this.forceRefresh);
    }

    @Override
    public void onError(String errorTip) {
        ChannelNewsFragment.setLoading(channelFragment, false);
        ChannelNewsFragment.dispatchFooterState(channelFragment, false, 0);
        if (channelFragment.channelAdapter.getItemCount() == 0
                && channelFragment.multipleStatusView.getViewStatus() != 2) {
            channelFragment.multipleStatusView.showEmpty();
        }
    }
}
