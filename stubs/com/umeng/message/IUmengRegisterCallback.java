/*
 * Stand-in for Umeng push's IUmengRegisterCallback: not the vendor's code; written from this app's callers.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
