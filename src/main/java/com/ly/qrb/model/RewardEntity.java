/*
 * Holds a sign-in result: streak counters, multiplier card state, today's reward, the next day's
 * reward and the seven-day goal list. Only the nested NextReward is Parcelable; the outer class is
 * not.
 */
package com.ly.qrb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RewardEntity {

    //连续闯关成功天数
    public int chanceless_day;

    //距离7天还差链接数  当chanceless_day 不够累计达标时，表示目前距离达标的天数差
    public int chanceless_page;

    //是否完成签到（1是，0否）
    public int is_finish;

    //是否翻倍直接领取（1是，0否）
    public int double_mul;

    //距离补发奖励时间戳；逆序从大到小，0表示已到达补发奖励时间
    public long double_card_remaining_sec;

    //翻倍卡状态开关：1开，0关
    public int double_card_status;

    //翻倍还差几次, 剩余签到次数
    public int double_surplus_times;

    //连续签到奖励天数
    public int day_times;

    //本天签到拿到的卡
    public RewardNumEntity reward;


    //下一天
    public NextReward next;
    //下一天详情
    public static class NextReward implements Parcelable {

        /**
         * Parceled after reward_type even though it is declared first; the read order must match
         * the write order, not the declaration order.
         */
        public float reward_value;
        public String reward_type;

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(reward_type);
            parcel.writeFloat(reward_value);
        }

        /**
         * Android uses CREATOR to rebuild NextReward objects and arrays from a Parcel.
         */
        public static final Creator<NextReward> CREATOR = new Creator<NextReward>() {
            @Override
            public  NextReward createFromParcel(Parcel parcel) {
                return new  NextReward(parcel);
            }

            @Override
            public  NextReward[] newArray(int i) {
                return new  NextReward[i];
            }
        };

        /**
         * This is the only constructor, so a NextReward cannot be built here without a Parcel.
         */
        public NextReward(Parcel parcel) {
            reward_type = parcel.readString();
            reward_value = parcel.readFloat();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }
    }


    //七日目标
    public List<SignTaskEntity> signin_list;


    //是否是(1：是新用户赠送卡片；0：不是)
    public int  is_newer_card_reward;
}
