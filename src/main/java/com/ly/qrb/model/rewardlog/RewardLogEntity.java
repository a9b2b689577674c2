/*
 * Holds one page of reward-log entries together with the total page count.
 */
package com.ly.qrb.model.rewardlog;

import java.util.List;

public class RewardLogEntity {

    public int total_page;
    public List<CostEntity> reward_log;

}
