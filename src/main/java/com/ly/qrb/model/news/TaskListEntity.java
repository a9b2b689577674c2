/*
 * Wraps a list of task entries, each holding string texts and an int task_id. TaskEntity is a
 * non-static inner class, so each entry is tied to an enclosing list object.
 */
package com.ly.qrb.model.news;

import java.util.List;

public class TaskListEntity {
    public List<TaskEntity> tasks;

    public class TaskEntity {
        public String task_icon;
        public String task_name;
        public String task_info;
        public String task_do;
        public String task_reward;
        public int task_id;
    }
}
