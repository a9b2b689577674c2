/*
 * Applies the server's news coin status to the detail screen. On code 0 it stores the status as
 * shareRewardType and shows the gold icon, with its frame animation started, only when the status
 * is 1. Any other status hides the icon, and errors are only printed.
 */
package app.reward.callback;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.sharenews.NewsCoinStatus;
import com.ly.qrb.view.activity.NewsDetialTempActivity;

public class NewsCoinStatusCallback extends rx.Subscriber<BaseEntity<NewsCoinStatus>> {
    public final NewsDetialTempActivity activity;

    public NewsCoinStatusCallback(NewsDetialTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }


    @Override
    public void onNext(BaseEntity<NewsCoinStatus> entity) {
        if (entity.code == 0) {
            activity.shareRewardType = entity.data.status;
            activity.imgReadGold.setVisibility(1 == entity.data.status ? View.VISIBLE : View.GONE);
            // 显示金币状态动画
            if (activity.imgReadGold.getVisibility() == View.VISIBLE) {
                // The animated drawable is set before the cast below, so start() runs on that
                // resource and not on the icon's previous image.
                activity.imgReadGold.setImageDrawable(activity.imgReadGold.getResources().getDrawable(R.drawable.icon_gold_anim));
                ((AnimationDrawable) activity.imgReadGold.getDrawable()).start();
            }
        }
    }
}
