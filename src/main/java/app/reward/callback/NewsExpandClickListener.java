/*
 * Handles the expand-full-article tap on the news detail screen. It may reveal the reading reward
 * progress view, then re-enables image loading and snap scrolling and removes the mask. It lets
 * the item take full height, marks the news as fully shown and posts it on EventBus.
 */
package app.reward.callback;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ly.qrb.model.eventbus.NewsEntityEvent;
import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class NewsExpandClickListener implements View.OnClickListener {
    public final NewsDetialTempActivity activity;

    public NewsExpandClickListener(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The reward view appears only for a logged-in user (non-empty token) whose switch info
        // exists and has both reward and read false.
        if (!TextUtils.isEmpty(activity.app.getToken()) && NewsDetialTempActivity.getSwitchInfo(activity) != null && !NewsDetialTempActivity.getSwitchInfo(activity).reward && !NewsDetialTempActivity.getSwitchInfo(activity).read) {
            activity.newsRewardContainer.setVisibility(View.VISIBLE);
            // For a news item whose reward is already received, progress is 0 and the container is
            // disabled; otherwise the app's saved density becomes the progress.
            float density2 = activity.news.isReceiveReward ? 0.0F : activity.app.getDensity();
            activity.newsRewardContainer.setProgress(density2);
            activity.newsRewardContainer.setEnabled(!activity.news.isReceiveReward);
            NewsDetialTempActivity.updateDoubleCardView(activity);
        }
        // Automatic image loading is turned on and network images are unblocked, so the article's
        // images can load once it is expanded.
        activity.webView.getSettings().setLoadsImagesAutomatically(true);
        activity.webView.getSettings().setBlockNetworkImage(false);
        NewsDetialTempActivity.getSnapHelper(activity).setScrollEnabled(true);
        activity.maskLayout.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) activity.itemView.getLayoutParams();
        // A height of -1 is MATCH_PARENT, so the item fills its parent's height.
        params.height = -1;
        activity.itemView.setLayoutParams(params);
        MobclickAgent.onEvent(activity.activity, "xinwenxiangqingzhankaiquanwenanniudianji");
        activity.news.isShowAll = true;
        NewsDetialTempActivity.loadImagesScript(activity);
        // checkDoubleReward is skipped whenever isNewDeviceToast returns true.
        if(!NewsDetialTempActivity.isNewDeviceToast(activity))
            NewsDetialTempActivity.checkDoubleReward(activity);
        // A position of -1 means no list position is known, so no event is posted.
        if(NewsDetialTempActivity.getPosition(activity) != -1){
            EventBus.getDefault().post(new NewsEntityEvent(NewsDetialTempActivity.getPosition(activity), activity.news));
        }
    }
}
