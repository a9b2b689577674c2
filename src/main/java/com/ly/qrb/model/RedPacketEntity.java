/*
 * Holds one red packet result: reward type, amount and a prompt message.
 */
package com.ly.qrb.model;

public class RedPacketEntity {
    //奖励类型
    public String reward_type;
    //奖励数量
    public float num;
    //提示消息
    public String message;

    /**
     * Arguments fill reward_type, num and message, in that order.
     */
    public RedPacketEntity(String emptyCoin, float coinNum, String message) {
        this.reward_type = emptyCoin;
        this.num = coinNum;
        this.message = message;
    }
}
