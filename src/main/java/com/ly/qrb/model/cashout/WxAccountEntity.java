/*
 * Stores account profile and identity text values as public fields, with no behaviour.
 */
package com.ly.qrb.model.cashout;

public class WxAccountEntity {

    public String wx_name;
    public String wx_icon;
    public String wx_id;
    public String real_name;
    public String id_card;

}
