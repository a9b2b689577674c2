/*
 * Turns one small video's player state callbacks into actions on the adapter: refreshing the like
 * state, storing the play position and current video, reporting status and analytics events,
 * deleting videos, and possibly starting the auto timer. Most callbacks end by notifying the
 * adapter's event listener if one is registered. The adapter's shared current id and page index
 * decide whether onPause treats the video as a repeat of the current one or as a new one.
 */
package app.smallvideo;

import android.support.v7.widget.RecyclerView;

import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoAdapter;
import com.ly.qrb.widget.SmallVideoJzvdStd;
import com.umeng.analytics.MobclickAgent;

import app.ads.AdManager;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.PrefsHelper;

import java.util.Random;

public class SmallVideoPlaybackListener implements SmallVideoJzvdStd.VideoStateListener {
    public final SmallVideoAdapter adapter;
    public final VideoEntity entity;
    public final int position;
    /**
     * Gives access to this row's video widget and its like views.
     */
    public final SmallVideoAdapter.VideoViewHolder itemHolder;
    /**
     * The holder passed to the adapter's auto timer.
     */
    public final RecyclerView.ViewHolder viewHolder;

    public SmallVideoPlaybackListener(SmallVideoAdapter adapter, VideoEntity entity, SmallVideoAdapter.VideoViewHolder itemHolder, RecyclerView.ViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.itemHolder = itemHolder;
        this.viewHolder = viewHolder;
        this.position = position;

    }

    @Override
    public void onVideoStart() {
        // Refreshes the like text and icon through likeOrUnlikeFromAdapter, with the flag set to
        // true.
        SmallVideoAdapter.likeOrUnlikeFromAdapter(adapter, entity, itemHolder.videoView.likeTv, itemHolder.videoView.likeIv, true);

    }

    @Override
    public void onNetworkError() {
        SmallVideoAdapter.postVideoLikeFromAdapter(adapter, entity);
        if (SmallVideoAdapter.getEventListener(adapter) != null) {
            SmallVideoAdapter.getEventListener(adapter).onPageSelected(position);
        }
    }

    @Override
    public void onPlayError() {
        Logger.d(SmallVideoAdapter.getLogTag(), "onError-->");
        if (SmallVideoAdapter.getEventListener(adapter) != null) {
            SmallVideoAdapter.getEventListener(adapter).onRefresh();
        }
    }

    @Override
    public void onHttpError() {
        // The play position is stored before the null check, so it is updated even when there is
        // no entity.
        SmallVideoAdapter.assignPlayPosition(adapter, position);
        if (entity == null) {
            return;
        }
        // A failed delete is caught and printed, so the like resend below still runs.
        try {
            ConfigStore.getInstance(adapter.context).deleteVideo(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean isLoggedIn = TaoApplication.getInstance().hasToken();
        // Resends the like only for logged-in users whose video has is_coll equal to 1. The result
        // is ignored.
        if (isLoggedIn && entity.is_coll == 1) {
            ConfigStore.getInstance(adapter.context).sendVideoLike(entity, new ConfigStore.ResultCallback() {
                @Override
                public void onResult(boolean success, String message) {

                }
            });
        }
    }


    @Override
    public void onPause() {
        Logger.d(SmallVideoAdapter.getLogTag(), "onStatePlaying " + this.entity.getTitle());
        // The current entity is stored on every call, whether or not the adapter has more.
        SmallVideoAdapter.setCurrentEntity(adapter, this.entity);

        if (SmallVideoAdapter.isHasMore(adapter)) {
            // A URL equal to the stored current id takes the repeat branch. It advances the page
            // index, and while that index is at most 3 it reports status "1" and an event with the
            // index appended, such as "xiaoshipinchongbo2".
            if (SmallVideoAdapter.getCurrentId(adapter) != null && SmallVideoAdapter.getCurrentId(adapter).equals(this.entity.getUrl())) {
                SmallVideoAdapter.nextPageIndex(adapter);
                if (SmallVideoAdapter.getPageIndex(adapter) <= 3) {
                    ConfigStore.getInstance(adapter.context).updateVideoStatus("1", entity.id, null);
                    MobclickAgent.onEvent(adapter.context, "xiaoshipinchongbo" + SmallVideoAdapter.getPageIndex(adapter));
                }
            } else {
                // A different URL, or no current id, resets the index to 0. The popup chance is
                // checked only when auto-play is enabled and getMaxValue exceeds 8.
                SmallVideoAdapter.setPageIndex(adapter, 0);
                boolean isAutoPlayEnabled = SmallVideoAdapter.isAutoPlayEnabled(adapter);
                if (isAutoPlayEnabled && TaoApplication.getInstance().getMaxValue() > 8) {
                    AdManager.getInstance().loadPopWindowAd(adapter.context);
                    Object showPopupObj = PrefsHelper.getValue(itemHolder.itemView.getContext(), "SMALL_VIDEO_POPUP", 0);
                    // The stored value must be integer text, because Integer.parseInt throws on
                    // anything else. The default of 0 means the timer never starts.
                    int showPopup = Integer.parseInt(showPopupObj.toString());
                    // 按配置的百分比概率触发
                    int random = (new Random().nextInt(100) + 1);
                    // random runs from 1 to 100 and the test includes the setting. A setting of 30
                    // fires on 30 of 100 draws, and 0 never fires.
                    if (random <= showPopup) {
                        adapter.startAutoTimer(viewHolder, this.position);
                    }
                }

                ConfigStore.getInstance(adapter.context).updateVideoStatus("1", this.entity.id, null);

                MobclickAgent.onEvent(adapter.context, "xiaoshipinbofang");
                ConfigStore.getInstance(adapter.context).saveFavoriteVideo(entity);
                // Storing this URL as the current id makes the next call for the same video take
                // the repeat branch.
                SmallVideoAdapter.setCurrentId(adapter, this.entity.getUrl());
            }
        }
        // The position change is reported in every case, including when the adapter has no more.
        if (SmallVideoAdapter.getEventListener(adapter) != null) {
            SmallVideoAdapter.getEventListener(adapter).onPositionChanged(this.position);
        }
    }

    @Override
    public void onStop() {
        Logger.d(SmallVideoAdapter.getLogTag(), "onStatePause-->" + entity.getTitle());
        if (SmallVideoAdapter.getEventListener(adapter) != null) {
            SmallVideoAdapter.getEventListener(adapter).onPlaybackPaused();
        }
    }

    @Override
    public void onAutoComplete() {
        Logger.d(SmallVideoAdapter.getLogTag(), "onStateAutoComplete-->" + entity.getTitle());
        if (SmallVideoAdapter.getEventListener(adapter) != null) {
            SmallVideoAdapter.getEventListener(adapter).onRefreshEnd();
        }
    }

    @Override
    public void onProgressChanged(int progress, int bufferProgress) {
        // Only the progress values 701 and 702 are acted on: 701 triggers onPlaybackPaused and 702
        // triggers onPositionChanged. Every other value is ignored.
        switch (progress) {
            case 701:
                if (SmallVideoAdapter.getEventListener(adapter) != null) {
                    SmallVideoAdapter.getEventListener(adapter).onPlaybackPaused();
                }
                break;
            case 702:
                if (SmallVideoAdapter.getEventListener(adapter) != null) {
                    SmallVideoAdapter.getEventListener(adapter).onPositionChanged(this.position);
                }
                break;
            default:
                break;
        }
    }

    /** A single tap on the picture pauses or resumes this video. */
    @Override
    public void onSingleTap() {
        itemHolder.videoView.togglePlay();
    }
}
