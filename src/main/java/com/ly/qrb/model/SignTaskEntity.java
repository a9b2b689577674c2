package com.ly.qrb.model;

public class SignTaskEntity {

    public String ver;//0不在七日目标版本内  1在七日目标版本内

    public String signin_pic;//七日目标坐标icon 图片

    public String title;//标题
    public String url;//跳转的url

    public int redirect_type;//跳转方式，1资讯app内跳转,2app外跳转,3资讯app内跳转(客户端H5页),4资讯app内跳转(原生),5资讯app内跳转(原生),6微信分享H5,7仅用来角标显示

    public String button_text;//按钮文案

    public int is_activity;//1在活动内，0不在活动内

    public int channel_id;//频道id

    public int order_index;//水平排序

    public String channel_name;

}
