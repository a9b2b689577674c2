package com.ly.qrb.model;

public class RedPacketTime {
    public int minute;
    public long[] time_arr;

    public int  flag;//标志   0初始状态  1是闯关成功，2.红包时间不一致（增加时间）---关闭闯关    3.其他情况

    //(0 继续闯关 1 关闭闯关)  抢红包
    public int grab_packet;

    //(0 关闭显示 1 开启显示)    闯关  在显示抢红包的时候，该字段要为空
    public int packet_switch;





}
