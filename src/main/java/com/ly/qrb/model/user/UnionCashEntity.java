/*
 * Parcelable carrier for an id, a message, a float amount and a display string. The Parcel
 * constructor reads fields in the same order writeToParcel writes them, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.ly.qrb.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 合并现金实体
 */
public class UnionCashEntity implements Parcelable{

	
	public int id ; //数据库中的id
	public String msg;
	/**
	 * A float here, written with writeFloat, unlike the int num in UnionCoinEntity.
	 */
	public float num;
	public String num_str;
	
	/**
	 * Read order and types must match writeToParcel, or later fields come back misaligned.
	 */
	public UnionCashEntity(Parcel in) {
		this.id = in.readInt();
		this.msg = in.readString();
		this.num = in.readFloat();
		this.num_str = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(msg);
		dest.writeFloat(num);
		dest.writeString(num_str);
	}
	
	public static final Creator<UnionCashEntity> CREATOR = 
			new Creator<UnionCashEntity>() {

				@Override
				public UnionCashEntity createFromParcel(Parcel source) {
					return new UnionCashEntity(source);
				}

				@Override
				public UnionCashEntity[] newArray(int size) {
					return new UnionCashEntity[size];
				}
	};
}
