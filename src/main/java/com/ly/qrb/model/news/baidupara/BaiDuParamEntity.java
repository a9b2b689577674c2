/*
 * Top-level request holding token, appsid, a long timestamp, a signature and the nested
 * DataParaEntity payload.
 */
package com.ly.qrb.model.news.baidupara;

/**
 * 百度接口的请求参数
 */

public class BaiDuParamEntity {
    public String token;
    public String appsid;
    public long timestamp;
    public String signature;
    public DataParaEntity data;

}
