package com.ly.qrb.model.huodong;

/**
 * 摘要：全局蒙层
 */

public class GlobalModalEntity {
    /**
     * 是否是活动
     */
    public int is_activity;
    /**
     * 活动页面URL
     */
    public String redirect_url;
    /**
     * 跳转渠道
     */
    public int redirect_channel;
    /**
     * 跳转类型跳转类型：
     * 1	跳转至h5页面
     * 2	跳转至文章详情
     */
    public int redirect_type;
    /**
     * 蒙层图片链接
     */
    public String image_url;
    /**
     * 提示	0-不启用 1-启用
     */
    public int alert_tip;
}
