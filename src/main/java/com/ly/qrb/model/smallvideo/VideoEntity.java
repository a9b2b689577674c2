/*
 * Represents one video item with its server fields, a save type and save time, and several UI
 * flags, and can be passed between Android components as a Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must always change
 * together. The nullable _id is written behind a presence byte, and each boolean is written as a
 * single byte. adObj and ad_key are not part of the parcel, so they are lost after a round trip.
 */
package com.ly.qrb.model.smallvideo;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoEntity implements Parcelable {
    /**
     * Kind codes 1 and 2; they have a different meaning from the save-type codes below even though
     * the numbers overlap.
     */
    public static final int SMALL_VIDEO = 1;//小视频
    public static final int SHORT_VIDEO = 2;//短视频

    /**
     * Codes matching the collection and history meanings noted on save_type below.
     */
    public static final int SAVE_TYPE_COLLECTION = 1;//收藏
    public static final int SAVE_TYPE_HISTORY = 2;//历史

    /**
     * Neither ad field is written to the parcel, so a parceled copy comes back with adObj null and
     * ad_key 0.
     */
    public Object adObj;
    public int ad_key;
    /**
     * Boxed so that it can be null; the parcel marks null with a 0 byte instead of writing a long.
     */
    public Long _id;
    public String id;                      // 视频ID
    public String url;                     // 视频URL
    public String content;                      // 视频简介
    public String title;                      // 视频title
    public String source;                      // 视频来源
    public String cover;                      // 视频封面
    public String type;                      // 视频类型
    public String channel;                      // 视频频道ID
    public int play_count;                    // 参与人数
    public int like_count;                      // 视频赞数
    public int share_count;                      // 视频分享数
    public int is_coll;                      // 视频是否赞过
    public String create_time;                      // 视频创建时间
    public String link;                    // 点赞链接地址
    public int save_type;                  // 收藏 和 历史 记录
    public long save_time;                 // 收藏、历史记录时间
    public boolean isClick;                //小视频 是否点击
    public boolean isReceiveReward;                //短视频是否获得了奖励
    public boolean newDeviceToast;                //短视频 新增 数量是新设备的奖励提示
    public boolean isShowRecommend;                //是否 显示 推荐视频



    /**
     * The getters keep the field name after a get prefix, booleans included, so a boolean field
     * such as isClick is read through getIsClick.
     */
    public boolean getNewDeviceToast() {
        return this.newDeviceToast;
    }

    public void setNewDeviceToast(boolean newDeviceToast) {
        this.newDeviceToast = newDeviceToast;
    }

    public boolean getIsShowRecommend() {
        return this.isShowRecommend;
    }

    public void setIsShowRecommend(boolean isShowRecommend) {
        this.isShowRecommend = isShowRecommend;
    }


    public boolean getIsReceiveReward() {
        return this.isReceiveReward;
    }

    public void setIsReceiveReward(boolean isReceiveReward) {
        this.isReceiveReward = isReceiveReward;
    }

    public boolean getIsClick() {
        return this.isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }


    public long getSave_time() {
        return this.save_time;
    }

    public void setSave_time(long save_time) {
        this.save_time = save_time;
    }

    public int getSave_type() {
        return this.save_type;
    }

    public void setSave_type(int save_type) {
        this.save_type = save_type;
    }



    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIs_coll() {
        return this.is_coll;
    }

    public void setIs_coll(int is_coll) {
        this.is_coll = is_coll;
    }

    public int getShare_count() {
        return this.share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public int getLike_count() {
        return this.like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getPlay_count() {
        return this.play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Leaves object fields null, numbers 0 and flags false; callers fill fields afterwards through
     * setters or direct access.
     */
    public VideoEntity() {
    }

    /**
     * Sets every field except adObj and ad_key, taking the arguments in the same order as the
     * parcel layout.
     */
    public VideoEntity(Long _id, String id, String url, String content, String title, String source, String cover, String type, String channel, int play_count, int like_count
            , int share_count, int is_coll, String create_time, String link, int save_type, long save_time,boolean isClick,boolean isReceiveReward,boolean newDeviceToast,boolean isShowRecommend) {
        this._id = _id;
        this.id = id;
        this.url = url;
        this.content = content;
        this.title = title;
        this.source = source;
        this.cover = cover;
        this.type = type;
        this.channel = channel;
        this.play_count = play_count;
        this.like_count = like_count;
        this.share_count = share_count;
        this.is_coll = is_coll;
        this.create_time = create_time;
        this.link = link;
        this.save_type = save_type;
        this.save_time = save_time;
        this.isClick = isClick;
        this.isReceiveReward = isReceiveReward;
        this.newDeviceToast = newDeviceToast;
        this.isShowRecommend = isShowRecommend;
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Each read must match the type
     * and position of its write, or every later field is shifted and misread.
     */
    public VideoEntity(Parcel in) {
        // Presence byte: 0 means the writer had a null _id and no long follows; any other value
        // means the next value is the id.
        if (in.readByte() == 0) {
            _id = null;
        } else {
            _id = in.readLong();
        }
        // Strings come back as written, so a null written by writeString reads back as null.
        id = in.readString();
        url = in.readString();
        content = in.readString();
        title = in.readString();
        source = in.readString();
        cover = in.readString();
        type = in.readString();
        channel = in.readString();
        play_count = in.readInt();
        like_count = in.readInt();
        share_count = in.readInt();
        is_coll = in.readInt();
        create_time = in.readString();
        link = in.readString();
        save_type = in.readInt();
        save_time = in.readLong();
        // Any nonzero byte reads as true, so the 1 or 0 written by writeToParcel round-trips
        // exactly.
        isClick = in.readByte() != 0;
        isReceiveReward = in.readByte() != 0;
        newDeviceToast = in.readByte() != 0;
        isShowRecommend = in.readByte() != 0;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them. A new field must be
     * added at the same position in both places. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a null _id writes only byte 0, while an _id of 42 writes byte 1 followed by the
        // long 42.
        if (_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(_id);
        }
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(content);
        dest.writeString(title);
        dest.writeString(source);
        dest.writeString(cover);
        dest.writeString(type);
        dest.writeString(channel);
        dest.writeInt(play_count);
        dest.writeInt(like_count);
        dest.writeInt(share_count);
        dest.writeInt(is_coll);
        dest.writeString(create_time);
        dest.writeString(link);
        dest.writeInt(save_type);
        dest.writeLong(save_time);
        // Each flag becomes byte 1 for true or 0 for false.
        dest.writeByte((byte)(isClick?1:0));
        dest.writeByte((byte)(isReceiveReward?1:0));
        dest.writeByte((byte)(newDeviceToast?1:0));
        dest.writeByte((byte)(isShowRecommend?1:0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract so Android can rebuild single instances and typed arrays
     * from a parcel.
     */
    public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel in) {
            return new VideoEntity(in);
        }

        // Returns an array of nulls of the requested size for the framework to fill.
        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };
}
