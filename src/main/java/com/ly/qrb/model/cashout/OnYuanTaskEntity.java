/*
 * Holds task settings and progress values as public fields only, with no accessors or logic.
 */
package com.ly.qrb.model.cashout;

public class OnYuanTaskEntity {

    /**
     * The *_propor values are Strings and the counts are ints. No method relates a count to its
     * setting_ counterpart.
     */
    public String continue_sign_propor;
    public String packet_propor;
    public int read_coin;
    public int day;
    public int packet_cnt;
    public int setting_packet_cnt;
    public int invite_cnt;
    public int setting_continue_sign;
    public int setting_read_coin;
    public String read_propor;
    public String invite_propor;
    public boolean wx_activity_flag;
    public int setting_invite_cnt;
    public int continue_sign_day;
}
