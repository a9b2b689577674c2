package app.manager.listener;

import java.util.List;

/**
 * What a news source (app.news.source.NewsSourceAdapter) tells its loader, NewsLoader: a page of
 * results, an error of one source (the source id, or "" when none is left), and reload when a
 * source ended without results, so that the loader asks the sources left.
 */
public interface NewsListener {

    void onNewsResult(List<Object> items, boolean addAd, int adDistance);

    void onError(String source, String message);

    void refresh();

    void reload();
}
