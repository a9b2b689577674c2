/*
 * Holds the cash amount granted when an invite reward is claimed.
 */
package com.ly.qrb.model;

public class InviteRewardEntity {

    //领取金额
    public float reward_cash;
}
