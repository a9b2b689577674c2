/*
 * Receives feed video ad playback events from the ad SDK. When playback starts, it starts the
 * adapter's auto timer for this holder; the load, error, pause and resume events are only logged,
 * and progress and completion are ignored.
 */
package app.smallvideo;

import android.support.v7.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;

import app.util.Logger;

public class FeedVideoAdListener implements TTFeedAd.VideoAdListener {
    /**
     * The adapter owns the timer that is started when play begins.
     */
    public final SmallVideoAdapter adapter;
    /**
     * The holder whose current adapter position is passed to the timer.
     */
    public final RecyclerView.ViewHolder holder;

    public FeedVideoAdListener(SmallVideoAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onVideoLoad(TTFeedAd ttFeedAd) {
        Logger.d(SmallVideoAdapter.getLogTag(), "onVideoLoad");
    }

    @Override
    public void onVideoError(int errCode, int extraCode) {
        Logger.d(SmallVideoAdapter.getLogTag(), "onVideoError");
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
        // The position is read when play starts, not when the ad was bound. If the holder is no
        // longer bound, getAdapterPosition returns RecyclerView.NO_POSITION, which is -1.
        adapter.startAutoTimer(this.holder, this.holder.getAdapterPosition());
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ttFeedAd) {
        Logger.d(SmallVideoAdapter.getLogTag(), "onVideoAdPaused");
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
        Logger.d(SmallVideoAdapter.getLogTag(), "onVideoAdContinuePlay");
    }

    @Override
    public void onProgressUpdate(long l, long l1) {

    }

    @Override
    public void onVideoAdComplete(TTFeedAd ttFeedAd) {

    }

}
