/*
 * Parcelable video item holding ids, a source code, display fields and UI state flags.
 * writeToParcel and the Parcel constructor walk the fields in the same fixed order, which differs
 * from declaration order, and booleans travel as single bytes. CREATOR passes the Parcel to that
 * constructor, and the no-argument constructor builds an empty instance.
 */
package com.ly.qrb.model.videos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频实体
 */
public class Video implements Parcelable {

    public String logid;
    public String appid; // 视频的appid(充电宝，刷刷赚)
    public String videoId;    // 视频的视频Id
    public String sourceQipuId; // 专辑的id
    public int video_source; // 视频源 1趣头条 2爱奇艺 3快看日报
    public String publish_time;
    public String title;
    public String cover;
    public String video_url;
    public String category;
    public int duration;
    public String url;
    public int playCnt;
    public String content;
    public boolean isShowRecommend; // 是否展示“正在为你推荐...”
    public boolean isClick;  // 快看是否点击过
    public boolean isReceiveReward; // 是否领取过奖励

    public String KKanextData; // 快看点击时需要用到的数据
    public String KKanBackdata; // 快看播放时需要用到的数据

    // 设备刚绑定成功时需要提示的数据
    public boolean newDeviceToast; // 是否是新设备首次反馈


    public Video() {
        super();
    }

    /* 将此实例写入Parcel */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the wire format, running from appid first to content last. Any
        // new field must be written and read at the same position.
        dest.writeString(appid);
        dest.writeString(videoId);
        dest.writeString(sourceQipuId);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeInt(duration);
        dest.writeString(publish_time);
        dest.writeInt(playCnt);
        dest.writeString(KKanextData);
        dest.writeString(category);
        dest.writeString(KKanBackdata);
        dest.writeInt(video_source);
        dest.writeString(logid);

        // Each boolean is written as byte 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte((byte) (isShowRecommend ? 1 : 0));
        dest.writeByte((byte) (isClick ? 1 : 0));
        dest.writeByte((byte) (isReceiveReward ? 1 : 0));
        dest.writeByte((byte) (newDeviceToast ? 1 : 0));
        dest.writeString(video_url);
        dest.writeString(url);
        dest.writeString(content);
    }

    /**
     * This must mirror writeToParcel step by step. Swapping the reads of title and cover, both
     * strings, would not fail but would exchange their values.
     */
    public Video(Parcel in) {
        appid = in.readString();
        videoId = in.readString();
        sourceQipuId = in.readString();
        title = in.readString();
        cover = in.readString();
        duration = in.readInt();
        publish_time = in.readString();
        playCnt = in.readInt();
        KKanextData = in.readString();
        category = in.readString();
        KKanBackdata = in.readString();
        video_source = in.readInt();
        logid = in.readString();

        // The four flag bytes sit between logid and video_url, the same position they hold on the
        // write side.
        isShowRecommend = in.readByte() != 0;
        isClick = in.readByte() != 0;
        isReceiveReward = in.readByte() != 0;
        newDeviceToast = in.readByte() != 0;
        video_url = in.readString();
        url = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /* 创建一个Video.CREATOR的数组，方便用于传输 */
    public static final Creator<Video> CREATOR = new Creator<Video>() {

        public Video createFromParcel(Parcel source) {
            // 创建一个Video对象
            return new Video(source);
        }

        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

}
