/*
 * Base for each news source. It holds the application context and an optional listener, and gives
 * subclasses one way to report results, messages and errors. Subclasses send requests in
 * fetchNews, and their callbacks call the methods here, which do nothing while no listener is set.
 */
package app.news.source;

import android.content.Context;

import com.ly.qrb.model.newssource.NewsRequestEntity;

import app.manager.listener.NewsListener;

import java.util.List;

public abstract class NewsSourceAdapter {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    public final String tag;
    public Context context;
    public NewsListener listener;

    public NewsSourceAdapter(Context context) {
        tag = getClass().getSimpleName();
        // Stores the application context rather than the one passed in, so the adapter does not
        // hold an Activity.
        this.context = context.getApplicationContext();
    }

    public void setListener(NewsListener listener) {
        this.listener = listener;
    }

    public abstract void prepareRequest(NewsRequestEntity requestEntity);

    public abstract void fetchNews(NewsRequestEntity requestEntity);

    public abstract void release();

    /**
     * notifyError and notifyEmpty both only call reload. Error text reaches the listener only
     * through deliverMessageError.
     */
    public void notifyError() {
        if (listener != null) {
            listener.reload();
        }
    }

    /**
     * Passes the raw list straight through. Its element type depends on the source: News for
     * articles, Video for FwVideoAdapter.
     */
    public void deliverResults(List NewsList, boolean addAd, int adDis) {
        if (listener != null) {
            listener.onNewsResult(NewsList, addAd, adDis);
        }
    }

    public void deliverMessageError(String category, String errorMsg) {
        if (listener != null) {
            listener.onError(category, errorMsg);
        }
    }

    public void notifyEmpty() {
        if (listener != null) {
            listener.reload();
        }
    }
}
