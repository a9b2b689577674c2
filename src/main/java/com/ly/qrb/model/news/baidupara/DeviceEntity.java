/*
 * Device description: identifiers sit in the nested UdidEntity, and the other fields are plain
 * strings.
 */
package com.ly.qrb.model.news.baidupara;

public class DeviceEntity {
    public UdidEntity udid;
    public String deviceType;
    public String model;
    public String vendor;
    public String osType;
    public String osVersion;


}
