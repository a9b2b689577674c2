/*
 * Stand-in for Umeng push's IUmengCallback (the result of switching push on or off): not the
 * vendor's code; written from this app's callers.
 */
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
