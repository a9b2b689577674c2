/*
 * Parcelable carrier for an id, a message, an integer count and a display string. It mirrors
 * UnionCashEntity except that num is an int sent with writeInt. writeToParcel and the Parcel
 * constructor must keep the same sequence: int, string, int, string.
 */
package com.ly.qrb.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 合并 能量 ，和合并现金的实体是不一样的
 */

public class UnionCoinEntity implements Parcelable {


    public int id;
    public String msg;
    public int num;
    public String num_str;

    /**
     * Reading num with readFloat instead of readInt would shift every field after it.
     */
    public UnionCoinEntity(Parcel in) {
        this.id = in.readInt();
        this.msg = in.readString();
        this.num = in.readInt();
        this.num_str = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将此实例写入Parcel对象
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(msg);
        dest.writeInt(num);
        dest.writeString(num_str);
    }

    /**
     * Android looks up this static CREATOR field to unparcel the type, and it delegates to the
     * Parcel constructor.
     */
    public static final Creator<UnionCoinEntity> CREATOR = new Creator<UnionCoinEntity>() {
        /**
         * 从一个Parcel对象创建实例
         */
        @Override
        public UnionCoinEntity createFromParcel(Parcel source) {
            return new UnionCoinEntity(source);
        }

        /**
         * 根据特定大小创建一个UnionCoinEntity的数组
         */
        @Override
        public UnionCoinEntity[] newArray(int size) {
            return new UnionCoinEntity[size];
        }
    };
}
