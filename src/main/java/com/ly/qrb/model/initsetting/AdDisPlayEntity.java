package com.ly.qrb.model.initsetting;

/*
广告显示控制
 */
public class AdDisPlayEntity {
    /**
     * Plain int fields, so an unset value reads as 0.
     */
    public int popup; //广告弹层展示状态
    public int screen;  //广告闪屏展示
}
