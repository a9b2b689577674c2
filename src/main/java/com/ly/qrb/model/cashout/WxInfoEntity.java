/*
 * Holds four account text values, readable directly as public fields or through plain getters and
 * setters.
 */
package com.ly.qrb.model.cashout;

public class WxInfoEntity {

    /**
     * Each setter assigns its argument unchanged, including null. This is the type used by
     * CashOutEntity.wx_info, separate from the inner class in WxCashMainEntity.
     */
    public String real_name;
    public String wx_id;
    public String wx_icon;
    public String wx_name;

    public String getReal_name() {
        return real_name;
    }

    public String getWx_icon() {
        return wx_icon;
    }

    public String getWx_id() {
        return wx_id;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setWx_icon(String wx_icon) {
        this.wx_icon = wx_icon;
    }

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

}
