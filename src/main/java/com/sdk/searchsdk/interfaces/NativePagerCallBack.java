package com.sdk.searchsdk.interfaces;

/**
 * Set by the host app (DKSearch.setNativePagerCallBack): opens the app's own page for a word whose
 * url is "native://".
 */
public interface NativePagerCallBack {
    void openPager(String pager);
}
