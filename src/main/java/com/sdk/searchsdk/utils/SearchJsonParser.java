/*
 * Turns server answer text into BaseEntity objects. Each parse*Response passes the Gson type of
 * its data to parse, which reads message and code with org.json and hands only the data member's
 * text to one shared Gson instance. The get* helpers read single members from a string or a
 * JSONObject. They give the supplied default when the text, the object or the member is missing or
 * of the wrong kind.
 */
package com.sdk.searchsdk.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sdk.searchsdk.entity.AppKeyWordEntity;
import com.sdk.searchsdk.entity.AppSettingEntity;
import com.sdk.searchsdk.entity.BaseEntity;
import com.sdk.searchsdk.entity.BaseSettingEntity;
import com.sdk.searchsdk.entity.RecommenWordEntity;
import com.sdk.searchsdk.entity.RewardEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads the search server's answers, {"code":0,"message":"..","data":{..}}, into a BaseEntity whose
 * data has the type of the call; the JSON keys are the entities' field names. Text that is not
 * such an answer gives code -1 and no data. The get* helpers read one value or give the default.
 */
public class SearchJsonParser {

    /**
     * Gson's fromJson is thread-safe, so one instance serves every call.
     */
    private static final Gson GSON = new Gson();

    public static BaseEntity parseBaseSettingResponse(String json) {
        return parse(json, BaseSettingEntity.class);
    }

    public static BaseEntity parseAppSettingResponse(String json) {
        return parse(json, AppSettingEntity.class);
    }

    public static BaseEntity parseAppKeyWordResponse(String json) {
        return parse(json, AppKeyWordEntity.class);
    }

    public static BaseEntity parseRecommendWordsResponse(String json) {
        // The anonymous TypeToken subclass keeps the generic List<RecommenWordEntity> type at run
        // time, so the data array becomes a list of entities rather than of maps.
        return parse(json, new TypeToken<List<RecommenWordEntity>>() {
        }.getType());
    }

    public static BaseEntity parseRewardResponse(String json) {
        return parse(json, RewardEntity.class);
    }

    private static BaseEntity parse(String json, Type dataType) {
        BaseEntity entity = new BaseEntity();
        try {
            JSONObject object = new JSONObject(json);
            entity.message = getString(object, "message", "");
            // opt gives null for a missing data member and JSONObject.NULL for an explicit null;
            // both leave data unset.
            Object data = object.opt("data");
            if (data != null && data != JSONObject.NULL) {
                // toString re-serialises the JSONObject or JSONArray so Gson can read it; data
                // that does not fit the type throws and ends in the catch.
                entity.data = GSON.fromJson(data.toString(), dataType);
            }
            // code is read last, so an answer whose data fails to map gets -1 from the catch
            // rather than the server's code; a missing or non-numeric code also gives -1.
            entity.code = getInt(object, "code", -1);
        } catch (Exception e) {
            SdkLogger.logInfo("SearchJsonParser", "not an answer: " + e);
            // Fields set before the failure, such as message, are kept; only code and data are
            // reset.
            entity.code = -1;
            entity.data = null;
        }
        return entity;
    }

    public static int getIntFromString(String json, String key, int defaultValue) {
        try {
            return getInt(new JSONObject(json), key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getStringFromString(String json, String key, String defaultValue) {
        try {
            return getString(new JSONObject(json), key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static JSONArray getJsonArrayFromString(String json, String key, JSONArray defaultValue) {
        try {
            return getJsonArray(new JSONObject(json), key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getString(JSONObject object, String key, String defaultValue) {
        // An explicit null gives the default here, where optString alone would give the text
        // "null".
        if (object == null || !object.has(key) || object.isNull(key)) {
            return defaultValue;
        }
        // A number or boolean member comes back as its text, so 12 is returned as "12".
        return object.optString(key, defaultValue);
    }

    public static int getInt(JSONObject object, String key, int defaultValue) {
        if (object == null) {
            return defaultValue;
        }
        // optInt converts numbers and numeric strings: 3.9 gives 3 and "7" gives 7, and anything
        // else gives the default.
        return object.optInt(key, defaultValue);
    }

    public static JSONArray getJsonArray(JSONObject object, String key, JSONArray defaultValue) {
        // optJSONArray gives null for a missing member or one that is not an array, so both cases
        // fall back to the default.
        JSONArray array = object == null ? null : object.optJSONArray(key);
        return array == null ? defaultValue : array;
    }

    public static JSONObject getJsonObjectOrDefault(JSONObject object, String key, JSONObject defaultValue) {
        JSONObject value = object == null ? null : object.optJSONObject(key);
        return value == null ? defaultValue : value;
    }
}
