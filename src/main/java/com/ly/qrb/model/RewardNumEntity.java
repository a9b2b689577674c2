/*
 * Holds one reward entry, either coins or a card, and can be passed between components as a
 * Parcelable. writeToParcel and the Parcel constructor both handle event_type, reward_type and num
 * in that order. CREATOR rebuilds entries and arrays from a Parcel.
 */
package com.ly.qrb.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardNumEntity implements Parcelable {
    //event_type, 0 = 金币 1-10 = 卡
    public int event_type;
    //event_type =0 reward_type =coin;event_type =1 reward_type =card
    public String reward_type;
    //event_type =0 num 币量;event_type =1 num为对应卡的概率
    public float num;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(event_type);
        parcel.writeString(reward_type);
        // num is a float, so both a coin count and a probability keep fractional values.
        parcel.writeFloat(num);
    }

    public static final Creator<RewardNumEntity> CREATOR = new Creator<RewardNumEntity>() {
        @Override
        public  RewardNumEntity createFromParcel(Parcel parcel) {
            return new  RewardNumEntity(parcel);
        }

        @Override
        public  RewardNumEntity[] newArray(int i) {
            return new  RewardNumEntity[i];
        }
    };

    /**
     * Creates an empty entry whose fields are set afterwards.
     */
    public RewardNumEntity() {
    }

    public RewardNumEntity(Parcel parcel) {
        event_type = parcel.readInt();
        reward_type = parcel.readString();
        num = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
