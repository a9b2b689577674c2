package com.ly.qrb.model.initsetting;

//0 默认不打开，1是打开 下载弹窗设置
public class InviteShareConfigEntity {
    public String url; //分享h5
    /**
     * The share and ab_ switches follow the 0 closed, 1 open rule above.
     */
    public int wx_friend;  //微信好友
    public int moments;  //微信朋友圈
    public int qq_friend; // QQ好友
    public int qzone;  //QQ空间
    public int ab_taskgame; //任务化小游戏
    public int ab_minigame; //独立小游戏
    public int ab_minigame_style; //独立小游戏样式
    public int ab_minigame_tab; //独立小游戏tab
    public int ab_small_video; //短视频独立tab
    public int download_type;  //下载弹窗       -1-APP不弹，-2-APP和WAP都不弹，-3-灰度时用1，其他时用2。
    public int kuai_video_source; //快视频/个人中心尊享vip渠道切换
    public int news_feed_screen_page; //是否开启新闻列表前端筛选页面功能
    public int news_feed_prob; // 新闻列表前端筛选页面功能的展示概率
    /**
     * Unset intervals read 0, so check for 0 before using one as a step.
     */
    public int list_ad_small_a_interval; //小视频列表广告a的位置间隔设置
    public int list_ad_small_b_interval; //小视频列表广告b的位置间隔设置
    public int list_ad_small_c_interval; //小视频列表广告c的位置间隔设置
}
