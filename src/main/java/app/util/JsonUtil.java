/*
 * Gson wrappers sharing one Gson instance; parse errors come back as null, so callers must check
 * the result.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * Gson helpers. Text that is not valid JSON for the asked type answers null.
 */
public class JsonUtil {

    /**
     * One shared Gson serves every call; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // JsonSyntaxException is a subclass of JsonParseException, so malformed text is caught
            // here.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A TypeToken carries generic types such as a list of entities, which a Class argument loses
     * to erasure.
     */
    public static <T> T fromJson(String json, TypeToken<T> token) {
        try {
            return GSON.fromJson(json, token.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
