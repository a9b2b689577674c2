package com.ly.qrb.model.timereward;

/**
 * “搜一下”需要的实体
 */
public class SearchPeriodEntity {
	public String icon;//icon_url  必须
	public String url;//跳转落地页的链接  必须
	public int is_activity;//是否是自身的活动页  0:否   1:是
	public int redirect_type; //跳转类型  0:应用内页  1:h5页    必须
	public String title;//标题   必须
	public String material_url;//搜一下链接
	/**
	 * Defaults to -1 so a missing channel_id is not read as channel 0, which is the news channel.
	 */
	public int channel_id = -1;// 广告频道id(新闻:0，金融:1，移动:2，消费:3，健康:4)   必须
}
