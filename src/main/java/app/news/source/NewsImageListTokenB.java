/*
 * Gson TypeToken for List<NewsImageEntity>, the same type as NewsImageListTokenA, also holding a
 * WifiNewsAdapter reference.
 */
package app.news.source;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.news.NewsImageEntity;

import java.util.List;

public class NewsImageListTokenB extends TypeToken<List<NewsImageEntity>> {
    public final WifiNewsAdapter adapter;

    public NewsImageListTokenB(WifiNewsAdapter adapter) {
        this.adapter = adapter;
    }
}
