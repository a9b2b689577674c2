/*
 * Groups profile and payout values for one cash entry as public fields, with no behaviour.
 */
package com.ly.qrb.model.active;

public class CashInfoEntity {

    public String iconurl;
    public String mobile;
    public String openid;
    public String real_name;
    public String name;
    public float money;
    public int num;
}
