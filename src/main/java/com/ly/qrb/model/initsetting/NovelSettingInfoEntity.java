/*
 * Holds the novel banner switch and the image URL, with the switch stored as a String.
 */
package com.ly.qrb.model.initsetting;

//小说中心设置和banner图
public class NovelSettingInfoEntity {
    public String switch_flag; //是否显示，0--不显示，1--显示
    public String url; //banner图片地址
}
