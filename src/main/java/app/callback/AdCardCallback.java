/*
 * Receives an ad card entity, or a news item click together with its list position.
 */
package app.callback;

import com.ly.qrb.model.news.AdCardEntity;
import com.ly.qrb.model.news.News;

public interface AdCardCallback {
    void onAdCard(AdCardEntity adCard);
    void onNewsClick(News news, int position);
}
