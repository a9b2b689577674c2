/*
 * Middle layer holding status, message and the HuanqiuDataData payload.
 */
package com.ly.qrb.model.newssource.huanqiu;

public class HuanqiuData {
    public int status;
    public HuanqiuDataData data;
    public String message;
}
