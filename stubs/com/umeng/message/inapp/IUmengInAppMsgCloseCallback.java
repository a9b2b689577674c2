/*
 * Stand-in for Umeng push's IUmengInAppMsgCloseCallback: not the vendor's code; written from this
 * app's callers (the method name "onColse" is the one they implement).
 */
package com.umeng.message.inapp;

public interface IUmengInAppMsgCloseCallback {
    void onColse();
}
