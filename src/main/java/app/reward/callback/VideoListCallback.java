/*
 * Receives one page of recommended videos for the video detail screen. The refresh flag, fixed at
 * construction, decides whether the page replaces the adapter's items or is appended to them.
 * Either way pageNo advances and the footer goes back to normal. An error only clears the loading
 * flag.
 */
package app.reward.callback;

import app.manager.listener.ListLoadListener;
import app.reward.footer.FooterHelper;
import com.ly.qrb.model.videos.Video;
import com.ly.qrb.view.activity.VideoDetialActivity;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;

import java.util.List;

public class VideoListCallback implements ListLoadListener {

    public final VideoDetialActivity activity;
    public final boolean refresh;

    public VideoListCallback(VideoDetialActivity a, boolean _r) { this.activity = a; this.refresh = _r; }

    @Override
    public void onNewsResult(List<Object> mObjectList, boolean hasMore, int totalNum) {
        // Any exception is swallowed, including a non-Video first item. When that
        // happens, pageNo is not advanced and the footer keeps its state. recommendLoading is
        // already cleared before anything can throw.
        try {
            VideoDetialActivity.accessSetRecommendLoading(activity, false);
            // Only the first item's back data is stored. An empty page keeps the previous value
            // but still advances pageNo.
            if (!mObjectList.isEmpty()) {
                Video v = (Video) mObjectList.get(0);
                VideoDetialActivity.accessSetBackData(activity, v.KKanBackdata);
            }

            if (refresh) {
                // Clearing first makes the insert a full replacement rather than a merge.
                activity.videoAdapter.clearItems();
                activity.videoAdapter.insertVideos(mObjectList, hasMore, totalNum);
            } else {
                activity.videoAdapter.appendVideos(mObjectList, hasMore, totalNum);
            }
            activity.pageNo++;
            FooterHelper.setFooterState(activity.mRecyclerView, LoadingFooter.State.Normal);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void onError(String mErrorMsg) {
        VideoDetialActivity.accessSetRecommendLoading(activity, false);
    }
}
