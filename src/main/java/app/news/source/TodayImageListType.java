/*
 * A named Gson TypeToken for List<String>. It keeps the TodayNewsLoader that created it.
 */
package app.news.source;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TodayImageListType extends TypeToken<List<String>> {

    public final TodayNewsLoader adapter;

    public TodayImageListType(TodayNewsLoader adapter) {
        this.adapter = adapter;
    }
}
