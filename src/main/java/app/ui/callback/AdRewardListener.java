/*
 * Links a reward video's playback to a reward claim for one ad card. Starting playback marks a
 * reward as pending on the channel fragment, and the next onLoad turns that pending mark into a
 * single fetch for the card's id.
 */
package app.ui.callback;

import app.callback.PlayerCallback;
import app.util.Logger;
import com.ly.qrb.model.news.AdCardEntity;
import com.ly.qrb.view.fragment.ChannelNewsFragment;

public class AdRewardListener implements PlayerCallback {

    public final ChannelNewsFragment channelFragment;
    public final AdCardEntity adCard;

    public AdRewardListener(ChannelNewsFragment channelFragment, AdCardEntity adCard) {
        this.channelFragment = channelFragment;
        this.adCard = adCard;
    }

    @Override
    public void onPlay() {
        Logger.log("ChannelNewsFragment", "onRewardVideo");
        ChannelNewsFragment.setRewardPending(channelFragment, true);
    }

    @Override
    public void onReady() {
        // NOOP
    }

    @Override
    public void onLoad() {
        if (ChannelNewsFragment.isRewardPending(channelFragment)) {
            // The flag is cleared before the fetch, so a repeated onLoad fetches only once per
            // play.
            ChannelNewsFragment.setRewardPending(channelFragment, false);
            ChannelNewsFragment.dispatchFetchItem(channelFragment, adCard.id);
        }
    }

    @Override
    public void onEnd() {
        // NOOP
    }
}
