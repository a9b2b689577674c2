/*
 * Describes one task: its state, button and detail text, reward settings, progress counts,
 * optional app-download data and reward stages.
 */
package com.ly.qrb.model.task;

import java.util.List;

public class TaskInfoEntity {
    public TryPlayTaskEntity apply_download;
    public int task_times;
    public List<RewardStageEntity> reward_stage_list;
    public int task_type;
    public String show_coin_msg;
    public int status;
    public String button_msg;
    public String task_name;
    public String channel;
    /**
     * Held as a String here, while EnterEntity holds a field of the same name as an int.
     */
    public String redirect_type;
    public String task_detail;
    public String reward_num;
    public int reward_type;
    public int process_task_times;
    public String url;
    /**
     * The only boolean field here; it starts false unless set.
     */
    public boolean isOpen;
    public String id;
    public List<String> score;



}
