/*
 * Holds one parsed ad: display texts and images, app identity, click and deep-link targets, and
 * the tracking URL lists for each stage. parseAd in AdBannerLoader fills it through the setters.
 * The loader's view, click and download handling reads it back through the getters, and the public
 * fields are also open to direct access.
 */
package com.sdk.searchsdk.ad;

public class AdEntity {//广告实体
    public String mark;//广告标记
    public String adLogo;//广告logo
    public String adText;//广告描述

	public String[] icons;//icon图片

	public String pic;//广告图

    public String appName;//应用名
    public String packageName;//应用包名


    /**
     * Also serves as the download URL for category d; it is an empty string when the response
     * omits click_url.
     */
    public String clickUrl;//点击广告访问的地址
    /**
     * Tried first for category l; when it is empty or nothing handles it, the click reports are
     * sent instead.
     */
    public String deeplinkUrl;//应用拉起的跳转地址


    public String brandName;

    public String memo;

    public String title;

    /**
     * A value of 1 makes AdBannerLoader replace touch and size placeholders in click URLs and
     * click reports; it is parsed from key s with a default of 0.
     */
    public int templateType;

    /**
     * The value gdt makes AdBannerLoader skip its own click routing.
     */
    public String union;

    /**
     * c, d and l route a click to an in-app page, a download or a deep link; any other value
     * routes nowhere.
     */
    public String category;

    /**
     * Tracking URL lists; each stays null when the response lacks its key, and reportUrls treats
     * null as nothing to send.
     */
    public String[] viewReports;
	public String[] clickReports;
	public String[] clickDeeplinkReports;

	/**
	 * Download-stage lists from the nested downloads_report object, passed to DownloadService as
	 * intent extras.
	 */
	public String[] downloadStartReports;// 开始下载
	public String[] downloadCompleteReports;// 下载完成
	public String[] installReports;// 开始安装
	public String[] installedReports;// 安装成功

	public void setMark(String mark) {//********广告标记
		this.mark = mark;
	}

	public void setAdLogo(String adLogo) {//************广告logo
		this.adLogo = adLogo;
	}

	public void setAdText(String adText) {//*************广告文字描述
		this.adText = adText;
	}

	public void setPic(String pic) {//****************大图
		this.pic = pic;
	}

	public void setAppName(String appName) {//******************应用名
		this.appName = appName;
	}

	public void setPackageName(String packageName) {//*********************应用包名
		this.packageName = packageName;
	}

	public void setClickUrl(String clickUrl) {//********************点击地址
		this.clickUrl = clickUrl;
	}

	public void setDeeplinkUrl(String deeplinkUrl) {//***********************应用链接地址
		this.deeplinkUrl = deeplinkUrl;
	}

	public void setBrandName(String brandName) {//**************************品牌名
		this.brandName = brandName;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUnion(String union) {//******************广告联盟来源
		this.union = union;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String[] getDownloadStartReports() {// 开始下载上报
		return downloadStartReports;
	}

	public String[] getDownloadCompleteReports() {// 下载完成上报
		return downloadCompleteReports;
	}

	public String[] getInstallReports() {// 开始安装上报
		return installReports;
	}

	public String[] getInstalledReports() {// 安装成功上报
		return installedReports;
	}

	public void setIcons(String[] icons) {//**********图标
		this.icons = icons;
	}

	public String getAppName() {
		return appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public String getDeeplinkUrl() {
		return deeplinkUrl;
	}

	public String getMemo() {
		return memo;
	}

	public String getTitle() {
		return title;
	}

	public int getTemplateType() {
		return templateType;
	}

	public String getUnion() {
		return union;
	}

	public String[] getViewReports() {// 展示上报
		return viewReports;
	}

	public String[] getClickReports() {
		return clickReports;
	}

	public String getCategory() {
		return category;
	}

	public String[] getClickDeeplinkReports() {
		return clickDeeplinkReports;
	}

	public String getPic() {
		return pic;
	}

	public void setViewReports(String[] viewReports) {// 展示上报
		this.viewReports = viewReports;
	}

	public void setClickReports(String[] clickReports) {// 点击上报
		this.clickReports = clickReports;
	}

	public void setClickDeeplinkReports(String[] clickDeeplinkReports) {
		this.clickDeeplinkReports = clickDeeplinkReports;
	}

	public void setDownloadStartReports(String[] downloadStartReports) {
		this.downloadStartReports = downloadStartReports;
	}

	public void setDownloadCompleteReports(String[] downloadCompleteReports) {
		this.downloadCompleteReports = downloadCompleteReports;
	}

	public void setInstallReports(String[] installReports) {
		this.installReports = installReports;
	}

	public void setInstalledReports(String[] installedReports) {
		this.installedReports = installedReports;
	}

	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}
}
