/*
 * Syncs the news category list, ConfigStore type 1, from the server and keeps a version string in
 * preferences so unchanged lists are not rewritten. If the request fails on an install with no
 * stored version, it seeds type 1 from the bundled newscategory.json.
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

public class CategoryListObserver extends Subscriber<BaseEntity<CategoryListEntity>> {
    public final WelComeActivity activity;

    public CategoryListObserver(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(WelComeActivity.class.getName(),"================getNewsChannelList===error="+e.getMessage());
        // String.valueOf turns the default into "", so a missing key and an empty stored value
        // both pass the empty check.
        String lastVersion = String.valueOf(PrefsHelper.getValue(activity, "NEWS_CATEGORY_VERSION1", ""));
        // The asset path never writes the version key, so the next successful response always
        // replaces this list.
        if (TextUtils.isEmpty(lastVersion)) {
            List<CategoryEntity> list = JsonUtil.fromJson(
                    AssetReader.readAssetText(activity, "newscategory.json"), new CategoryListTypeToken(this));
            // Type-1 entries are cleared before saving, so the store holds only the new list.
            ConfigStore.getInstance(activity).deleteCategoriesAndSources(1);
            ConfigStore.getInstance(activity).saveCategories(list, 1);
        }
    }

    @Override
    public void onNext(BaseEntity<CategoryListEntity> baseEntity) {
        // Server time is recorded before the code check, so even a failed response updates it.
        activity.app.setServerTime(baseEntity.server_time);
        if(baseEntity.code!=0 ) return;
        String lastVersion = String.valueOf(PrefsHelper.getValue(activity, "NEWS_CATEGORY_VERSION1", ""));
        List<CategoryEntity> list = baseEntity.data.category;
        // Example: stored "3" and received "4" clears the list, saves the new one and stores "4";
        // received "3" again changes nothing.
        if (TextUtils.isEmpty(lastVersion) || !TextUtils.equals(baseEntity.data.ver, lastVersion)) {
            ConfigStore.getInstance(activity).deleteCategoriesAndSources(1);
            ConfigStore.getInstance(activity).saveCategories(list, 1);
            PrefsHelper.putValue(activity, "NEWS_CATEGORY_VERSION1", baseEntity.data.ver);
        }
    }
}
