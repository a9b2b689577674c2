/*
 * Holds one flag telling whether the user is new, old or unknown.
 */
package com.ly.qrb.model;

public class DeviceInfoEntity {
    //(1: 新用户，0：老用户，-1:没有获取到)
    public int is_new;
}
