/*
 * Response with an int stat wrapping a ZakerData page.
 */
package com.ly.qrb.model.newssource.zaker;

public class ZakerNewsListEntity {
    public int stat;
    public ZakerData data;
}
