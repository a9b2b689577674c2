/*
 * Carries the result of one cash request: a code, a reward and a daily limit count, with plain
 * accessors.
 */
package com.ly.qrb.model.cashout;

public class CashResultEntity {

    public int day_limit_cnt;
    /**
     * reward is an int, while the prices in the other cash types are floats.
     */
    public int reward;
    public int code;

    public int getCode() {
        return code;
    }

    public int getDay_limit_cnt() {
        return day_limit_cnt;
    }

    public int getReward() {
        return reward;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDay_limit_cnt(int day_limit_cnt) {
        this.day_limit_cnt = day_limit_cnt;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

}
