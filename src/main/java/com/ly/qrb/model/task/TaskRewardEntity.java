/*
 * Holds a task reward result: a reward amount object, status, type, message, count and button
 * text.
 */
package com.ly.qrb.model.task;

import com.ly.qrb.model.RewardNumEntity;

public class TaskRewardEntity {

    public RewardNumEntity reward;
    public int status;
    public int type;
    public String msg;
    public int cnt;
    public String button_msg;
}
