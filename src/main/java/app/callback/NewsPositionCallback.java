/*
 * Reports a news item together with its integer index in a list.
 */
package app.callback;

import com.ly.qrb.model.news.News;

public interface NewsPositionCallback {
    void onNewsAt(int index, News news);
}
