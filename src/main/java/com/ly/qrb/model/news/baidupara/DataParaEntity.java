/*
 * Groups device, network and content parameters into one data block for BaiDuParamEntity.data.
 */
package com.ly.qrb.model.news.baidupara;

/**
 * 参数
 */
public class DataParaEntity{
    public DeviceEntity device;
    public NetworkEntity network;
    public ContentParamsEntity contentParams;

}
