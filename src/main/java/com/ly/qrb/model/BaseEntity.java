/*
 * Generic server response envelope: status code, message, server time and a typed data payload.
 */
package com.ly.qrb.model;

public class BaseEntity<T> {
    public long server_time;
    public int code;
    public String message;
    public T data;
}
