package com.ly.qrb.model.tuia;

/**
 * Md(设备标识信息)p[可选]
 * 使用传输数据整体加密 
 *	 {
 *      "device_id": "",
 *      "imei": "12345678",
 *      "os": "android", 
 *      "api_version": "android.os.build.version.sdk_int",
 *      "nt": "",
 *      "latitude": "29.246580",
 *      "longitude": "37.345590",
 *      "location_tag": "通过经纬度匹配，得到的地标建筑",
 *      "consume": "消费</br>1.消费频率（高1 中2 低3）</br>2.物质品质（高1 中2 低3）</br>3.偏好品牌(暂只统计京东消费)",
 *      "prof": "prof职业</br>1.学生2000</br>2.白领管理2001</br>3.专业人士2002</br>4.创意人员2003</br>5.职位管理5001</br>6.运营助理6001</br>7.其他9999",
 *      "income": "income收入</br>1.1000以下1000</br>2.3000 -  20003000</br>3.5000 - 30005000</br>4.8000 - 50008000</br>5.1万以上100000</br>6.>1万元10000",
 *      "marriage": "funm婚姻状况</br>1.单身0001</br>2.恋爱中0002</br>3.已婚0003</br>4.孕期0004</br>5.育儿中0005",
 *      "education": "degree学历</br>1.无明显学历教育101</br>2.中学101</br>3.高中101</br>4.专科101</br>5.本科201</br>6.硕士301</br>7.博士及以上401",
 *      "apps": "新增下载软件：</br>1.builtin",
 *      "apps_active_list": "应用列表及其状态（前台进行时长）</br>`[{\"packageName\":\"com.xxx.xxx\",\"totalTimeInForeground\":100,\"useTimes\":3}...]`</br>1.useTimes：使用次数</br>2.totalTimeInForeground：在前台的总时长(s)</br>注意：如果没有该信息，传空列表：[]",
 *      "app_use_frequency": "app使用频率</br>1.每天1</br>2.每周24</br>3.每月8</br>4.偶尔2</br>5.沉睡1",
 *      "app_login_period": "app常登录时段</br>1.9:00前0</br>2.9:00-131</br>3.13:00-183</br>4.18:00-2184</br>5.21:00后5",
 *      "app_use_period": "app使用时长</br>1.30分钟以内30</br>2.30分钟-1小时601</br>3.1小时-3小时1803</br>4.3小时以上434",
 *      "have_car": "是否拥有汽车</br>1.拥有</br>2.未拥有",
 *      "have_house": "是否有房</br>1.拥有</br>2.未拥有",
 *      "have_child": "是否有孩子</br>是否需要加密</br>1.是如果选择1 年龄>0岁</br>2.否",
 *      "home_needs": "家庭需求</br>1.大家电</br>2.大户型科技产品</br>3.小户型科技产品</br>4.厨房电器</br>5.套装生活日用品</br>6.孕婴用品</br>7.家庭日常用品</br>8.家具及家装</br>9.大功能小家电(扫地机器人、空气净化器、加湿器、抽湿机等)",
 *      "user_like_content": "用户爱看内容</br>1.两性</br>2.动画</br>3.动漫</br>4.二次元区</br>5.电竞</br>6.服饰</br>7.富豪</br>8.黄信息</br>9.科技</br>10.恋爱",
 *      "gender": "性别</br>1.男1</br>2.女0",
 *      "age": "年龄</br>出生日期",
 *      "hobby": "爱好</br>1.户外运动、排位标签如下：</br>1.户外运动</br>2.夜店蹦迪</br>3.音乐电影</br>4.动漫二次元</br>5.喜欢聚会</br>6.腐女，喜欢腐文化男</br>7.喜欢交友</br>8.游戏2.单机</br>1.3C数码标签如下：</br>1.模型</br>2.智能硬件</br>3.智能家居</br>4.健康智能设备</br>5.补剂</br>6.数码产品3.生活标签如下：</br>1.吃货</br>2.体育用品(除去户外运动)4.女性专属：</br>1.护肤用品</br>2.美甲美妆工具</br>3.美妆</br>4.孕妇工具3</br>0.无数据",
 *      "advert_like_type": "广告领域运营标签",
 *      "page_category": "page_category",
 *      "page_content": "page_content",
 *      "page_title": "page_title",
 *      "page_keywords": "page_keywords",
 *      "page_access_times": "page_access_times",
 *      "page_url": "page_url"
 *  }
 */
public class MdEntity {
	/**
	 * Every field is a String, as in the quoted sample above, so codes and coordinates go out as
	 * text and not as numbers.
	 */
	public String device_id;
	public String imei;
	/**
	 * The sample takes this value from android.os.Build.VERSION.SDK_INT.
	 */
	public String os;
	public String api_version;
	public String nt;
	/**
	 * Latitude and longitude are decimal strings such as "29.246580".
	 */
	public String latitude;
	public String longitude;
	public String location_tag;  //通过经纬度匹配，得到的地标建筑
	public String consume;
	public String prof;  //prof职业
	public String income;  //income收入
	public String marriage; //funm婚姻状况
	public String education; //degree学历
	public String apps;
	/**
	 * Holds JSON array text of items shaped like ActiveUserEntity. With no data, send "[]" rather
	 * than null or an empty string.
	 */
	public String apps_active_list;
	public String app_use_frequency;
	public String app_login_period;
	public String app_use_period;
	public String have_car;
	public String have_house;
	public String have_child;
	public String home_needs;
	public String user_like_content;
	/**
	 * The sample uses 1 for male and 0 for female.
	 */
	public String gender;
	/**
	 * The sample says this holds a birth date, not an age in years.
	 */
	public String age;
	public String hobby;
	
	public String advert_like_type;
	public String page_category;
	public String page_content;
	public String page_title;
	public String page_keywords;
	public String page_access_times;
	public String page_url;
}
