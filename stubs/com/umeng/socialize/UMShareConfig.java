/*
 * Stand-in for Umeng share's UMShareConfig: not the vendor's code; written from this app's callers.
 * The stand-in's profile request always authorises in the same step, so the flag is only kept.
 */
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
