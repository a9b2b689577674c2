package com.sdk.searchsdk.entity;

/**
 * One answer of the search server: code 0 is success, data holds the typed payload that
 * SearchJsonParser built for the call.
 */
public class BaseEntity {
    public int code = -1;
    public String message;
    public Object data;
}
