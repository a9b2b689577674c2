package com.tortelix.jhsdk.interfaces;

import com.tortelix.jhsdk.model.AdModels;

/**
 * Answer of a slot's config request (HttpRequest.doGetRequest).
 */
public interface RequestListener {
    void onError(String msg, String key);

    void onSuccess(String key, String type, AdModels adModels);
}
