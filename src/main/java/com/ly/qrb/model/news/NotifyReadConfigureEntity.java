/*
 * Holds the reward settings for reading news from a notification: a stay-time range in seconds,
 * reward type, amount and an int switch. It is a Parcelable whose parcel order starts with
 * reward_number, unlike its declaration order.
 */
package com.ly.qrb.model.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 通知阅读新闻配置信息
 */

public class NotifyReadConfigureEntity implements Parcelable {

    /**
     * 阅读时长
     */
    public int stay_seconds_min;

    /**
     * Upper end of the stay time in seconds, paired with stay_seconds_min. This class keeps both
     * values exactly as received.
     */
    public int stay_seconds_max;

    /**
     * 奖励类型
     */
    public String reward_type;

    /**
     * 发放奖励金额
     */
    public float reward_number;

    /**
     * 是否发放奖励
     */
    public int reward_switch;

    /**
     * Reads the float first, then the two ints, the string and the switch, the same sequence
     * writeToParcel uses. Moving reward_number elsewhere in only one of the two methods would
     * misread every value after it.
     */
    public NotifyReadConfigureEntity(Parcel in) {
        this.reward_number = in.readFloat();
        this.stay_seconds_min = in.readInt();
        this.stay_seconds_max = in.readInt();
        this.reward_type = in.readString();
        this.reward_switch = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.reward_number);
        dest.writeInt(this.stay_seconds_min);
        dest.writeInt(this.stay_seconds_max);
        dest.writeString(this.reward_type);
        dest.writeInt(this.reward_switch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotifyReadConfigureEntity> CREATOR = new Creator<NotifyReadConfigureEntity>() {
        @Override
        public NotifyReadConfigureEntity createFromParcel(Parcel in) {
            return new NotifyReadConfigureEntity(in);
        }

        @Override
        public NotifyReadConfigureEntity[] newArray(int size) {
            return new NotifyReadConfigureEntity[size];
        }
    };
}
