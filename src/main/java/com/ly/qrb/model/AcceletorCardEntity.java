/*
 * Holds accelerator card state: trigger condition, text, progress, seconds remaining, mode and
 * type codes.
 */
package com.ly.qrb.model;

public class AcceletorCardEntity {

    //加速卡条件（1瞬间，2极速）
    public int double_card_event_flag;

    //加速卡文本
    public String double_card_event_text;

    public float double_card_pro;

    public long double_card_remaining_sec;

    //加速卡型（1普通，2极速）
    public int double_card_status;

    //加速卡类型（0无卡，1瞬间，2极速）
    public int double_card_type;
}
