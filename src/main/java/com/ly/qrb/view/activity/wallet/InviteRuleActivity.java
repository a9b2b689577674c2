/*
 * Shows the invite-rules web page and lets the user share an invite to WeChat, WeChat Moments, QQ
 * or Qzone, or open the QR-code screen. initView sets up the WebView and wires the buttons.
 * initData reads the intent extras, requests share copy from the server and loads the page. Each
 * share button checks a stored flag: 0 shares the invite URL directly, and any other value goes
 * through shareWithPics. shareWithPics picks a background picture and hands it to shareWithBitmap,
 * which draws a QR code and the invite code onto it.
 */
package com.ly.qrb.view.activity.wallet;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;
import com.ly.qrb.view.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.BitmapUtils;
import app.util.ClipboardCopier;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.util.ShareImageHelper;
import app.util.ShareUtil;
import app.util.ShareUtils;
import app.util.StorageUtils;
import app.network.ApiClient;
import wallet.listeners.InviteRuleBackListener;
import wallet.listeners.InviteRuleChromeClient;
import wallet.listeners.InviteRuleCloseListener;
import wallet.listeners.InviteRuleLoadingClickListener;
import wallet.listeners.InviteRuleShareImageTarget;
import wallet.listeners.InviteRuleShareListener;
import wallet.listeners.InviteRuleShareSubscriber;
import wallet.listeners.InviteRuleTypeToken;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 邀请好友Activity
 */
 public class InviteRuleActivity extends BaseActivity implements View.OnClickListener{
  /**
   * Intent extras: URL is the page to load and WEB_TITLE is kept in webTitle. INVITE_CODE is not
   * read in this class.
   */
  public static final String EXTRA_URL = "URL";
  public static final String EXTRA_WEB_TITLE = "WEB_TITLE";
  public static final String EXTRA_INVITE_CODE = "INVITE_CODE";
  /**
   * Fallback download link, used when DOWNLOAD_URL_TYPE has no stored value.
   */
  public final static String SHARE_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ly.qrb";
  public final static String TAG = "WebViewActivity";
  @BindView(R.id.tv_title) public TextView tvTitle;
  @BindView(R.id.im_item_finish) public ImageView btnFinish;
  @BindView(R.id.btn_share_wx) public TextView btnShareWx;
  @BindView(R.id.btn_share_pyq) public TextView btnSharePyq;
  @BindView(R.id.web_view) public WebView mWebView;
  @BindView(R.id.progressbar) public NumberProgressBar mNumberProgressBar;
  @BindView(R.id.btn_share_qq) public TextView btnShareQq;
  @BindView(R.id.btn_share_zone) public TextView btnShareZone;
  @BindView(R.id.main_multiplestatusview) public MultipleStatusView multipleStatusView;
  @BindView(R.id.btn_mdm_ercode) public TextView btnMdmErcode;
  /**
   * Page address from the intent. A null value shows the empty state instead of loading.
   */
  public String url;
  public String webTitle;
  /**
   * Set from the app's invite URL in initView, and filled again lazily by the QQ and Qzone buttons
   * if it is still empty.
   */
  public String shareUrl = null;
  /**
   * Created on first use by getRandom.
   */
  public Random random;
  /**
   * Text snippets, one of which is picked at random to start the Moments and Qzone share text.
   * Only setPics assigns it; while it is null or empty, no snippet is added.
   */
  public ArrayList<String> pics;

  @Override public int getLayoutId() {
    return R.layout.activity_invite_rule;
  }

  @Override public String getTitleText() {
    return null;
  }

  /**
   * Built during construction with this activity, so it exists before setupWebView attaches it.
   */
  public WebChromeClient chromeClient = new InviteRuleChromeClient(this);

  /** 友盟分享回调 */
  public UMShareListener shareListener = new InviteRuleShareListener(this);

  /**
   * Back walks the WebView history first and closes the screen only when there is no page to go
   * back to.
   */
  @Override public void onBackPressed() {
    if (mWebView.canGoBack()) {
      mWebView.goBack();
    } else {
      finish();
    }
  }

  /**
   * The share title and description come from preferences, with built-in defaults. They are read,
   * and app.onShareClicked is called, before the id switch runs, so this happens on every click.
   */
  @Override public void onClick(View v) {
    String shareTitle = (String) PrefsHelper.getValue(activity, "SHARE_TITLE", "闲暇时间赚点外快！");
    String shareDesc = (String) PrefsHelper.getValue(activity, "SHARE_DESCRIBE", "看新闻还能赚零钱，赶快试试~");
    app.onShareClicked();
    switch (v.getId()) {
      case R.id.btn_share_pyq:
        //微信朋友圈
        if (TextUtils.isEmpty(app.getInviteUrl())) {
          return;
        }
        StringBuffer strShar = new StringBuffer();
        if (pics != null && pics.size() > 0) {
          // Picks a snippet index within the list. For example, nextInt 7 with 3 pictures gives 7
          // % 3 = 1.
          int index = Math.abs(getRandom().nextInt()) % pics.size();
          strShar.append(pics.get(index));
        }
        Integer downType = 0;
        // The flag is stored as a preference and parsed. 0 shares a saved QR image of the invite
        // URL; any other value shares a picture built from the download URL.
        int type = Integer.parseInt(PrefsHelper.getValue(this, "WEIXIN_CIRCLE_SHARE", downType).toString());
        if (type == 0) {
          Bitmap qrBitmap = ShareImageHelper.createQrShareBitmap(this, app.getInviteUrl());
          File fileShare = ShareImageHelper.saveBitmapToFile(this, qrBitmap, "ercode.jpg");
          strShar.append(app.getInviteUrl());
          ShareUtil.shareImage(activity, strShar.toString(), fileShare);
          Logger.log(TAG, "====================================InviteRuleActivity=======");
        } else {
          String down = PrefsHelper.getValue(this, "DOWNLOAD_URL_TYPE", SHARE_URL).toString();
          strShar.append(down);
          shareWithPics(SHARE_MEDIA.WEIXIN_CIRCLE, down, strShar.toString());
        }
        // The same snippet-plus-URL text goes to the clipboard, so the user can paste it into the
        // Moments post.
        ClipboardCopier.copyToClipboard(this, strShar.toString());
        MobclickAgent.onEvent(activity, "yaoqinguizepengyouqua");//分享朋友圈
        break;
      case R.id.btn_share_wx:
        //微信
        Integer downType2 = 0;
        int type2 = Integer.parseInt(PrefsHelper.getValue(this, "WEIXIN_SHARE", downType2).toString());
        if (type2 == 0) {
          // Type 0 shares the invite URL as a web card with the stored title and description.
          ShareUtil.share(this, SHARE_MEDIA.WEIXIN, "YOUR_WECHAT_APP_ID", app.getInviteUrl(), shareTitle, shareDesc, null);
        } else {
          String down = PrefsHelper.getValue(this, "DOWNLOAD_URL_TYPE", SHARE_URL).toString();
          shareWithPics(SHARE_MEDIA.WEIXIN, down, shareDesc);
        }
        MobclickAgent.onEvent(activity, "yaoqingguizeweixin");
        break;
      case R.id.btn_share_qq:
        //QQ好友
        Integer downType3 = 0;
        int type3 = Integer.parseInt(PrefsHelper.getValue(this, "QQ_SHATE", downType3).toString());
        if (type3 == 0) {
          // Falls back to the invite URL when initView found none earlier, and keeps it for later
          // clicks.
          if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = app.getInviteUrl();
          }
          ShareUtils.shareWebPage(this, SHARE_MEDIA.QQ, shareListener, shareTitle, shareDesc, shareUrl);
        } else {
          String down = PrefsHelper.getValue(this, "DOWNLOAD_URL_TYPE", SHARE_URL).toString();
          shareWithPics(SHARE_MEDIA.QQ, down, shareDesc);
        }
        MobclickAgent.onEvent(activity, "yaoqingguizeqq");
        break;
      case R.id.btn_share_zone:
        // Builds the Qzone text the same way as the Moments text: an optional random snippet, then
        // whichever URL is shared.
        StringBuffer spaceShare = new StringBuffer();
        if (pics != null && pics.size() > 0) {
          int index2 = Math.abs(getRandom().nextInt()) % pics.size();
          spaceShare.append(pics.get(index2));
        }
        //QQ空间
        Integer downType4 = 0;
        int type4 = Integer.parseInt(PrefsHelper.getValue(this, "QZONE_SHARE", downType4).toString());
        if (type4 == 0) {
          if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = app.getInviteUrl();
          }
          spaceShare.append(shareUrl);
          ShareUtils.shareWebPage(this, SHARE_MEDIA.QZONE, shareListener, shareTitle, shareDesc, shareUrl);
        } else {
          String down = PrefsHelper.getValue(this, "DOWNLOAD_URL_TYPE", SHARE_URL).toString();
          shareWithPics(SHARE_MEDIA.QZONE, down, shareDesc);
          spaceShare.append(down);
        }
        // Copies the snippet plus the shared URL so it can be pasted with the Qzone post.
        ClipboardCopier.copyToClipboard(this, spaceShare.toString());
        MobclickAgent.onEvent(activity, "yaoqingguizekongjian");
        break;
      case R.id.btn_mdm_ercode:
        //进入二维码分享界面
        if (!TextUtils.isEmpty(app.getInviteUrl())) {
          openActivity(ErCodeActivity.class);
        }
        MobclickAgent.onEvent(activity, "yaoqingguizeshaishouru");
        break;
    }
  }

  @Override public void onDestroy() {
    // The WebView is destroyed before the base teardown; the null check covers a view that was
    // never bound.
    if (mWebView != null) {
      mWebView.destroy();
    }
    super.onDestroy();
  }

  @Override public void initData() {
    url = getIntent().getStringExtra(EXTRA_URL);
    webTitle = getIntent().getStringExtra(EXTRA_WEB_TITLE);

    // The share-copy request is started before the page load, so it runs alongside it.
    fetchInviteInfo();

    // getActionBar exists only from Honeycomb on, so older devices skip hiding it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      ActionBar actionBar = getActionBar();
      if (actionBar != null) {
        actionBar.hide();
      }
    }

    // No network takes priority: it shows the offline state even if a URL was passed. The empty
    // state is shown only when online with no URL.
    if (!NetworkUtils.isConnected(this)) {
      multipleStatusView.showNoNetwork();
    } else if (url == null) {
      multipleStatusView.showEmpty();
    } else {
      mWebView.loadUrl(url);
    }
  }

  @Override public void initView() {
    // Seeds shareUrl with the app's invite URL, so QQ and Qzone shares can use it without the lazy
    // fill.
    if (app.getInviteUrl() != null) {
      shareUrl = app.getInviteUrl();
    }

    setupWebView();
    backButton.setOnClickListener(new InviteRuleBackListener(this));
    btnFinish.setOnClickListener(new InviteRuleCloseListener(this));
    multipleStatusView.setOnRetryClickListener(new InviteRuleLoadingClickListener(this));
    bindShareClicks();
  }

  public void fetchInviteInfo() {
    // Without a logged-in user or token, no request is made and no share copy arrives.
    if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null)
      return;

    // Sends the token as a form-style body, for example "token=abc".
    String body = "token=" + app.getCurrentUser().getToken();
    // The request runs on the IO scheduler and its result is delivered on the main thread to
    // InviteRuleShareSubscriber, which receives this activity.
    ApiClient.getInstance(this)
        .api
        .getShareCopyWriter(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new InviteRuleShareSubscriber(this));
  }

  /**
   * Creates the Random lazily with a second null check inside the lock, so callers racing on first
   * use get one instance. The lock is the Random class object.
   */
  public Random getRandom() {
    if (random == null) {
      synchronized (Random.class) {
        if (random == null) {
          random = new Random();
        }
      }
    }
    return random;
  }

  /**
   * Keeps link navigation inside this WebView. Loading the URL here and returning true tells
   * WebView the app handled it, instead of handing it to another app.
   */
  class UrlWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
      webView.loadUrl(url);
      return true;
    }
  }

  public void bindShareClicks() {
    btnShareWx.setOnClickListener(this);
    btnSharePyq.setOnClickListener(this);
    btnShareQq.setOnClickListener(this);
    btnShareZone.setOnClickListener(this);
    btnMdmErcode.setOnClickListener(this);
  }

  /**
   * JavaScript, DOM storage, the database and the app cache are turned on for the page. Zoom and
   * long-press are off, and cookies are accepted process-wide through CookieManager.
   */
  @SuppressLint("SetJavaScriptEnabled")
  public void setupWebView() {
    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setSaveFormData(true);
    webSettings.setSavePassword(false);
    webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
    webSettings.setSupportZoom(false);

    // 支持Cookie
    CookieManager.getInstance().setAcceptCookie(true);

    // Plugin state is only set on versions after Froyo.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
      webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    }
    mWebView.setLongClickable(false);
    mWebView.setScrollbarFadingEnabled(true);
    mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    mWebView.setDrawingCacheEnabled(true);
    mWebView.setWebChromeClient(chromeClient);
    mWebView.setWebViewClient(new UrlWebViewClient());

    webSettings.setAppCacheEnabled(true);
    webSettings.setDatabaseEnabled(true);
    webSettings.setDomStorageEnabled(true);
  }

  /**
   * Picks a random picture URL from the INVITE_PICS JSON list. If a file with the same name is
   * already in the cache directory, it is decoded and shared at once. Otherwise Glide loads the
   * picture asynchronously and InviteRuleShareImageTarget carries on the share. If there is no
   * list, or it is empty, the bundled share_pic.png asset is used.
   */
  private void shareWithPics(SHARE_MEDIA media, String url, String title) {
    String urlString = PrefsHelper.getValue(this, "INVITE_PICS", "").toString();
    if (!TextUtils.isEmpty(urlString)) {
      List<String> linkPics = JsonUtil.fromJson(urlString, new InviteRuleTypeToken(this));
      if (linkPics != null && linkPics.size() > 0) {
        // Math.random is below 1, so the index stays between 0 and size minus 1. For example, 0.9
        // with 4 URLs gives 3.
        int index = (int) (Math.random() * linkPics.size());
        String picUrl = linkPics.get(index);
        // The name keeps its leading slash, so ".../img/a.png" gives "/a.png". File treats that
        // name as a child of the cache directory.
        String fileName = picUrl.substring(picUrl.lastIndexOf("/"), picUrl.length());
        File file = new File(StorageUtils.getCachePath(this), fileName);
        if (file.exists()) {
          Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
          shareWithBitmap(title, media, url, bitmap);
          // Both branches return so the asset fallback below runs only when there is no usable
          // picture list.
          return;
        } else {
          Glide.with(this).asBitmap().load(picUrl).dontAnimate().into(new InviteRuleShareImageTarget(this, picUrl, title, media, url));
          return;
        }
      }
    }

    Bitmap bitmap = BitmapUtils.loadAssetBitmap(this, "share_pic.png");
    shareWithBitmap(title, media, url, bitmap);
  }

  /**
   * Draws a 320-pixel black-on-white QR code for url onto the background at offset (200, 524),
   * then adds a text watermark reading "我的邀请码" and QRB followed by the user id. WeChat gets the
   * bitmap directly. Moments gets it saved to a file. QQ and Qzone go through ShareUtils.
   */
  private void shareWithBitmap(String title, SHARE_MEDIA media, String url, Bitmap mBackground) {
    int qrSize = 320;
    String strShare = url;
    Bitmap mShareBitmap = BitmapUtils.createQrCode(strShare, qrSize, "utf-8", null, "0", Color.BLACK, Color.WHITE, null);
    mShareBitmap = BitmapUtils.overlayBitmap(mBackground, mShareBitmap, 200, 524);
    // Calls getCurrentUser without a null check, so sharing this way assumes a logged-in user.
    String inviteCode = new StringBuffer("我的邀请码\nQRB").append(app.getCurrentUser().getUser_id()).toString();
    mShareBitmap = BitmapUtils.addTextWatermark(mShareBitmap, inviteCode);

    if (media == SHARE_MEDIA.WEIXIN) {
      ShareUtil.share(this, media, "YOUR_WECHAT_APP_ID", "", title, title, mShareBitmap);
    } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
      File file = BitmapUtils.saveBitmapToFile(this, mShareBitmap);
      ShareUtil.shareImage(this, title, file);
    } else {
      ShareUtils.shareImage(this, media, title, mShareBitmap, null);
    }
  }

  /**
   * Static bridge that lets other classes reach the private shareWithBitmap path.
   */
  public static void shareBitmap(InviteRuleActivity activity, String title, SHARE_MEDIA media, String url, Bitmap mBackground) {
    activity.shareWithBitmap(title, media, url, mBackground);
  }

  /**
   * Stores the list in pics and returns that same list.
   */
  public static ArrayList setPics(InviteRuleActivity activity, ArrayList arrayList) {
    return activity.pics = arrayList;
  }
}
