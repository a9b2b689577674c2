/*
 * Describes a cash-out page: a balance and account details, plus a list of offered goods in the
 * nested CashOutEntity type. The outer class and the nested class are plain holders whose getters
 * and setters only read or assign fields. Nothing validates the values, and the list is stored by
 * reference, so a caller who changes it later also changes what this object returns.
 */
package com.ly.qrb.model.cashout;

import java.util.List;

public class CashMainEntity {

    public float cash;
    public String company;
    /**
     * Because the field name already begins with "get", its bean getter is getGetCash_vip, and the
     * same holds for getCash_vip_cash.
     */
    public int getCash_vip;
    public float getCash_vip_cash;
    public String mobile;
    /**
     * Inside this file the name CashOutEntity means the nested class, not the top-level class of
     * the same name in this package.
     */
    public List<CashOutEntity> goods;

    /**
     * Other classes must write CashMainEntity.CashOutEntity to refer to this type, as
     * WxCashMainEntity does, because the package also has a top-level CashOutEntity.
     */
    public static class CashOutEntity {

        public String type;
        public String company;
        public int id;
        public float price;
        public String good_name;
        public int day_limit_cnt;
        public int day_surplus_cnt;
        public int user_limit_cnt;
        public int limit_cnt;

        /**
         * The empty constructor leaves every number at 0 and every String at null.
         */
        public CashOutEntity() {

        }
        /**
         * Fills only the five values it is given, so day_limit_cnt, day_surplus_cnt,
         * user_limit_cnt and limit_cnt stay 0. Example: new CashOutEntity(3, "a", 1.5f, "t", "c")
         * has id 3 and price 1.5 but a zero daily limit.
         */
        public CashOutEntity(int id,String good_name,float price,String type,String company){
            this.id=id;
            this.good_name=good_name;
            this.price=price;
            this.type=type;
            this.company=company;
        }

        /**
         * limit_cnt has no getter or setter here and can be reached only as a public field.
         */
        public String getCompany() {
            return company;
        }

        public int getDay_limit_cnt() {
            return day_limit_cnt;
        }

        public int getDay_surplus_cnt() {
            return day_surplus_cnt;
        }

        public String getGood_name() {
            return good_name;
        }

        public int getId() {
            return id;
        }

        public float getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public int getUser_limit_cnt() {
            return user_limit_cnt;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        /**
         * Setters assign any value as given, including negative counts.
         */
        public void setDay_limit_cnt(int day_limit_cnt) {
            this.day_limit_cnt = day_limit_cnt;
        }

        public void setDay_surplus_cnt(int day_surplus_cnt) {
            this.day_surplus_cnt = day_surplus_cnt;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUser_limit_cnt(int user_limit_cnt) {
            this.user_limit_cnt = user_limit_cnt;
        }
    }

    public float getCash() {
        return cash;
    }

    public String getCompany() {
        return company;
    }

    public int getGetCash_vip() {
        return getCash_vip;
    }

    public float getGetCash_vip_cash() {
        return getCash_vip_cash;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<CashOutEntity> getGoods() {
        return goods;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setGetCash_vip(int getCash_vip) {
        this.getCash_vip = getCash_vip;
    }

    public void setGetCash_vip_cash(float getCash_vip_cash) {
        this.getCash_vip_cash = getCash_vip_cash;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy.
     */
    public void setGoods(List<CashOutEntity> goods) {
        this.goods = goods;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
