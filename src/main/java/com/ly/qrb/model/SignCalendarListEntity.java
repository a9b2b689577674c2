/*
 * Holds a sign-in calendar: one entry per day, today's sign-in flag and the total number of signed
 * days.
 */
package com.ly.qrb.model;

import java.util.List;

public class SignCalendarListEntity {

    public List<SignCalendarEntity> list;

    public int today_sign;//今日是否签到

    public int total_days;//总的签到天数



    public static class SignCalendarEntity {
        public int d;//当前日期
        public int flag;//0：未签到 1：已签到
        public String num;

        /**
         * The arguments come as day, amount text, flag; num comes before flag here, although it is
         * declared after flag.
         */
        public SignCalendarEntity(int d, String num, int flag) {
            this.d = d;
            this.num = num;
            this.flag = flag;
        }
    }
}
