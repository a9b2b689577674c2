/*
 * Groups task-center data: a sign-in banner, continuous sign-in state, an entrance list and four
 * lists of TaskInfoEntity. The nested sign-in types are inner, non-static classes, so creating one
 * needs an enclosing TaskCenterEntity instance.
 */
package com.ly.qrb.model.task;

import com.ly.qrb.model.BannerEntity;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterEntity {
    public BannerEntity sign_skip;
    public SignEntity continuous_sign;
    public List<EnterEntity> entrance_croe_list;
    public ArrayList<TaskInfoEntity> new_task_list;
    public ArrayList<TaskInfoEntity> normal_task_list;
    public List<TaskInfoEntity> senior_task_list;
    public List<TaskInfoEntity> lucky_task_list;

    /**
     * Continuous sign-in state: day totals, remedy and today flags, the current reward, and one
     * entry per day.
     */
    public class SignEntity {
        public int total_days;
        public int remedy_sign;
        public int today_sign;
        public NowRewardEntity now_reward;
        public ArrayList<EveryInfoEntity> list;
    }

    /**
     * One day in the sign-in sequence, with its reward amounts and status values.
     */
    public class EveryInfoEntity {
        public int d;
        public int flag;
        public float num;
        public String url;
        public int reward_coin;
        public int status;
        public int remedy;
        public int reward_num;
    }
    public class NowRewardEntity {
        public String reward_type;
        public float reward_value;
    }

}
