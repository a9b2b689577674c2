/*
 * Plain data holder for one recommended word with its URL, icon, platform and report strings.
 */
package com.sdk.searchsdk.entity;

public class RecommenWordEntity {
    public String word;
    public String url;
    public String icon;
    public String platform;
    public int attribute;

    public String pkey;

    public String report;

}
