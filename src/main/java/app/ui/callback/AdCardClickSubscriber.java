/*
 * Uses the server's click counts for an ad card to remove ads from the channel list once a limit
 * is reached.
 */
package app.ui.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.news.AdCardClickEntity;
import com.ly.qrb.model.news.AdCardEntity;
import com.ly.qrb.view.fragment.ChannelNewsFragment;

import rx.Subscriber;

public class AdCardClickSubscriber extends Subscriber<BaseEntity<AdCardClickEntity>> {
    public final ChannelNewsFragment channelFragment;
    public final AdCardEntity entity;

    public AdCardClickSubscriber(ChannelNewsFragment channelFragment, AdCardEntity entity) {
        this.channelFragment = channelFragment;
        this.entity = entity;
    }

    @Override
    public void onNext(BaseEntity<AdCardClickEntity> response) {
        AdCardClickEntity data = response.data;

        // The daily check wins. When times reaches day_upper_limit, ads are removed by the card's
        // type. Only otherwise, when total_times reaches total_day_upper_limit, is this card
        // removed by id. For example, times 3 with limit 3 removes by type even if the totals are
        // also over.
        if (data.times >= data.day_upper_limit) {
            //关闭这张广告
            channelFragment.channelAdapter.removeAdsByType(entity.type);
        } else if (data.total_times >= data.total_day_upper_limit) {
            //永久关闭该广告
            channelFragment.channelAdapter.removeAdsById(entity.id);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
