/*
 * Receives the optional ad card for a freshly loaded news page and then passes the page on.
 * NewsLoadCallback subscribes it only when a card should be shown. Whether the card request
 * succeeds or fails, the page list, refresh flag and page number captured here reach
 * ChannelNewsFragment.dispatchLoadResult, so a failed card never drops the news itself.
 */
package app.ui.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.news.AdCardEntity;
import com.ly.qrb.view.fragment.ChannelNewsFragment;

import java.util.List;

import app.util.Logger;
import rx.Subscriber;

public class AdCardSubscriber extends Subscriber<BaseEntity<AdCardEntity>> {

    public final NewsLoadCallback owner;
    public final List adCards;
    public final boolean refresh;
    public final int page;

    public AdCardSubscriber(
            NewsLoadCallback owner, List adCards, boolean refresh, int page) {
        this.owner = owner;
        this.adCards = adCards;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public void onCompleted() {
        // NOOP
    }

    @Override
    public void onNext(BaseEntity<AdCardEntity> entity) {
        try {
            ChannelNewsFragment.setAdCardEntity(owner.channelFragment, entity.data);
        } catch (Exception e) {
            Logger.logError("ChannelNewsFragment", e.getMessage(), e);
        }
        owner.channelFragment.channelAdapter
                .removeAds(owner.showAd, ChannelNewsFragment.getAdCardEntity(owner.channelFragment) != null);

        ChannelNewsFragment.dispatchLoadResult(owner.channelFragment,
                adCards, refresh, page, owner.showAd, owner.forceRefresh);
    }

    @Override
    public void onError(Throwable e) {
        ChannelNewsFragment.dispatchLoadResult(owner.channelFragment,
                adCards, refresh, page, owner.showAd, owner.forceRefresh);
    }
}
