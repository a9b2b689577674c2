/*
 * Rank page of MemberEntity rows with total_page, my_order_index and a float my_total_cash.
 */
package com.ly.qrb.model.ranklist;

import java.util.ArrayList;

public class RankMemberListEntity {
    public ArrayList<MemberEntity> rankList;
    public int total_page;//总页面数
    public int my_order_index;
    public float my_total_cash;
}
