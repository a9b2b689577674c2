/*
 * Reacts to the start of a speed-up step on the news reward timer. It counts the step for the
 * current user and day, flags the article as sped up and refreshes its list row.
 */
package app.reward.callback;

import com.ly.qrb.model.eventbus.NewsEntityEvent;
import com.ly.qrb.view.activity.NewsDetialTempActivity;
import com.ly.qrb.widget.RewardTimerViewReset;

import java.util.Date;

import app.util.PrefsHelper;
import org.greenrobot.eventbus.EventBus;

public class NewsRewardTimerListener implements RewardTimerViewReset.StepListener {

    public final NewsDetialTempActivity activity;

    public NewsRewardTimerListener(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStepStart() {
        //加速卡使用次数
        String key = "READ_ARTICLE_SPEEDUP_ALREADY_TIMES_" +
                (activity.app.getCurrentUser() != null ? activity.app.getCurrentUser().user_id : "000") + "_" + NewsDetialTempActivity.getDateFormat().format(new Date());
        // The stored count is the activity's current speed-up count plus one. With no signed-in
        // user the key uses "000".
        PrefsHelper.putValue(activity, key, NewsDetialTempActivity.getSpeedupAlreadyTimes(activity) + 1);
        activity.news.isAllreadySpeedUp = true;
        if (NewsDetialTempActivity.getPosition(activity) != -1) {
            EventBus.getDefault().post(new NewsEntityEvent(NewsDetialTempActivity.getPosition(activity), activity.news));
        }
    }

}
