/*
 * Identifier pair nested under DeviceEntity.udid: imei and androidId strings.
 */
package com.ly.qrb.model.news.baidupara;

public class UdidEntity {
    public String imei;
    public String androidId;

}
