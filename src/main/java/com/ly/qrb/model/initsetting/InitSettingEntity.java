/*
 * Top-level start-up settings object that groups the other initsetting types, plus
 * HotWordRewardConfig, into one tree of public fields. It has no methods, so any field left unset
 * keeps its Java default: null for objects and lists, 0 for numbers and false for
 * switch_login_info. Code reading nested settings such as news_setting.news must therefore check
 * each level for null.
 */
package com.ly.qrb.model.initsetting;

import com.ly.qrb.model.HotWordRewardConfig;

import java.util.List;

public class InitSettingEntity {
    public String course_url;  //新手教程h5
    public String help_url; //帮助反馈h5
    public String notlogin_pop_pic; //未登录弹窗图片
    public long sys_id;  //系统消息是否未读的id标记
    public InviteMsgEntity invite_msg; //邀请赚钱文案
    public AdDisPlayEntity ad_display_control; //广告显示控制
    public boolean switch_login_info; //动态首页登录引导控制
    public String sys_read_open_alter;  //系统消息开启的弹窗显示
    public long sys_read_flag; //系统消息状态标记
    public long unread_flag; //未读消息状态标记
    public int weixin_merch; //个人中心是否显示领微信红包入口
    public ComeIntoConfig index_top_suspension; //动态首页右上角悬浮按钮
    public List<String> invite_pic; //邀请界面分享长图
    public MyMsgEntity my_msg; //个人中心下方入口文案
    public NewsSettingEntity news_setting; //新闻列表设置
    public GuestMsgEntity guest_index_text; //游客动态tab文案
    public AdRedPacketEntity redEnvelopAd; //广告红包设置
    public SwitchInfoEntity switch_info; //切换会话提示信息
    public String article_share_host;//转发域名
    public TimeRewardConfig period_red_envelop; // 定时奖励
    public TimeRewardConfig new_period_red_envelop; // 新定时奖励
    public HotWordRewardConfig hot_configure; //热门搜索词奖励配置
    public DoubleNewsReward double_news_reward; //新闻文章翻倍奖励
    public ReadConfigureEntity read_configure;  //阅读奖励配置
    public NovelSettingInfoEntity novel_setting_info; //小说配置
    public SplashAdEntity opening_app_advertising; //开机广告
    public SmallVideoAdSetting small_video_patch; //小视频贴片广告
    public int is_news_open;  //导量线上不显示邀请赚钱菜单文案
}
