/*
 * Rank row with a nickname, an int son_num and a float total_cash.
 */
package com.ly.qrb.model.ranklist;

public class MemberEntity {
    public String nick_name;
    public int son_num;
    public float total_cash;
}
