package com.ly.qrb.model.huodong;

import java.util.ArrayList;

/**
 * 摘要：悬浮icon
 */

public class FloatIconEntity {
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
     * 是否活动，1 是
     */
    public int is_activity;
    /**
     * 展示位置	数组
     * 1	文章列表中间
     * 2	个人中心任务中心下面
     */
    public ArrayList<Integer> icon_pos;
    /**
     * 蒙层图片链接
     */
    public String image_url;
}
