package com.ly.qrb.model.user;

/**
 * 获取当前用户的能量和现金 对应的实体
 */
public class UserCoinAndCoshEntity {

    public int coin;                  //能量
    /**
     * cash and add_up_cash are float yuan; coin is an int count.
     */
    public float cash;                //当前可提现金额

    public float add_up_cash;         //历史提现总金额
    public int son_num;                //直接邀请人数
    public int returning_reward;        //回归用户奖励
    public int is_wait_reward;        //是否有免审核的提现奖励  1有   0无
    /**
     * A boolean, unlike the 0/1 int flags beside it.
     */
    public boolean wx_activity_flag; //微信文章引导活动

    //跑马灯
    public RewardMsgEntity reward_messge;

    public int charge_order_flag;  //强制首充标识位 1需要   0不需要

}
