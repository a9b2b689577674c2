/*
 * Media entry: w and h are strings, not ints, alongside url, s_url and m_url.
 */
package com.ly.qrb.model.newssource.zaker;

public class ZakerMedia {
    public String url;
    public String w;
    public String h;
    public String s_url;
    public String m_url;
}
