package app.manager.listener;

import java.util.List;

/**
 * Answer of NewsLoader.loadNews to the list that asked: one page of items (news or videos), or an
 * error when no source is left to ask.
 */
public interface ListLoadListener {

    void onNewsResult(List<Object> items, boolean hasMore, int total);

    void onError(String message);
}
