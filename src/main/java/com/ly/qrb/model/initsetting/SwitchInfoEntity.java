/*
 * Holds a set of on/off switches, each a public boolean, plus a Long id. Values can be set in
 * three ways: all at once through the full constructor, one at a time through the setters, or
 * directly, since every field is public. Nothing here links one flag to another or checks them as
 * a group. Each getter returns its field unchanged, and each setter overwrites it with no other
 * effect. A fresh instance from the no-argument constructor has id null and all 28 flags false.
 */
package com.ly.qrb.model.initsetting;

/**
 * 通用开关控制
 */
public class SwitchInfoEntity {

    /**
     * The id is a boxed Long, unlike the primitive flags, so it can be null. getId returns null on
     * an instance built with the no-argument constructor.
     */
    public Long id;

    public boolean switch_flag;

    public boolean money;

    public boolean focus;// 关注

    public boolean invite;// 我的邀请

    /**
     * The field name already starts with "get", so its accessors become getGetCashOut and
     * setGetCashOut. Renaming the field without renaming them breaks the pairing.
     */
    public boolean getCashOut;// 提现

    public boolean coin_detail;// 现金明细

    public boolean task;// 任务

    public boolean mini_game;// 小游戏

    public boolean reward;// 奖励中心

    public boolean read;// 阅读奖励

    public boolean view;// 浏览红包弹窗

    public boolean guide;// 分享引导

    public boolean ads;// 广告开关

    public boolean help;// 帮助

    public boolean sonmoneytab;// 小金币

    public boolean wx_1yuan_pop;//前置微信绑定

    public boolean invite_page;//我的邀请页面

    public boolean period;//周期性弹窗开关

    public boolean globalmodal;// 全局弹窗开关

    public boolean floaticon;//任务列表浮窗

    public boolean share_new_reward;//阅读文章分享的新奖励规则

    public boolean novel_tab;//短新闻Tab

    public boolean index_top_suspension;//首页顶部动画浮层

    public boolean double_news_reward;//文章翻倍奖励

    public boolean video;//视频栏目

    public boolean small_video;//小视频短视频

    /**
     * This field and search_guide_popup are declared after small_video. The constructor takes them
     * in a different place: before video and small_video.
     */
    public boolean search_first_popup;

    public boolean search_guide_popup;

    /**
     * Arguments follow field order up to double_news_reward, then come search_first_popup,
     * search_guide_popup, video, small_video. Every parameter is boolean, so a call written in
     * declaration order still compiles, but it silently puts the video values into the search
     * flags and the search values into the video flags.
     */
    public SwitchInfoEntity(Long id, boolean switch_flag, boolean money, boolean focus,
                            boolean invite, boolean getCashOut, boolean coin_detail, boolean task,
                            boolean mini_game, boolean reward, boolean read, boolean view, boolean guide,
                            boolean ads, boolean help, boolean sonmoneytab, boolean wx_1yuan_pop,
                            boolean invite_page, boolean period, boolean globalmodal,
                            boolean floaticon, boolean share_new_reward, boolean novel_tab,
                            boolean index_top_suspension, boolean double_news_reward,
                            boolean search_first_popup, boolean search_guide_popup,
                            boolean video, boolean small_video) {
        this.id = id;
        this.switch_flag = switch_flag;
        this.money = money;
        this.focus = focus;
        this.invite = invite;
        this.getCashOut = getCashOut;
        this.coin_detail = coin_detail;
        this.task = task;
        this.mini_game = mini_game;
        this.reward = reward;
        this.read = read;
        this.view = view;
        this.guide = guide;
        this.ads = ads;
        this.help = help;
        this.sonmoneytab = sonmoneytab;
        this.wx_1yuan_pop = wx_1yuan_pop;
        this.invite_page = invite_page;
        this.period = period;
        this.globalmodal = globalmodal;
        this.floaticon = floaticon;
        this.share_new_reward = share_new_reward;
        this.novel_tab = novel_tab;
        this.index_top_suspension = index_top_suspension;
        this.double_news_reward = double_news_reward;
        this.search_first_popup = search_first_popup;
        this.search_guide_popup = search_guide_popup;
        this.video = video;
        this.small_video = small_video;
    }

    /**
     * Leaves id null and every flag false until a setter or direct field write changes them.
     */
    public SwitchInfoEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Boolean accessors here use the "get" prefix rather than "is", and the name keeps the field's
     * underscore, for example getSwitch_flag.
     */
    public boolean getSwitch_flag() {
        return this.switch_flag;
    }

    public void setSwitch_flag(boolean switch_flag) {
        this.switch_flag = switch_flag;
    }

    public boolean getMoney() {
        return this.money;
    }

    public void setMoney(boolean money) {
        this.money = money;
    }

    public boolean getFocus() {
        return this.focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean getInvite() {
        return this.invite;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public boolean getGetCashOut() {
        return this.getCashOut;
    }

    public void setGetCashOut(boolean getCashOut) {
        this.getCashOut = getCashOut;
    }

    public boolean getCoin_detail() {
        return this.coin_detail;
    }

    public void setCoin_detail(boolean coin_detail) {
        this.coin_detail = coin_detail;
    }

    public boolean getTask() {
        return this.task;
    }

    public void setTask(boolean task) {
        this.task = task;
    }

    public boolean getMini_game() {
        return this.mini_game;
    }

    public void setMini_game(boolean mini_game) {
        this.mini_game = mini_game;
    }

    public boolean getReward() {
        return this.reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public boolean getRead() {
        return this.read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean getView() {
        return this.view;
    }

    public void setView(boolean view) {
        this.view = view;
    }

    public boolean getGuide() {
        return this.guide;
    }

    public void setGuide(boolean guide) {
        this.guide = guide;
    }

    public boolean getAds() {
        return this.ads;
    }

    public void setAds(boolean ads) {
        this.ads = ads;
    }

    public boolean getHelp() {
        return this.help;
    }

    public void setHelp(boolean help) {
        this.help = help;
    }

    public boolean getSonmoneytab() {
        return this.sonmoneytab;
    }

    public void setSonmoneytab(boolean sonmoneytab) {
        this.sonmoneytab = sonmoneytab;
    }

    public boolean getWx_1yuan_pop() {
        return this.wx_1yuan_pop;
    }

    public void setWx_1yuan_pop(boolean wx_1yuan_pop) {
        this.wx_1yuan_pop = wx_1yuan_pop;
    }

    public boolean getInvite_page() {
        return this.invite_page;
    }

    public void setInvite_page(boolean invite_page) {
        this.invite_page = invite_page;
    }

    public boolean getPeriod() {
        return this.period;
    }

    public void setPeriod(boolean period) {
        this.period = period;
    }

    public boolean getGlobalmodal() {
        return this.globalmodal;
    }

    public void setGlobalmodal(boolean globalmodal) {
        this.globalmodal = globalmodal;
    }

    public boolean getFloaticon() {
        return this.floaticon;
    }

    public void setFloaticon(boolean floaticon) {
        this.floaticon = floaticon;
    }

    public boolean getShare_new_reward() {
        return share_new_reward;
    }

    public void setShare_new_reward(boolean share_new_reward) {
        this.share_new_reward = share_new_reward;
    }

    public boolean getNovel_tab() {
        return novel_tab;
    }

    public void setNovel_tab(boolean novel_tab) {
        this.novel_tab = novel_tab;
    }

    public boolean getIndex_top_suspension() {
        return index_top_suspension;
    }

    public void setIndex_top_suspension(boolean index_top_suspension) {
        this.index_top_suspension = index_top_suspension;
    }

    public boolean getDouble_news_reward() {
        return double_news_reward;
    }

    public void setDouble_news_reward(boolean double_news_reward) {
        this.double_news_reward = double_news_reward;
    }

    public boolean getVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean getSmall_video() {
        return small_video;
    }

    public void setSmall_video(boolean small_video) {
        this.small_video = small_video;
    }

    public boolean getSearch_first_popup() {
        return search_first_popup;
    }

    public void setSearch_first_popup(boolean search_first_popup) {
        this.search_first_popup = search_first_popup;
    }

    public boolean getSearch_guide_popup() {
        return search_guide_popup;
    }

    public void setSearch_guide_popup(boolean search_guide_popup) {
        this.search_guide_popup = search_guide_popup;
    }
}
