package com.sdk.searchsdk.entity;

import java.util.List;

/**
 * The hot-word answer: the version of the app's hot words, the hot words (type 1) and the search
 * words (type 2).
 */
public class AppKeyWordEntity {
    public String appHotWordsVersion;
    public List<KeyWordEntity> appHotWords;
    public List<KeyWordEntity> appSearchWords;
}
