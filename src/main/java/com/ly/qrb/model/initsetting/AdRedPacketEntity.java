/*
 * Plain holder of four ad red-packet settings, one of them nested as a TwoJumpAdEntity.
 */
package com.ly.qrb.model.initsetting;

//广告红包设置
public class AdRedPacketEntity {
    public int issue_reward_limit;
    public TwoJumpAdEntity jump_ids;
    public int reward_num;
    public int show_limit;
}
