/*
 * Gson TypeToken subclass that captures List<String> so the element type survives erasure when
 * JSON arrays of strings are deserialized.
 */
package app.ui.active;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.view.activity.active.ActivieActivity;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {

    public final ActivieActivity activity;

    public StringListTypeToken(ActivieActivity activity) {
        this.activity = activity;
    }
}
