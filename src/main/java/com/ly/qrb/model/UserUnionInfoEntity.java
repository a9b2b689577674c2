/*
 * Holds invite data: reward amounts, invite counts, invite code, a pending-reward flag and two
 * banner lists.
 */
package com.ly.qrb.model;

import java.util.List;

public class UserUnionInfoEntity {
    public float first_invate_reward;
    public int son_cnt;
    public int grandSon_cnt;
    public String invite_code;
    public float num;
    public int is_wait_reward;//是否有待领取的邀请奖励

    public List<BannerEntity> focus_list_1;//banner
    public List<BannerEntity> focus_list_2;//gif
}
