/*
 * Fills the reading-income detail screen from the income response, and hides the loading dialog
 * when the request ends in either success or error.
 */
package app.reward.callback;

import android.text.Html;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.IncomeEntity;
import com.ly.qrb.view.activity.ReadIncomeDdetailActivity;

import java.util.Locale;

import rx.Subscriber;

public class IncomeDetailSubscriber extends Subscriber<BaseEntity<IncomeEntity>>{

    public final ReadIncomeDdetailActivity activity;

    public IncomeDetailSubscriber(ReadIncomeDdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<IncomeEntity> entity) {
        if(entity.code == 0) {
            // The three copy strings fill the read_reward_desc_content format resource in order:
            // news, video, small video.
            activity.tvReadRewardDesc.setText(activity.getString(R.string.read_reward_desc_content,
                    entity.data.read_news_copy, entity.data.read_video_copy, entity.data.read_small_video_copy));

            // The three rewards for today are summed and shown triple-enlarged before 金币. For
            // example, 10 + 25 + 5 prints <big><big><big>40</big></big></big>金币. Locale.US keeps
            // the %d output in ASCII digits.
            activity.tvRewardCoin.setText(Html.fromHtml(String.format(Locale.US, "<big><big><big>%d</big></big></big>金币",
                    entity.data.today_news_reward + entity.data.today_video_reward + entity.data.today_small_video_reward)));
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onCompleted() {
        activity.dismissLoadingDialog();
    }
}
