/*
 * Runs an HTML5 game in a full-screen WebView and connects its page script to native code.
 * initView builds the WebView through WebViewController, which registers this activity as the
 * script object, and initData then reads the launch extras and loads the game URL; initData uses
 * statusView and webController, so initView must have run first. Page script calls the
 * @JavascriptInterface methods to report scores, statistic events and reward-video requests, and
 * uploadScore sends scores to the server after fetching the server time. Ad callbacks park reward
 * results in pendingReward, which script polls. finishGame runs once, from back press or
 * onDestroy, and tears down the page, the banner and the sync timer.
 */
package com.calroza.tqgamesdk.view.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mtjstatsdk.StatSDKService;
import com.calroza.tqgamesdk.R;
import com.calroza.tqgamesdk.TQGameSDK;
import com.calroza.tqgamesdk.api.SdkApi;
import com.calroza.tqgamesdk.guide.GuideBuilder;
import com.calroza.tqgamesdk.guide.GuideDialog;
import com.calroza.tqgamesdk.guide.component.GuideHandImage;
import com.calroza.tqgamesdk.guide.component.GuideTextStep;
import com.calroza.tqgamesdk.utils.AnalyticsUtils;
import com.calroza.tqgamesdk.utils.DensityUtils;
import com.calroza.tqgamesdk.utils.JsonUtils;
import com.calroza.tqgamesdk.utils.LevelLogUtils;
import com.calroza.tqgamesdk.utils.PrefsUtils;
import com.calroza.tqgamesdk.utils.StatusBarUtils;
import com.classic.common.MultipleStatusView;
import com.tencent.smtt.sdk.WebView;
import com.tortelix.jhsdk.interfaces.AdViewBannerListener;
import com.tortelix.jhsdk.interfaces.AdViewRewardVideoListener;
import com.tortelix.jhsdk.manager.AdViewBannerManager;
import com.tortelix.jhsdk.manager.AdViewRewardVideoManager;
import com.tortelix.jhsdk.view.AdViewLayout;

import java.util.HashMap;
import java.util.Map;

public class H5GameActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Game page address from the URL extra; when it is null, initData shows the error view instead
	 * of loading.
	 */
	public String url;
	public MultipleStatusView statusView;

	public LinearLayout buttonBox;

	public ImageView refreshButton;

	public ImageView closeButton;
	public String gameId;
	public String gameForm;
	public String gameType;
	public String gameName;
	/**
	 * Created in initView; finishGame destroys the WebView and sets this to null.
	 */
	public WebViewController webController;
	public FrameLayout webContainer;
	/**
	 * Holds the wall-clock start set in initView until finishGame overwrites it with elapsed
	 * milliseconds, e.g. a start of 1000 and an end of 61000 give 60000, reported as 60 seconds.
	 */
	public long startTime;
	/**
	 * Score used to decide whether to show the guide; it is only updated while guideState is 1 and
	 * apiType is 1.
	 */
	public int score;

	/**
	 * Makes finishGame run its teardown and play-time event once, although both onBackPressed and
	 * onDestroy call it.
	 */
	public boolean exitHandled;
	/**
	 * Stays 1 unless API_TYPE parses; with 2 and media_nature 1, initData schedules gameSyncTask,
	 * and onResult skips uploads once the first session is over.
	 */
	public int apiType = 1;
	public Handler delayHandler;
	public int status;
	/**
	 * Loaded from FIRST_START_GAME in initView and returned to script by onIsGuide.
	 */
	public int guideState = 1;//新手引导步骤
	public LinearLayout bannerContainer;
	public String bannerKey;

	/**
	 * Last reward-video outcome: 1 after the video completes or closes, 2 when the ad fails, 0
	 * once taken; it is read and cleared only through takePendingReward.
	 */
	public int pendingReward;
	public boolean initialized;
	/**
	 * Stays 0 when FIRST_TASK_SCORE is absent; gameSyncTask shows the guide only when it is 1, and
	 * onResult shows it once score reaches it.
	 */
	public int firstTaskScore;

	@Override
	public void onPreCreate() {
		// Build.VERSION.SDK is a string, so a parse failure only skips the flag.
		try {
			if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
				getWindow()
						.setFlags(
								WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
								WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
		} catch (Exception ex) {

		}

		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public int getLayoutId() {
		return R.layout.tq_activity_h5_game;
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		
		url = intent.getStringExtra("URL");
		LevelLogUtils.info("H5GameActivity","url:"+url);
		gameId = intent.getStringExtra("GAME_ID");
		gameType = intent.getStringExtra("GAME_TYPE");
		gameForm = intent.getStringExtra("game_form");
		gameName = intent.getStringExtra("GAME_NAME");

		// A missing or non-numeric API_TYPE throws NumberFormatException here and leaves apiType
		// at 1.
		try {
			apiType = Integer.parseInt(intent.getStringExtra("API_TYPE"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// Schedules a one-shot gameSyncTask after GAME_TIMES seconds, e.g. the default 12 gives
		// 12000 ms.
		if(apiType == 2 && TQGameSDK.media_nature == 1) {
			int gameTime = (Integer) PrefsUtils.get(activity, "GAME_TIMES", 12);
			LevelLogUtils.info("H5GameActivity",
					"gameTime:" + gameTime + " ");
			if(delayHandler == null)
				delayHandler = new Handler();
			delayHandler.removeCallbacks(gameSyncTask);
			delayHandler.postDelayed(gameSyncTask,gameTime * 1000);
		}

		String taskScoreStr = intent.getStringExtra("FIRST_TASK_SCORE");
		// An absent or empty extra leaves firstTaskScore at 0.
		if(!TextUtils.isEmpty(taskScoreStr)) {
			firstTaskScore = Integer.parseInt(taskScoreStr);
		}

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			ActionBar actionBar = getActionBar();
			if (actionBar != null) {
				actionBar.hide();
			}
		}
		// With no URL, only the error view shows; its retry button calls initData again.
		if (url == null){
			statusView.showError();
			return;
		}
		LevelLogUtils.info(H5GameActivity.class.getName(), "=============loadUrl===" + url);
		webController.loadUrl(url);
	}

	/**
	 * Posted on the main-thread handler, so it can touch views directly: it sends a score-less
	 * sync, shows the close button that initView may have hidden, and shows the guide when
	 * firstTaskScore is 1.
	 */
	public Runnable gameSyncTask = new Runnable() {
		@Override
		public void run() {
			LevelLogUtils.info("H5GameActivity","gameSync->");
			uploadScore(-1,-1);

			if(closeButton!=null){
                closeButton.setVisibility(View.VISIBLE);
            }
			if(1 == firstTaskScore){
				showGuide();
			}
		}
	};

	/**
	 * A score of -1 leaves out score and curr_score, which is how gameSyncTask reports a session
	 * without a result; the two requests are chained so syncGame always carries the server
	 * timestamp.
	 */
	private void uploadScore(final int score, final int currScore) {
		final Map<String, Object> params = new HashMap<>();
		params.put("app_key", TQGameSDK.appKey);
		params.put("game_id", gameId);
		params.put("game_form", gameForm);
		params.put("game_type", gameType);
		params.put("user_id", PrefsUtils.get(activity,"user_id",""));
		if(score!=-1) {
			params.put("score", score);
			params.put("curr_score", currScore);
		}

		// fetch the server time first, then sync the game data with that timestamp
		SdkApi.getInstance(activity).getTime(new SdkApi.ApiCallback() {
			@Override
			public void onSuccess(String response) {
				Map<String, Object> map = JsonUtils.parseToMap(response);
				// If the time response can't be parsed, nothing is synced.
				if(map==null)
					return;
				params.put("timestamp", String.valueOf(map.get("time")));
				SdkApi.getInstance(activity).syncGame(params, new SdkApi.ApiCallback() {
					@Override
					public void onSuccess(String response) {

					}
					@Override
					public void onFailure(String msg) {
					}
				});
			}
			@Override
			public void onFailure(String msg) {
			}
		});

	}

	/**
	 * Reads the banner slot key, requests an ad and adds the ad layout tagged with that key, so
	 * finishGame and onAdClose can find it again by tag.
	 */
	private void initBannerAd(){
		// Concatenating with "" turns the stored value into a string whatever its type.
		bannerKey = "" + PrefsUtils.get(activity, "BANNER_AD", "");
		LevelLogUtils.info("H5GameActivity", "bannerKey:"+bannerKey);
		if(TextUtils.isEmpty(bannerKey)) {
			LevelLogUtils.warn("H5GameActivity", "banner广告位为空");
			return;
		}
		bannerContainer = (LinearLayout) findViewById(R.id.ll_banner);
		AdViewLayout adViewLayout =  AdViewBannerManager.getInstance(this).getAdViewLayout(this,bannerKey);
		if (adViewLayout == null) {
			return;
		}
		adViewLayout.setCloceBtn(false);
		// The manager may hand back a layout that still has a parent, and Android refuses to add a
		// View that already has one, so it is detached first.
		if (adViewLayout != null && adViewLayout.getParent() != null) {
			((ViewGroup) adViewLayout.getParent()).removeAllViews();
			bannerContainer.removeView(adViewLayout);
		}
		LevelLogUtils.info("H5GameActivity", "requestAd->bannerKey:"+bannerKey);
		AdViewBannerManager.getInstance(this).requestAd(this, bannerKey, new AdViewBannerListener() {
			@Override
			public void onAdFailed(String key) {
				LevelLogUtils.info("H5GameActivity", "---------Banner----------------onAdFailed"+key);
			}
			@Override
			public void onAdReady(String key) {
				LevelLogUtils.info("H5GameActivity", "---------Banner----------------onAdReady");
			}
			@Override
			public void onAdDisplay(String key) {
				LevelLogUtils.info("H5GameActivity", "---------Banner----------------onAdDisplay");
			}
			@Override
			public void onAdClose(String key) {
				LevelLogUtils.info("H5GameActivity", "---------Banner----------------onAdClose");
				if(bannerContainer!=null){
					// Finds the layout only when the closed key matches the bannerKey tag set
					// below.
					View viewWithTag = bannerContainer.findViewWithTag(key);
					bannerContainer.removeView(viewWithTag);
				}
			}
			@Override
			public void onAdClick(String key) {
				LevelLogUtils.info("H5GameActivity", "---------Banner----------------onAdClick");
				AnalyticsUtils.recordEvent(H5GameActivity.this,gameId,gameForm,"","sdk_inner","32","");
				StatSDKService.onEvent(H5GameActivity.this, "gamebanner", gameName, "YOUR_MTJ_APP_KEY");
			}
		});
		adViewLayout.setTag(bannerKey);
		bannerContainer.addView(adViewLayout);
		bannerContainer.invalidate();
	}

	/**
	 * Shows the video as soon as it is received; the outcome is stored in pendingReward rather
	 * than pushed to the page, which learns it by polling onVideoCallback or onShareCallback.
	 */
	private void requestAndShowRewardVideo(){
		String adId = (String) PrefsUtils.get(activity, "REWARD_VIDEO_AD", "YOUR_REWARD_VIDEO_AD_ID");
		LevelLogUtils.info("H5GameActivity","rewardVideo->"+adId);
		// The default is non-empty, so this branch is taken only when an empty string is stored.
		if(TextUtils.isEmpty(adId)) {
			showToast("未配置广告位");
			return;
		}
		AdViewRewardVideoManager.getInstance(this).requestAd(this, adId, new AdViewRewardVideoListener() {

			@Override
			public void onAdFailed(String key) {
				LevelLogUtils.info("H5GameActivity", "----------------------------onAdFailed-"+key);
				// The failure result waits here until script polls and takes it.
				setPendingReward(2);
				showToast("暂无广告");
			}

			@Override
			public void onAdRecieved(String key) {
				LevelLogUtils.info("H5GameActivity", "----------------------------onAdRecieved-");
				AdViewRewardVideoManager.getInstance(activity).showRewardVideo(activity, adId);
			}

			@Override
			public void onAdRewardVideoCached(String key) {
				LevelLogUtils.info("H5GameActivity", "----------------------------onAdRewardVideoCached-");
			}

			@Override
			public void onAdRewardVideoComplete(String key) {
				LevelLogUtils.info("H5GameActivity", "----------------------------onAdRewardVideoComplete-");
				// Completion leaves 1 for the next poll.
				setPendingReward(1);
			}

			@Override
			public void onAdRewardVideoReward(String key) {
				LevelLogUtils.info("H5GameActivity", "----------------------------onAdRewardVideoReward-");
			}

			@Override
			public void onAdClose(String key) {
				LevelLogUtils.info("H5GameActivity", "----------------------------onAdClose-");
				setPendingReward(1);
			}

			@Override
			public void onAdDisplay(String key) {
				LevelLogUtils.info("H5GameActivity", "----------------------------onAdDisplay-");
			}

			@Override
			public void onAdClick(String key) {
				LevelLogUtils.info("H5GameActivity", "----------------------------onAdClick-");
			}
		});
	}


	/**
	 * Called from finishGame: clearing USER_GUIDE_3 stops showGuide from showing again, and
	 * setting FIRST_START_GAME to 0 makes the next initView read guideState 0 and keep the close
	 * button visible.
	 */
	private void resetGuideState(){
		if(!TextUtils.isEmpty((String) PrefsUtils.get(activity,"user_id","")) &&(boolean)PrefsUtils.get(activity,"USER_GUIDE_3",true))
		{
			PrefsUtils.put(activity,"USER_GUIDE_3",false);
			PrefsUtils.put(activity,"USER_GUIDE_4",false);
		}
		PrefsUtils.put(activity,"USER_GUIDE_3",false);
		PrefsUtils.put(activity,"FIRST_START_GAME",0);
	}

	/**
	 * Order matters: the sync task is removed before the WebView goes so it can't run against a
	 * torn-down page, and elapsed time is computed last.
	 */
	private void finishGame(){
		if(!exitHandled) {
			exitHandled = true;
			resetGuideState();
			if(delayHandler!=null)
				delayHandler.removeCallbacks(gameSyncTask);
			if (webController!= null) {
				webController.destroy();
				webController=null;
			}
			webContainer.removeAllViews();
			if (bannerContainer!=null) {
				View viewWithTag = bannerContainer.findViewWithTag(bannerKey);
				if (viewWithTag != null) {
					bannerContainer.removeView(viewWithTag);
				}
			}
			// startTime becomes the duration here, which exitHandled keeps from being computed
			// twice.
			startTime = System.currentTimeMillis()-startTime;
			long time = startTime/1000;
			AnalyticsUtils.recordEvent(activity,gameId,gameForm,"", "sdk_game","23",String.valueOf(time));
		}
	}

	@Override
	public void onFinish() {
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}
	/**
	 * Shows a one-time overlay pointing at the close button when USER_GUIDE_3 is still true and a
	 * user id is stored; the flag is cleared before showing, so later calls do nothing.
	 */
	public void showGuide(){
		boolean isFirst = (boolean) PrefsUtils.get(activity,"USER_GUIDE_3",true);
		String userId = (String)PrefsUtils.get(activity,"user_id","");
		if (isFirst&&!TextUtils.isEmpty(userId)) {
			PrefsUtils.put(activity,"USER_GUIDE_3",false);
			final GuideBuilder builder = new GuideBuilder();
			// Both callers make closeButton visible before this runs, so the overlay has a visible
			// target.
			builder.setTargetView(closeButton)
					.setAlpha(150)
					.setLayout(R.layout.tq_layout_fulling)
					.setShape(0)
					.setCornerRadius(DensityUtils.dp2px(getApplicationContext(),4f))
					.setCancelable(false)
					.setIntercept(true);
			builder.setListener(new GuideBuilder.GuideBuilderListener() {
				@Override
				public void onShow() {}
				@Override
				public void onDismiss() {}
			});
			builder.addTextStep(new GuideTextStep(activity,"点击返回游戏列表",4,48, -60,26));
			builder.addHandImage(new GuideHandImage(R.mipmap.img_guide_hand,4,48, 15, -10));
			final GuideDialog tipDialog = builder.build();
			tipDialog.setCancelable(false);
			tipDialog.show(this);
		}
	}

	@Override
	public void onDestroy() {
		// Does nothing here if onBackPressed already ran finishGame.
		finishGame();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Sets result 101 for the launching screen, then tears down before finish so the page
		// stops at once.
		setResult(101);
		finishGame();
		finish();
	}

	@Override
	public void initView() {
		initialized = true;
		statusView = (MultipleStatusView) findViewById(R.id.main_multiplestatusview);
		buttonBox = (LinearLayout) findViewById(R.id.ll_btn_box);
		refreshButton = (ImageView) findViewById(R.id.btn_h5_refresh);
		closeButton = (ImageView) findViewById(R.id.btn_h5_close);
		webContainer = (FrameLayout) findViewById(R.id.mFrameLayout);
		WebView webView = new WebView(this);
        webView.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));
        webController =new WebViewController(webView);
        webController.configureWebView(this);

        webContainer.addView(webView);

		StatusBarUtils.setStatusBarColor(this, 0);
		StatusBarUtils.setLightMode(this, false);
		int statusBarHeight = StatusBarUtils.getStatusBarHeight();
		FrameLayout.LayoutParams buttonBoxLayoutParams = (FrameLayout.LayoutParams) buttonBox.getLayoutParams();
		buttonBoxLayoutParams.topMargin = statusBarHeight;
		buttonBox.setLayoutParams(buttonBoxLayoutParams);
		refreshButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		//新手引导
		guideState = (int) PrefsUtils.get(activity,"FIRST_START_GAME",1);
		if (guideState==1&&!TextUtils.isEmpty(""+PrefsUtils.get(activity,"user_id",""))) {
			closeButton.setVisibility(View.INVISIBLE);
		}
		startTime = System.currentTimeMillis();
		statusView.setOnRetryClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows loading and reruns initData, which retries the load or returns to the
				// error view if the URL is still null.
				statusView.showLoading();
				initData();
			}
		});
		initBannerAd();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_h5_refresh) {
			webController.reload();
		} else if (id == R.id.btn_h5_close) {
			onBackPressed();
			AnalyticsUtils.recordEvent(activity,gameId,gameForm,"", "sdk_game","17","");
			StatSDKService.onEvent(activity, "dianjituichuyouxi", gameName, "YOUR_MTJ_APP_KEY");
		}
	}

	// --------------------------------------------------------------------------------------------------------------
	// 以下为JS与JAVA交互实现
	@JavascriptInterface
	public void onStartGame() {
		LevelLogUtils.info("H5GameActivity","javascript:onStartGame");
	}

	@JavascriptInterface
	public void onNextTimes() {
		LevelLogUtils.info("H5GameActivity","javascript:onNextTimes");
	}

	/**
	 * Script calls arrive through the bridge, which is why view changes below go through
	 * runOnUiThread and the reward value is accessed under synchronized.
	 */
	@JavascriptInterface
	public void onStatusChange(int status) {
		this.status = status;
		LevelLogUtils.info("H5GameActivity","javascript:onStatusChange:"+status);
	}

	/**
	 * Returns at once when media_nature is 2; otherwise it may update score, shows the close
	 * button and the delayed guide, and uploads unless the first session is over and apiType is 2.
	 */
	@JavascriptInterface
	public void onResult(int score, int currScore) {
		LevelLogUtils.info("H5GameActivity","**************************得分："+score);
		if (TQGameSDK.media_nature == 2) {
			return;
		}
		// gameType "1" keeps the latest result while other types add, e.g. results 30 then 50
		// leave score at 50 or 80.
		if (guideState == 1 && apiType == 1) {
			if ("1".equals(gameType)) {
				this.score = score;
			} else {
				this.score += score;
			}
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (closeButton != null) {
					closeButton.setVisibility(View.VISIBLE);
				}
				// With firstTaskScore 0, any score of 0 or more qualifies.
				if (H5GameActivity.this.score >= firstTaskScore) {
					// The Handler is created inside runOnUiThread, so it belongs to the main
					// thread and showGuide runs there 2000 ms later.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							showGuide();
						}
					}, 2000L);
				}
			}
		});
		if (guideState != 1 && apiType == 2) {
			return;
		}
		uploadScore(score, currScore);
	}

	@Override
	public void onPause() {
		// Ends the gametime event that onResume starts, so paused time is left out.
		super.onPause();
		StatSDKService.onEventEnd(H5GameActivity.this, "gametime", gameName, "YOUR_MTJ_APP_KEY");
	}

	@Override
	public void onResume() {
		super.onResume();
		StatSDKService.onEventStart(H5GameActivity.this, "gametime", gameName, "YOUR_MTJ_APP_KEY");
	}
	/**
	 * Takes the same pendingReward as onVideoCallback, so whichever is polled first gets the value
	 * and the other sees 0.
	 */
	@JavascriptInterface
	public int onShareCallback() {
		LevelLogUtils.info("H5GameActivity","onShareCallback:"+pendingReward);
		return takePendingReward();
	}

	/**
	 * Reading and resetting under one lock delivers each result once, even when an ad callback
	 * stores a value while script polls.
	 */
	private synchronized int takePendingReward() {
		int value = pendingReward;
		pendingReward = 0;
		return value;
	}

	private synchronized void setPendingReward(int value) {
		pendingReward = value;
	}

	/**
	 * Starts a reward video; the page learns the outcome by polling onVideoCallback.
	 */
	@JavascriptInterface
	public void onVideo() {
		LevelLogUtils.info("H5GameActivity","INFO:CONSOLE onVideo");
		requestAndShowRewardVideo();
	}

	@JavascriptInterface
	public int onVideoCallback() {
		LevelLogUtils.info("H5GameActivity","onVideoCallback:"+pendingReward);

		return takePendingReward();
	}

	/**
	 * 1 in the first session, else whatever FIRST_START_GAME held, which finishGame sets to 0.
	 */
	@JavascriptInterface
	public int onIsGuide() {
		LevelLogUtils.info("H5GameActivity","onIsGuide:"+guideState);
		return guideState;
	}

	@JavascriptInterface
	public void onShare(int jsvalue) {

	}


	/**
	 * For script that passes no second argument; forwards -1.
	 */
	@JavascriptInterface
	public void jsToJava(int value) {
		jsToJava(value,-1);
	}

	/**
	 * Codes 3, 4, 16, 33, 34 and 35 only record a StatSDKService event; 5 to 15 and 31 start a
	 * reward video, and all of them except 12 to 14 also record an event. gamgValue is only
	 * logged.
	 */
	@JavascriptInterface
	public void jsToJava(int value,int gamgValue) {
		LevelLogUtils.info("H5GameActivity","**************************jsToJava："+"type"+value+" "+gamgValue);

		switch (value) {
			case 3:
				StatSDKService.onEvent(H5GameActivity.this, "dianjikaishiyouxi", gameName, "YOUR_MTJ_APP_KEY");
				break;
			case 4:
				StatSDKService.onEvent(H5GameActivity.this, "JAXXXwujinmoshi", gameName, "YOUR_MTJ_APP_KEY");
				break;
			case 5:
				StatSDKService.onEvent(H5GameActivity.this, "JAXXXshipinqiandao", gameName, "YOUR_MTJ_APP_KEY");
				requestAndShowRewardVideo();
				break;
			case 6:
				StatSDKService.onEvent(H5GameActivity.this, "QSZZmianfeitoukui", gameName, "YOUR_MTJ_APP_KEY");
				requestAndShowRewardVideo();
				break;
			case 7:
				StatSDKService.onEvent(H5GameActivity.this, "QSZZshipinjinbi", gameName, "YOUR_MTJ_APP_KEY");
				requestAndShowRewardVideo();
				break;
			case 31:
				StatSDKService.onEvent(H5GameActivity.this, "QSZZkanshipinhuoqudaoju", gameName, "YOUR_MTJ_APP_KEY");
				requestAndShowRewardVideo();
				break;
			case 8:
				StatSDKService.onEvent(H5GameActivity.this, "JAXXXshipinchuizi", gameName, "YOUR_MTJ_APP_KEY");
				requestAndShowRewardVideo();
				break;
			case 9:
				StatSDKService.onEvent(H5GameActivity.this, "JAXXXshuaxindaoju", gameName, "YOUR_MTJ_APP_KEY");
				requestAndShowRewardVideo();
				break;
			case 10:
				StatSDKService.onEvent(H5GameActivity.this, "JAXXXjiabushu", gameName, "YOUR_MTJ_APP_KEY");
				requestAndShowRewardVideo();
				break;
			case 11:
				StatSDKService.onEvent(H5GameActivity.this, "JAXXXshipinjianglifanbei", gameName, "YOUR_MTJ_APP_KEY");
				requestAndShowRewardVideo();
				break;
			case 12:
				requestAndShowRewardVideo();
				break;
			case 13:
				requestAndShowRewardVideo();
				break;
			case 14:
				requestAndShowRewardVideo();
				break;
			case 15://复活
				StatSDKService.onEvent(H5GameActivity.this, "jilishipinfuhuo", gameName, "YOUR_MTJ_APP_KEY");
				requestAndShowRewardVideo();
				break;
			case 16:
				StatSDKService.onEvent(H5GameActivity.this, "dianjifangqifuhuo", gameName, "YOUR_MTJ_APP_KEY");
				break;
				//DYDR
			case 33:
				StatSDKService.onEvent(H5GameActivity.this, "DYDRshengjiyuxian", gameName, "YOUR_MTJ_APP_KEY");
				break;
			case 34:
				StatSDKService.onEvent(H5GameActivity.this, "DYDRshengjiyugou", gameName, "YOUR_MTJ_APP_KEY");
				break;
			case 35:
				StatSDKService.onEvent(H5GameActivity.this, "DYDRshengjiyugouhuoyuxian", gameName, "YOUR_MTJ_APP_KEY");
				break;
		}
		// Runs for every value, including codes no case matches, with the code itself as the event
		// id.
		AnalyticsUtils.recordEvent(activity,gameId,gameForm,"","sdk_game",String.valueOf(value),"");

	}
}
