/*
 * Holds one page of records: a total page count and a list of TxRecordEntity items. The nested
 * record implements Android's Parcelable, so it can be passed inside a Parcel. writeToParcel and
 * the Parcel constructor must handle the same eleven fields in the same order, since a Parcel is
 * read back sequentially. The outer list holder is not Parcelable, so only single records travel
 * this way.
 */
package com.ly.qrb.model.cashout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TxRecordListEntity {

    /**
     * total_page is stored as given. The list holds just the entries of this page.
     */
    public int total_page;
    public List<TxRecordEntity> list;




    /**
     * The only constructor takes a Parcel, so records are built either through CREATOR or by
     * calling that constructor directly.
     */
    public static class TxRecordEntity implements Parcelable{

        public String order_id;
        public int pay_type;
        public String event_msg;
        public String atime;
        public String mtime;
        public String create_time;
        public String update_time;
        public int status;
        public String status_msg;
        public String refuse_text;
        public int is_active_order;

        /**
         * Reads values in exactly the order writeToParcel wrote them: string, int, five strings,
         * int, two strings, int. Reordering either side would shift every later value into the
         * wrong field.
         */
        public TxRecordEntity(Parcel in) {
            order_id = in.readString();
            pay_type = in.readInt();
            event_msg = in.readString();
            atime = in.readString();
            mtime = in.readString();
            create_time = in.readString();
            update_time = in.readString();
            status = in.readInt();
            status_msg = in.readString();
            refuse_text = in.readString();
            is_active_order = in.readInt();
        }

        /**
         * Android looks up this public static CREATOR field by name when unmarshalling, so it must
         * keep that name and stay public, static and final.
         */
        public static final Creator<TxRecordEntity> CREATOR = new Creator<TxRecordEntity>() {
            @Override
            public TxRecordEntity createFromParcel(Parcel in) {
                return new TxRecordEntity(in);
            }

            @Override
            public TxRecordEntity[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null. Callers fill
                // it.
                return new TxRecordEntity[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor or another special object.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null, so unset string fields round-trip as null instead
            // of failing.
            dest.writeString(order_id);
            dest.writeInt(pay_type);
            dest.writeString(event_msg);
            dest.writeString(atime);
            dest.writeString(mtime);
            dest.writeString(create_time);
            dest.writeString(update_time);
            dest.writeInt(status);
            dest.writeString(status_msg);
            dest.writeString(refuse_text);
            dest.writeInt(is_active_order);
        }
    }


}
