/*
 * Receives a keyword list; KeyWordLoadTask and KeyWordSearchTask call it from their onPostExecute.
 */
package com.sdk.searchsdk.interfaces;

import com.sdk.searchsdk.entity.KeyWordEntity;

import java.util.List;

public interface KeyWordCallback {
    void onKeyWordsLoaded(List<KeyWordEntity> keyWords);
}
