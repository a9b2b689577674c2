package com.ly.qrb.model.videos;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 视频频道实体
 */
@Entity
public class VideoChannelEntity {
	
	@Id(autoincrement = true)
	public Long id;
	public int categoryId;
	public String categoryName;
	public String shortName;
	public int position;
	public String isUser;
	
	@Generated(hash = 987440407)
	public VideoChannelEntity(int categoryId, String categoryName,
			String shortName, String isUser, Long id, int position) {
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.shortName = shortName;
		this.isUser = isUser;
		this.id = id;
		this.position = position;
	}

	@Generated(hash = 1032541860)
	public VideoChannelEntity() {
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIsUser() {
		return isUser;
	}

	public void setIsUser(String isUser) {
		this.isUser = isUser;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	

}
