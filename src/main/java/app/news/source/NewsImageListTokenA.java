/*
 * Gson TypeToken subclass that captures List<NewsImageEntity>, so a JSON array can be parsed into
 * image entities despite type erasure.
 */
package app.news.source;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.news.NewsImageEntity;

import java.util.List;

public class NewsImageListTokenA extends TypeToken<List<NewsImageEntity>> {
    public final WifiNewsAdapter adapter;

    public NewsImageListTokenA(WifiNewsAdapter adapter) {
        this.adapter = adapter;
    }
}
