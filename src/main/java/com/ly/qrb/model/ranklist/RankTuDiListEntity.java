/*
 * Rank page of TudiEntity rows with total_page and a double total_wait_reward.
 */
package com.ly.qrb.model.ranklist;

import java.util.ArrayList;

public class RankTuDiListEntity {
    public ArrayList<TudiEntity> rankList;//排行榜
    public int total_page;
    public double total_wait_reward;
}
