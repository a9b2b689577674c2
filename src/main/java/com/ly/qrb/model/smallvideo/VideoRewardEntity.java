/*
 * Carries a video reward result: a nested reward with type, event type and amount, plus day and
 * page counters and a finish flag.
 */
package com.ly.qrb.model.smallvideo;

public class VideoRewardEntity {

    public Reward reward;
    public int is_finish;
    public int day_times;
    public int chanceless_day;
    public int chanceless_page;

    /**
     * An inner, non-static class, so each Reward instance needs an enclosing VideoRewardEntity.
     */
    public class Reward {

        public String reward_type;
        public int event_type;
        public int num;

    }


}
