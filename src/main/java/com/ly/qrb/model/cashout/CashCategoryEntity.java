/*
 * Holds the cash-out page's settings as public fields with getters: two integer status flags and a
 * list of categories. Each category pairs a tab title with the page type it opens.
 */
package com.ly.qrb.model.cashout;

import java.util.List;

/**
 * 提现页的分类：charge_order_flag 大于 0 时显示新记录图标，cash_status 为 1 时弹出更新提示。
 */
public class CashCategoryEntity {

    public int charge_order_flag;
    public int cash_status;
    public List<Category> category;

    public int getCharge_order_flag() {
        return charge_order_flag;
    }

    public int getCash_status() {
        return cash_status;
    }

    public List<Category> getCategory() {
        return category;
    }

    /**
     * 提现分类：name 是标签标题，value 是页面类型（weixin_getCash、getCash、spend、flow）
     */
    public static class Category {

        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
