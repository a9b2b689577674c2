package com.tortelix.jhsdk.model;

import java.util.List;

/**
 * A slot's config answer: {"error_code", "message", "request_str", "weight_data": [AdModel...]}.
 */
public class AdModels {
    public int error_code;
    public String message;
    /** The request's parameters, Base64-encoded by the server. */
    public String request_str;
    public List<AdModel> weight_data;

    public int getError_code() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }

    public String getRequest_str() {
        return request_str;
    }

    public List<AdModel> getWeight_data() {
        return weight_data;
    }

    /** Gives every network of the slot the request's parameters, for its reports. */
    public void setJoinParam(String joinParam) {
        if (weight_data == null) {
            return;
        }
        for (AdModel adModel : weight_data) {
            adModel.setJparam(joinParam);
        }
    }
}
