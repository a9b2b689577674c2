/*
 * Carries one news or ad item and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle fields in one fixed order that differs from
 * declaration order, so both must change together. Two fields are never written, adObj and
 * cover_image_list, so after a parcel round trip they are null.
 */
package com.ly.qrb.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.ly.qrb.model.videos.Video;

import java.util.List;

/**
 * 资讯实体
 */

public class News implements Parcelable {

    public String id;

    public String category;// 热点、新闻、...

    public String title;// 资讯标题

    public String source;// 资讯来源

    public String describe;// 资讯摘要

    public String
            article_url;// 完整资讯地址

    public String shareUrl;// 点击资讯跳转h5页面URL地址
    /**
     * A long, so it is written with writeLong and read with readLong; switching it to int requires
     * changing both calls.
     */
    public long cover_mode;// 显示模式
    public int small_img_count;// 图片数量
    public String publish_time;// 资讯发布时间
    /**
     * A boxed Long that may be null, so the parcel code writes a presence byte before it.
     */
    public Long today_behot_time;// 排序时的数字
    public String east_startkey;// 分页查询条件之一
    public int news_source;// 新闻源
    public String zaker_next_url;// zaker分页查询条件之一
    public Video video;// 视频
    public boolean isShowAll;// 收起、展开
    public boolean isShowRecommend;// 编辑推荐
    public boolean isClick;// 是否已读资讯
    public boolean isReceiveReward;// 是否领取资讯阅读奖励
    public boolean isReport;// 是否上报资讯解析成功或失败日志
    public boolean isAllreadySpeedUp;//是否已经加速

    public Object adObj;// 广告

    public boolean isDoubleReward;// 是否需要双倍奖励
    public boolean newDeviceToast; // 新设备首次进入新闻详情页弹幕
    public List<NewsImageEntity> cover_image_list;// 图集
    public String label;// 好看视频标签
    public List<String> show_url;// 广告展示监测链接地址集合，多个
    public List<String> click_url;// 广告点击监测链接地址集合，多个
    public String show_impression_url;// 广告展示回调监测

    public String ad_key;

    public int data_type;// 视频播放类型

    public News() {
        this.isReport = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.category);
        dest.writeString(this.title);
        dest.writeString(this.source);
        dest.writeString(this.describe);
        dest.writeString(this.article_url);
        dest.writeString(this.shareUrl);
        dest.writeLong(this.cover_mode);
        dest.writeInt(this.small_img_count);
        dest.writeString(this.publish_time);
        dest.writeInt(this.news_source);
        // A Parcel cannot hold a null long, so a flag byte goes first. For example, a value of 42
        // writes byte 1 and then 42, while null writes only byte 0 and nothing after it.
        if (this.today_behot_time == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.today_behot_time);
        }
        dest.writeString(this.east_startkey);
        dest.writeString(this.zaker_next_url);
        // writeParcelable records the class along with the data, and also accepts null. This lets
        // the reader rebuild a Video or get null back.
        dest.writeParcelable(this.video, flags);
        // Each boolean takes one byte: 1 for true, 0 for false. The reader treats any nonzero byte
        // as true.
        dest.writeByte((byte) (this.isShowAll ? 1 : 0));
        dest.writeByte((byte) (this.isShowRecommend ? 1 : 0));
        dest.writeByte((byte) (this.isReport ? 1 : 0));
        dest.writeByte((byte) (this.isClick ? 1 : 0));

        dest.writeByte((byte) (this.isReceiveReward ? 1 : 0));
        dest.writeByte((byte) (this.isAllreadySpeedUp ? 1 : 0));
        dest.writeByte((byte) (this.isDoubleReward ? 1 : 0));
        dest.writeByte((byte) (this.newDeviceToast ? 1 : 0));
        dest.writeString(this.label);

        // writeStringList and createStringArrayList carry a null list as null and an empty list as
        // an empty list.
        dest.writeStringList(this.show_url);
        dest.writeStringList(this.click_url);
        dest.writeString(this.show_impression_url);
        dest.writeString(this.ad_key);
        dest.writeInt(this.data_type);
    }

    public News(Parcel in) {
        isReport = false;
        id = in.readString();
        category = in.readString();
        title = in.readString();
        source = in.readString();
        describe = in.readString();
        article_url = in.readString();
        shareUrl = in.readString();
        cover_mode = in.readLong();
        small_img_count = in.readInt();
        publish_time = in.readString();
        // Read here, right after publish_time, to match the write order, even though the field is
        // declared later.
        news_source = in.readInt();
        if (in.readByte() == 0) {
            today_behot_time = null;
        } else {
            today_behot_time = in.readLong();
        }
        east_startkey = in.readString();
        zaker_next_url = in.readString();
        // Passing Video's class loader lets the parcel find the nested Parcelable class when it
        // rebuilds the video.
        video = in.readParcelable(Video.class.getClassLoader());
        isShowAll = in.readByte() != 0;
        isShowRecommend = in.readByte() != 0;
        isReport = in.readByte() != 0;
        isClick = in.readByte() != 0;
        isReceiveReward = in.readByte() != 0;
        isAllreadySpeedUp = in.readByte() != 0;
        isDoubleReward = in.readByte() != 0;
        newDeviceToast = in.readByte() != 0;
        label = in.readString();
        show_url = in.createStringArrayList();
        click_url = in.createStringArrayList();
        show_impression_url = in.readString();
        ad_key = in.readString();
        data_type = in.readInt();
    }

    /**
     * Parcelable needs this static CREATOR. createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
