/*
 * Holds one activity result as public fields: an order index, two counts, a reward amount, and two
 * lists of nested entries.
 */
package com.ly.qrb.model.active;

import java.util.List;

public class ActiveEntity {

    public String my_order_idx;
    public int son_num;
    public int valid_son_num;

    public int reward_cash;

    public List<TypeEntity> type_list;

    public List<RankInfoEntity> rank_list;

    /**
     * Both nested classes are package-private and static, so only code in this package can name or
     * create them.
     */
    static class TypeEntity
    {
        public String  cash;
        public int status;
        public int cnt;

        public TypeEntity() {

        }
    }


    static class RankInfoEntity
    {
        public String  nick_name;
        public int son_num;


        public RankInfoEntity() {

        }
    }

}
