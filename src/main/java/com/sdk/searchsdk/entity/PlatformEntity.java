/*
 * Plain data holder for one platform: id, key, URL and an int pr.
 */
package com.sdk.searchsdk.entity;

public class PlatformEntity {
    public String pid;
    public String pkey;
    public String url;
    public int pr;
}
