/*
 * Stores account token, identity and profile strings as public fields only.
 */
package com.ly.qrb.model.cashout;

public class WxEntity {

    public String accesstoken;
    public String refreshtoken;
    public String openid;
    public String name;
    public String iconurl;
    public String gender;
    public String unionid;
    public String real_name;

}
