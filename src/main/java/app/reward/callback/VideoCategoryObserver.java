/*
 * Syncs video categories, ConfigStore type 2, from the server and rewrites them only when the
 * version in VIDEO_CATEGORY_VERSION is empty or differs from the response's ver. If the request
 * fails with no stored version, it seeds type 2 from the bundled videocategory.json.
 */
package app.reward.callback;

import android.text.TextUtils;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.model.news.CategoryListEntity;
import com.ly.qrb.view.activity.WelComeActivity;

import app.util.AssetReader;
import app.util.JsonUtil;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.PrefsHelper;
import rx.Subscriber;

import java.util.List;

public class VideoCategoryObserver extends Subscriber<BaseEntity<CategoryListEntity>> {
    public final WelComeActivity activity;

    public VideoCategoryObserver(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(WelComeActivity.class.getName(),"================getVideoChannelList===error="+e.getMessage());
        // String.valueOf turns the default into "", so an install that has never synced takes the
        // asset path.
        String lastVersion = String.valueOf(PrefsHelper.getValue(activity, "VIDEO_CATEGORY_VERSION", ""));
        if (TextUtils.isEmpty(lastVersion)) {
            List<CategoryEntity> list = JsonUtil.fromJson(
                    AssetReader.readAssetText(activity, "videocategory.json"), new VideoCategoryTypeToken(this));
            // The version key stays unset after the asset fallback, so the next successful
            // response always overwrites this list.
            ConfigStore.getInstance(activity).deleteCategoriesAndSources(2);
            ConfigStore.getInstance(activity).saveCategories(list, 2);
        }
    }

    @Override
    public void onNext(BaseEntity<CategoryListEntity> baseEntity) {
        // Any nonzero code is ignored, and unlike the news observer no server time is recorded.
        if(baseEntity.code!=0 ) return;
        String lastVersion = String.valueOf(PrefsHelper.getValue(activity, "VIDEO_CATEGORY_VERSION", ""));
        // Example: stored "5" and ver "5" skips the write; ver "6" clears type 2, saves the new
        // list and stores "6".
        if (TextUtils.isEmpty(lastVersion) || !TextUtils.equals(baseEntity.data.ver, lastVersion)) {
            ConfigStore.getInstance(activity).deleteCategoriesAndSources(2);
            ConfigStore.getInstance(activity).saveCategories(baseEntity.data.category, 2);
            PrefsHelper.putValue(activity, "VIDEO_CATEGORY_VERSION", baseEntity.data.ver);
        }
    }
}
