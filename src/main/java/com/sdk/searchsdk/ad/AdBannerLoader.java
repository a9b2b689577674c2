/*
 * Fetches banner ads from a server, shows the first one in a caller-supplied FrameLayout, and
 * fires tracking URLs when it is viewed and clicked. bind stores the container and listener, then
 * calls load, which builds a GET URL from AdRequestParams via buildQuery and runs AdLoadTask. The
 * task parses the response into AdEntity objects off the main thread, then wraps them in AdView
 * instances and passes them to displayAds. A click is routed by category to an in-app page, a
 * download service or a deep link. Report URLs go through httpGet on a static five-thread pool.
 */
package com.sdk.searchsdk.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sdk.searchsdk.utils.SdkLogger;
import com.sdk.searchsdk.utils.SearchJsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdBannerLoader {

	/**
	 * Ad slot id sent as ad_space; together with pid it also feeds the request token.
	 */
	public String adSpace;

	public String pid;
	/**
	 * Set by bind; while it is null, loaded ads are dropped in showLoadedAds and no callbacks
	 * fire.
	 */
	public AdBannerListener listener;
	/**
	 * Target view set by bind; load does nothing while it is null and empties it before each
	 * request.
	 */
	public FrameLayout container;

	/**
	 * Created lazily by runInBackground and shared by every loader, so reports from all banners
	 * queue on the same threads.
	 */
	public static ExecutorService threadPool;
	public final Activity activity;

	public AdBannerLoader(Activity activity, String pid, String adSpace) {
		this.pid = pid;
		this.adSpace = adSpace;
		this.activity = activity;
	}

	public void bind(FrameLayout container, AdBannerListener listener){
		this.listener = listener;
		this.container = container;
		load(); //加载
	}

	/**
	 * Clears the container, then requests ads asynchronously from the address in the system
	 * property qrb.server plus the encoded query. Also called after a download click, so the old
	 * banner is gone until the new response arrives.
	 */
	public void load(){
		if(container != null){
			container.removeAllViews();
			String url = System.getProperty("qrb.server") + "/searchsdk/ad/" + buildQuery(new AdRequestParams(activity, pid, adSpace));
			new AdLoadTask().execute(url);
		}
	}
	//真正开始调用展示广告, 只展示第一条
	private void displayAds(List<AdView> ads) {
		// Only the first view is shown. A null or empty list leaves the already-cleared container
		// empty and skips onAdLoaded. With a container bound, onAdViewed fires before onAdLoaded.
		if(ads!=null && ads.size()>0){
//			把广告显示成AdView,放入容器
			final AdView adView = ads.get(0);

			if(container!=null){
				container.setVisibility(View.VISIBLE);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				container.addView(adView, params);
				
				// Closing only hides the container and leaves the view attached, so showContainer
				// can reveal it again.
				adView.setOnAdClickListener(new AdView.OnAdClickListener() {
					@Override
					public void onContentClick() {
//						广告的点击事件
						handleAdClick(adView);
					}

					@Override
					public void onClose(){
						if(container != null){
							container.setVisibility(View.GONE);
						}
					}
				});

				reportViewed(adView.getEntity());//上报广告展示
			}
//			有广告要展示, 回调广告加载
			if(listener!=null){
				listener.onAdLoaded();
			}
		}
	}

	/**
	 * Sends the view tracking URLs in the background, then notifies the listener; a null report
	 * array still reaches onAdViewed.
	 */
	private void reportViewed(AdEntity entity) {
		reportUrls(entity.getViewReports());
		if(listener!=null){
			listener.onAdViewed();
		}

	}
//链接广告点击
	public static boolean openUrlInBrowser(String url, Context context) {
		// Returns true only when some activity resolves the ACTION_VIEW intent and starting it
		// does not throw. A malformed URL or a missing handler gives false, which
		// handleLandingLink uses to choose its fallback reports.
		if(context==null || TextUtils.isEmpty(url)) return false;

		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			if (intent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(intent);
				return true;
			}
		} catch(Exception ex) {
			//url不合法
		}
		return false;
	}

	/**
	 * Each URL gets a GET on the shared pool and its response is ignored; the caller never waits.
	 */
	public static void reportUrls(String[] urls) {
		if(urls!=null && urls.length>0){
			for(int i=0; i<urls.length; i++){
				final String url = urls[i];
				SdkLogger.logInfo(AdBannerLoader.class.getName(), "===thirdReport===" + url);
				runInBackground(new Runnable() {
					@Override
					public void run() {
						fetchContent(url);
					}
				});
			}
		}
	}

	/**
	 * Fills placeholders with the view's last touch points and its pixel size. For example, a down
	 * point of (12.5, 40.0) and a width of 1080 turn "x=[down_x]&w=[width]" into "x=12.5&w=1080".
	 * Both touch arrays need at least two values.
	 */
	private String replaceMacros(String url, AdView adView) {
		String url_new; // 替换后的url
		float[] areaDown = adView.getLastDownArea(); //单位：像素
		float[] areaUp = adView.getLastUpArea(); //单位：像素
		int width = adView.getWidth(); //单位：像素
		int height = adView.getHeight(); //单位：像素

		url_new = url
				.replace("[down_x]", String.valueOf(areaDown[0]))
				.replace("[down_y]", String.valueOf(areaDown[1]))
				.replace("[up_x]", String.valueOf(areaUp[0]))
				.replace("[up_y]", String.valueOf(areaUp[1]))
				.replace("[width]", String.valueOf(width))
				.replace("[height]", String.valueOf(height));
		return url_new;
	}

	private String[] replaceMacrosAll(String[] urls, AdView adView) {
		String[] url_new_arr = new String[urls.length];
		for(int i=0; i<urls.length;i++){
			url_new_arr[i] = replaceMacros(urls[i], adView);
		}
		return url_new_arr;
	}

	/**
	 * Category c opens a page, d starts a download and l tries a deep link. Any other category,
	 * and any gdt union, gets no routing, but onAdClicked fires in every case.
	 */
	private void handleAdClick(AdView adView){
		AdEntity entity = adView.getEntity();
		//gdt表示广点通的广告, 不在这里处理
		if(!"gdt".equals(entity.getUnion())){
			String category = entity.getCategory();
			if("c".equals(category)){
				handleOpenPageClick(adView);
			}else if("d".equals(category)){
//				首先确定下载的url和下载上报
				handleDownloadClick(adView);
			}else if("l".equals(category)){
//				如果是链接广告点击,尝试拉起应用
				handleLandingLink(adView);
			}
		}

		if(listener!=null){
			listener.onAdClicked();
		}

	}



	/**
	 * A null click URL is sent as an empty "url" extra. For template type 1, macros are first
	 * replaced in both the URL and the click reports. The reports fire after the activity starts.
	 */
	private void handleOpenPageClick(AdView adView) {
		AdEntity entity = adView.getEntity();

		String jumpUrl = entity.getClickUrl();
		if(jumpUrl == null){
			jumpUrl = "";
		}
		String[] clickReports = entity.getClickReports();

		if(entity.getTemplateType()==1){
			jumpUrl = replaceMacros(jumpUrl, adView);
			clickReports = replaceMacrosAll(clickReports, adView);
		}

		Intent intent = new Intent(activity, ExplorerActivity.class);
		SdkLogger.logInfo(AdBannerLoader.class.getName(), "===jumpUrl===" + jumpUrl);
		intent.putExtra("url", jumpUrl);
		activity.startActivity(intent);
		reportUrls(clickReports);
	}

	/**
	 * Click reports fire before the download starts. The service gets the URL, the app and package
	 * names, an app directory under the external cache directory, and the four stage report
	 * arrays, which may be null. The banner then reloads, replacing the clicked ad.
	 */
	private void handleDownloadClick(AdView adView){
		AdEntity entity = adView.getEntity();

		String downloadUrl = entity.getClickUrl();
		String[] clickReports = entity.getClickReports();
		
		if(entity.getTemplateType()==1){
			downloadUrl = replaceMacros(downloadUrl, adView);
			clickReports = replaceMacrosAll(clickReports, adView);
		}
		reportUrls(clickReports);

		String appname = entity.getAppName();
		String packagename = entity.getPackageName();
		
		Intent intent = new Intent(activity, DownloadService.class);
		
		File file = activity.getExternalCacheDir();
		File cacheDir = new File(file, "app");
		String path = cacheDir.getPath();
		intent.putExtra("url", downloadUrl);//app下载的url
		intent.putExtra("appname", appname);//app名称
		intent.putExtra("packagename", packagename);//app包名
		intent.putExtra("path", path);//app下载的路径
		intent.putExtra("download_start", entity.getDownloadStartReports());// 开始下载上报
		intent.putExtra("download_complete", entity.getDownloadCompleteReports());// 下载完成上报
		intent.putExtra("install", entity.getInstallReports());//开始安装上报
		intent.putExtra("installed", entity.getInstalledReports());//安装成功上报
		activity.startService(intent);
		
		load();
		
	}

	/**
	 * On success, click_deeplink_report URLs are sent; an empty link or no handling app sends the
	 * plain click reports instead.
	 */
	private void handleLandingLink(AdView adView){
		AdEntity entity = adView.getEntity();

		String deeplinkUrl = entity.getDeeplinkUrl();
		if(openUrlInBrowser(deeplinkUrl, activity)){
			reportUrls(entity.getClickDeeplinkReports());//尝试拉起成功的上报
		}else{
			reportUrls(entity.getClickReports());	//尝试拉起失败的上报
		}
	}

	public interface AdBannerListener {//监听广告的加载、展示和点击
		void onAdLoaded();
		void onAdClicked();
		void onAdViewed();
	}

	public void showContainer() {
		if(container!=null && container.getVisibility()!=View.VISIBLE){
			container.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 加载并显示广告
	 */
	private class AdLoadTask extends AsyncTask<String, Void, List<AdEntity>> {
		/**
		 * Runs on AsyncTask's worker thread, so both the network call and the JSON parsing stay
		 * off the main thread.
		 */
		@Override
		protected List<AdEntity> doInBackground(String... params) {
			String url = params[0];

			String adContent = fetchContent(url);

			SdkLogger.logInfo(AdBannerLoader.class.getName(), "=======ADUrl=======" + url);
			SdkLogger.logInfo(AdBannerLoader.class.getName(), "===AD_API返回内容===" + adContent);
			List<AdEntity> ads = parseAdResponse(adContent);
			return ads;
		}

		@Override
		protected void onPostExecute(List<AdEntity> adEntities) {
			showLoadedAds(adEntities);
		}

		/**
		 * Wraps every entity in an AdView although only the first is shown; a null list becomes an
		 * empty one.
		 */
		private void showLoadedAds(List<AdEntity> adEntities) {
			if(listener!=null){
				List<AdView> adViews = new ArrayList<>();//将广告实体类转成广告view
				if(adEntities!=null){
					for(int i=0; i<adEntities.size(); i++){
						AdEntity entity = adEntities.get(i);
						AdView adView = new AdView(activity, entity);
						adViews.add(adView);
						SdkLogger.logInfo(AdBannerLoader.class.getName(), "===union===" + entity.getUnion());
						SdkLogger.logInfo(AdBannerLoader.class.getName(), "===category===" + entity.getCategory());
					}
				}
//				第二步展示广告
				displayAds(adViews);
			}
		}
	}

	/**
	 * Accepts the body only when code is 0; a missing code counts as -1 and logs the server
	 * message. With no ads array the result is empty; an element that is not an object is skipped.
	 */
	private List<AdEntity> parseAdResponse(String content) {
		List<AdEntity> list = new ArrayList<>();

		int code = SearchJsonParser.getIntFromString(content, "code", -1);
		if(code!=0){
			SdkLogger.logInfo(AdBannerLoader.class.getName(), SearchJsonParser.getStringFromString(content, "message", ""));
			return list;
		}

		JSONArray adsArr = SearchJsonParser.getJsonArrayFromString(content, "ads", null);
		if(adsArr==null){
			SdkLogger.logInfo(AdBannerLoader.class.getName(), "解析错误");
			return list;
		}
		for (int i=0; i<adsArr.length(); i++){
			try {
				list.add(parseAd(adsArr.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Copies each key with an empty-string default, or 0 for s. Report arrays are set only when
	 * present, so their getters otherwise return null. A JSONException stops parsing, and the
	 * partly filled entity is still returned.
	 */
	private AdEntity parseAd(JSONObject json) {
		AdEntity entity = new AdEntity();

		try {
			entity.setMark(SearchJsonParser.getString(json, "mark", ""));
			entity.setAdLogo(SearchJsonParser.getString(json, "ad_logo", ""));
			entity.setAdText(SearchJsonParser.getString(json, "ad_text", ""));

			JSONArray icons = SearchJsonParser.getJsonArray(json, "icon", null);
			if(icons!=null){
				String[] iconArr = new String[icons.length()];
				for(int i=0; i<icons.length(); i++){
					iconArr[i] = icons.getString(i);
				}
				entity.setIcons(iconArr);
			}

			entity.setPic(SearchJsonParser.getString(json, "pic", ""));
			entity.setAppName(SearchJsonParser.getString(json, "app_name", ""));
			entity.setPackageName(SearchJsonParser.getString(json, "package_name", ""));
			entity.setClickUrl(SearchJsonParser.getString(json, "click_url", ""));
			entity.setDeeplinkUrl(SearchJsonParser.getString(json, "dplurl", ""));
			entity.setCategory(SearchJsonParser.getString(json, "ad_category", ""));
			entity.setBrandName(SearchJsonParser.getString(json, "brand_name", ""));
			entity.setMemo(SearchJsonParser.getString(json, "memo", ""));
			entity.setTitle(SearchJsonParser.getString(json, "title", ""));
			entity.setTemplateType(SearchJsonParser.getInt(json, "s", 0));
			entity.setUnion(SearchJsonParser.getString(json, "union", ""));

			JSONArray viewReports = SearchJsonParser.getJsonArray(json, "view_report", null);
			if(viewReports!=null){
				String[] reports = new String[viewReports.length()];
				for(int i=0; i<viewReports.length(); i++){
					reports[i] = viewReports.getString(i);
				}
				entity.setViewReports(reports);
			}

			JSONArray clickReports = SearchJsonParser.getJsonArray(json, "click_report", null);
			if(clickReports!=null){
				String[] reports = new String[clickReports.length()];
				for(int i=0; i<clickReports.length(); i++){
					reports[i] = clickReports.getString(i);
				}
				entity.setClickReports(reports);
			}

			JSONArray clickDeeplinkReports = SearchJsonParser.getJsonArray(json, "click_deeplink_report", null);
			if(clickDeeplinkReports!=null){
				String[] reports = new String[clickDeeplinkReports.length()];
				for(int i=0; i<clickDeeplinkReports.length(); i++){
					reports[i] = clickDeeplinkReports.getString(i);
				}
				entity.setClickDeeplinkReports(reports);
			}

			//广告第三方下载上报
			JSONObject downloads_report = SearchJsonParser.getJsonObjectOrDefault(json, "downloads_report", null);
			if(downloads_report!=null){
				JSONArray install_start = SearchJsonParser.getJsonArray(downloads_report, "download_start", null);//开始下载广告上报
				if(install_start!=null){
					String[] reports = new String[install_start.length()];
					for(int i=0; i<install_start.length(); i++){
						reports[i] = install_start.getString(i);
					}
					entity.setDownloadStartReports(reports);
				}

				JSONArray install_complete = SearchJsonParser.getJsonArray(downloads_report, "download_complete", null);//下载完成广告上报
				if(install_complete!=null){
					String[] reports = new String[install_complete.length()];
					for(int i=0; i<install_complete.length(); i++){
						reports[i] = install_complete.getString(i);
					}
					entity.setDownloadCompleteReports(reports);
				}

				JSONArray install = SearchJsonParser.getJsonArray(downloads_report, "install", null);//开始安装广告上报
				if(install!=null){
					String[] reports = new String[install.length()];
					for(int i=0; i<install.length(); i++){
						reports[i] = install.getString(i);
					}
					entity.setInstallReports(reports);
				}

				JSONArray installed = SearchJsonParser.getJsonArray(downloads_report, "installed", null);//安装成功广告上报
				if(installed!=null){
					String[] reports = new String[installed.length()];
					for(int i=0; i<installed.length(); i++){
						reports[i] = installed.getString(i);
					}
					entity.setInstalledReports(reports);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return entity;
	}

	/**
	 * 静态工具方法
	 */

	public static String buildQuery(Map<String, Object> params) {//map参数转到url中
		// Null or empty maps give null. Otherwise pairs follow the map's iteration order, and
		// values are converted with String.valueOf and then UTF-8 encoded. For example, {pid: "a
		// b", client: 1} may give "?pid=a+b&client=1". Keys are not encoded.
		if(params == null || params.size() == 0){
			return null;
		}

		StringBuilder sb = new StringBuilder();
		sb.append("?");
		Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();

		while(it.hasNext()){
			Map.Entry<String,Object> entry = it.next();
			String name = entry.getKey();
			String value = String.valueOf(entry.getValue());

			try {
				value = URLEncoder.encode(value, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			sb.append(name).append("=").append(value);
			if(it.hasNext()){
				sb.append("&");
			}
		}

		return sb.toString();
	}

	/**
	 * The first call creates the pool and later calls reuse it, so at most five reports run at
	 * once.
	 */
	public static void runInBackground(Runnable runnable) {//线程池
		if(threadPool == null){
			threadPool = Executors.newFixedThreadPool(5);
		}
		threadPool.execute(runnable);
	}

	public static String fetchContent(final String path) {
		return httpGet(path);
	}

	/**
	 * Issues a GET with 15-second connect and read timeouts and returns the body as UTF-8. Only
	 * 200, 204 and 304 are read; any other status or error is printed and gives null.
	 */
	public static String httpGet(String urlStr) {//网络请求
		InputStream inputStream = null;
		HttpURLConnection conn = null;
		try {
			String path = urlStr;
			URL url = new URL(path);
			if (path.startsWith("https://")) {
				HttpsURLConnection connHttps = (HttpsURLConnection) url.openConnection();
				conn = connHttps;
			} else {
				conn = (HttpURLConnection) url.openConnection();
			}

			conn.setReadTimeout(1000 * 15);// 设置读取超时为15秒
			conn.setConnectTimeout(1000 * 15);
			conn.setRequestMethod("GET");// 设置请求方式
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");

			if (conn.getResponseCode() == 304 || conn.getResponseCode() == 200 || conn.getResponseCode() == 204) {
				inputStream = conn.getInputStream();
				byte[] buffer = new byte[1024];
				int len = 0;

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				while ((len = inputStream.read(buffer)) != -1) {
					bos.write(buffer, 0, len);
				}
				String text = bos.toString("UTF-8");
				return text;
			} else {
				throw new RuntimeException(" responseCode is not 304 ... ");
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}

		return null;
	}
}
