/*
 * Applies the floating-icon response to the main activity. A zero code stores the icon data and
 * shows its entry, and loads the image with a cross-fade when a URL is present. Code 140 hides the
 * entry. FloatIconClick later reads the stored data.
 */
package app.reward.callback;

import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.huodong.FloatIconEntity;
import com.ly.qrb.view.activity.MainActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import rx.Subscriber;

public class FloatIconSubscriber extends Subscriber<BaseEntity<FloatIconEntity>> {
    public final MainActivity activity;

    public FloatIconSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<FloatIconEntity> entity) {
        if (entity.code == 0) {
            activity.floatIcon = entity.data;
            // The entry is shown for code 0 even when data is null or the URL is empty; in that
            // case only the image load, the visible flag and updateHdEntry are skipped.
            activity.rlHdEntry.setVisibility(View.VISIBLE);
            if (entity.data != null && !TextUtils.isEmpty(entity.data.image_url)) {
                Glide.with(activity.activity)
                        .load(entity.data.image_url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(activity.imgHdEntry);
                activity.app.setFloatIconVisible(true);
                activity.updateHdEntry();
            }
        } else if (140 == entity.code) {
            activity.rlHdEntry.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onCompleted() {

    }
}
