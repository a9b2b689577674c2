/*
 * Models a cash-out screen: the balance, a real-auth flag and ID text, and two linked account
 * records. It also carries a list of CashOutGoodsEntity offers. Each accessor only reads or
 * assigns its field.
 */
package com.ly.qrb.model.cashout;

import java.util.List;

public class CashOutEntity {

    public float balance;
    public String company;
    public int is_real_auth;
    public String id_card;
    /**
     * The types of alipay_info and wx_info are the top-level classes of this package, not the
     * inner class inside WxCashMainEntity.
     */
    public AlipayInfoEntity alipay_info;
    public WxInfoEntity wx_info;
    /**
     * Unlike CashMainEntity, whose goods list uses its nested type, this list holds the separate,
     * larger CashOutGoodsEntity.
     */
    public List<CashOutGoodsEntity> goods;

    public AlipayInfoEntity getAlipay_info() {
        return alipay_info;
    }

    public float getBalance() {
        return balance;
    }

    public String getCompany() {
        return company;
    }

    public List<CashOutGoodsEntity> getGoods() {
        return goods;
    }

    public String getId_card() {
        return id_card;
    }

    public int getIs_real_auth() {
        return is_real_auth;
    }

    public WxInfoEntity getWx_info() {
        return wx_info;
    }

    public void setAlipay_info(AlipayInfoEntity alipay_info) {
        this.alipay_info = alipay_info;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Stores the given list by reference, so the object and the caller share one list.
     */
    public void setGoods(List<CashOutGoodsEntity> goods) {
        this.goods = goods;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setIs_real_auth(int is_real_auth) {
        this.is_real_auth = is_real_auth;
    }

    public void setWx_info(WxInfoEntity wx_info) {
        this.wx_info = wx_info;
    }

}
