package com.tortelix.jhsdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.model.AdModels;

/**
 * Reads a slot's config answer: {"error_code": 0, "message": "...", "request_str": "<Base64>",
 * "weight_data": [{"na", "sid", "pid", "an", "w", "h", "union_id", "pr", "cnt"}, ...]}.
 */
public class JSONUtils {

    /**
     * The answer with each network tied to the slot key and the ad type (suffix, e.g. "_native"),
     * or null when the text is not such an answer.
     */
    public static AdModels getModelByJson(String json, String key, String suffix) {
        AdModels adModels;
        try {
            adModels = new Gson().fromJson(json, AdModels.class);
        } catch (JsonParseException e) {
            LogUtils.e("config is not valid: " + e.getMessage());
            return null;
        }
        if (adModels == null) {
            return null;
        }
        if (adModels.weight_data != null) {
            for (AdModel adModel : adModels.weight_data) {
                adModel.setKey(key);
                adModel.setSuffix(suffix);
            }
        }
        return adModels;
    }
}
