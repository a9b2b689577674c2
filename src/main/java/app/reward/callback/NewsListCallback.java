/*
 * Receives a page of news for the detail screen's list and moves the paging cursors forward from
 * it. Each result raises pageNo and clears the loading flag. A refresh may raise the last time
 * from the first item, and the last item updates the enter time, east start key or zaker next url
 * according to its news_source. The items go to the adapter if there is one, and the footer
 * returns to Normal.
 */
package app.reward.callback;

import com.ly.qrb.model.news.News;
import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.ly.qrb.widget.loadrecycleview.widget.LoadingFooter;
import app.manager.listener.ListLoadListener;
import app.reward.footer.FooterHelper;

import java.util.List;

public class NewsListCallback implements ListLoadListener {
    public final NewsDetialTempActivity activity;
    public final boolean isRefresh;

    public NewsListCallback(NewsDetialTempActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onNewsResult(List<Object> data, boolean haveMore, int totalCount) {
        try {
            // pageNo and the loading flag change first, so they are updated even when a later step
            // throws into the catch below.
            activity.pageNo++;
            NewsDetialTempActivity.setLoading(activity, false);
            if (isRefresh && !data.isEmpty()) {
                // An empty list has no first item, so the last time stays as it is.
                News frist = (News) data.get(0);
                // Only source-1 items with a time move this cursor, and Math.max keeps the newest:
                // a stored 100 and a first item at 120 give 120.
                if (frist.news_source == 1 && frist.today_behot_time != null) {
                    NewsDetialTempActivity.setLastTime(activity,
                            Math.max(NewsDetialTempActivity.getLastTime(activity), frist.today_behot_time.longValue()));
                }
            }

            News last = data.isEmpty() ? null : (News) data.get(data.size() - 1);
            if (last == null) {
                // An empty page leaves every cursor as it is.
            } else if (last.news_source == 1 && last.today_behot_time != null) {
                // Math.min moves the enter time back to the oldest item seen: a stored 120 and a
                // last item at 90 give 90.
                NewsDetialTempActivity.setEnterTime(activity,
                        Math.min(NewsDetialTempActivity.getEnterTime(activity), last.today_behot_time.longValue()));
            } else if (last.news_source == 0) {
                NewsDetialTempActivity.setEastStartKey(activity, last.east_startkey);
            } else if (last.news_source == 9) {
                NewsDetialTempActivity.setZakerNextUrl(activity, last.zaker_next_url);
            }
            if (activity.newsAdapter != null) {
                activity.newsAdapter.appendItems(data, haveMore, totalCount);
            }
            FooterHelper.setFooterState(activity.mRecyclerView, LoadingFooter.State.Normal);
        } catch (Exception e) {

        }
    }

    @Override
    public void onError(String message) {
        NewsDetialTempActivity.setLoading(activity, false);
    }
}
