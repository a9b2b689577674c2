/*
 * Describes a cash page: a balance, three boolean flags, account details and goods.
 */
package com.ly.qrb.model.cashout;

import java.util.List;

public class WxCashMainEntity {

    public float cash;
    public boolean wx_info_flag;
    public boolean wx_activity_flag;
    public boolean charge_order_flag;
    public WxInfoEntity wx_info;
    public List<CashMainEntity.CashOutEntity> goods;



    /**
     * A non-static inner class, so creating one needs an enclosing WxCashMainEntity instance.
     * Inside this file the name shadows the package's top-level WxInfoEntity.
     */
    public class WxInfoEntity {
        public String wx_name;
        public String wx_icon;
        public String wx_id;
        public String real_name;
    }
}
