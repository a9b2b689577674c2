/*
 * Plain data holder for one reward-log entry: a long time, amount text and two messages.
 */
package com.ly.qrb.model.rewardlog;

public class CostEntity {

    public long create_time;
    public String reward_num;
    public String msg;
    public String detail_msg;

}
