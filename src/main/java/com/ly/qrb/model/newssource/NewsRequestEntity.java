/*
 * Mutable set of request settings for several news sources. Shared flags and paging come first.
 * After them come groups of string fields, each group prefixed with one source's tag, so a caller
 * fills only the group it uses.
 */
package com.ly.qrb.model.newssource;

/**
 * this model is used to set news sources request param
 */

public class NewsRequestEntity {

    public boolean isShowrecommend;
    public int chooseSource;
    public int adDistance;
    public boolean isOriginAd;
    public boolean isAddAd;
    public boolean isShowAll;
    /**
     * isRefresh starts true and pageNo starts at 1. Every other field keeps its Java default
     * (false, 0 or null) until it is set.
     */
    public boolean isRefresh = true;
    public int pageNo = 1;
    public boolean fromRecommend;

    /**
     * Nothing links the prefixed groups, so the groups a caller does not fill stay null.
     */
    public String east_qid;
    public String east_category;
    public String east_startkey;

    public String zaker_appid;
    public String zaker_sign;
    public String zaker_next_url;

    public String huanqiu_cid;
    public String huanqiu_app_key;

    public String uc_access_token;
    public String uc_app_name;
    public String uc_category;
    public String uc_url_extends;

    public String baidu_categoryid;
    public String baidu_categoryName;
    public String baidu_appsid;
    public String baidu_token;


    public String fw_sign;
    public String fw_token;
    public String fw_category;


    public String yl_access_key;
    public String yl_access_token;
    public String yl_category;


    /**
     * The behot time bounds are kept as strings, not numbers.
     */
    public String today_min_behot_time;
    public String today_max_behot_time;
    public String today_partner;
    public String today_secure_key;

    public String today_category;

    public String kuai_appid;
    public String kuai_secret_key;
    public String kuai_category;
    public String kuai_backdata;

    //爱奇艺
    public String iqiyi_category;
    public String iqiyi_apikey;
}
