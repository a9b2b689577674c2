/*
 * Describes one reward stage: reward text, stage number, button state and two messages.
 */
package com.ly.qrb.model.task;

public class RewardStageEntity {
    public String reward;
    public int stage;
    public int btn_status;
    public String btn_msg;
    public String score_msg;
}
