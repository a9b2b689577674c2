/*
 * Single-method callback that receives a loaded list of recommended words.
 */
package com.sdk.searchsdk.interfaces;

import com.sdk.searchsdk.entity.RecommenWordEntity;

import java.util.List;

public interface RecommendWordCallback {
    void onRecommendWordsLoaded(List<RecommenWordEntity> recommenWords);
}
