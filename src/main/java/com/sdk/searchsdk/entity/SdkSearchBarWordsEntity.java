package com.sdk.searchsdk.entity;

import java.util.List;

/**
 * The search bar's icons and its weighted words.
 */
public class SdkSearchBarWordsEntity {
    public String icon;
    public String icon2;
    public List<KeyWordEntity> words;
}
