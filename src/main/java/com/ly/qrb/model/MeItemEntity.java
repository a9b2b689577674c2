/*
 * Describes one menu entry with its title, type code, icon, tag and red dot flag.
 */
package com.ly.qrb.model;

public class MeItemEntity {
    public String itemTitle;
    public int itemType;//item类型，1，常用工具，2任务中心，3我的钱包,4红包达人,5奖励提醒
    public int hasRedPoint;//是否显示小红点
    public String itemTip;//标签
    public String itemIcon;//item图标
}
