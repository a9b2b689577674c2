/*
 * Gson type token for List<CategoryEntity>, used to parse the bundled video category JSON into
 * typed entities.
 */
package app.reward.callback;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.news.CategoryEntity;

import java.util.List;

public class VideoCategoryTypeToken extends TypeToken<List<CategoryEntity>> {
    public final VideoCategoryObserver owner;

    public VideoCategoryTypeToken(VideoCategoryObserver videoCategoryObserver) {
        owner = videoCategoryObserver;
    }
}
