/*
 * A named Gson TypeToken for List<String>, used by FwNewsAdapter to decode a row's images field.
 * It keeps the creating adapter.
 */
package app.news.source;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ImageListTypeToken extends TypeToken<List<String>> {
    public final FwNewsAdapter adapter;

    public ImageListTypeToken(FwNewsAdapter adapter) {
        this.adapter = adapter;
    }
}
