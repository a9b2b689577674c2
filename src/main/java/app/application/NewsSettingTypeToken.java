/*
 * Gson type token for NewsSettingEntity that also keeps the application given to its constructor.
 */
package app.application;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.initsetting.NewsSettingEntity;
import com.ly.qrb.view.TaoApplication;

public class NewsSettingTypeToken extends TypeToken<NewsSettingEntity> {
    public final TaoApplication application;
    public NewsSettingTypeToken(TaoApplication application) {
        this.application = application;

    }
}
