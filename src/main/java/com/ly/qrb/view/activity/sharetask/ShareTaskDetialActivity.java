/*
 * Shows a share task's page in a WebView and lets the user share it as a link or as a composed
 * image, then reports the share to the server. initView creates and configures the WebView, and
 * initData then reads the task from the intent, fills the texts through updateView and loads the
 * task url. Outside listener classes reach the private share steps through the static wrappers.
 * submitShareTask sends the request on an IO thread and delivers the reply to ShareTaskSubscriber
 * on the main thread.
 */
package com.ly.qrb.view.activity.sharetask;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;
import com.ly.qrb.model.task.ShareTaskEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import app.network.ApiClient;
import app.util.BitmapUtils;
import app.util.ClipboardCopier;
import app.util.Logger;
import app.util.ParamUtils;
import app.util.ShareUtil;
import app.util.StorageUtils;
import app.sharetask.listeners.ShareResultListener;
import app.sharetask.listeners.ShareTaskDetailBackClickListener;
import app.sharetask.listeners.ShareTaskDetailChromeClient;
import app.sharetask.listeners.ShareTaskDetailWebViewClient;
import app.sharetask.listeners.ShareTaskFileTarget;
import app.sharetask.listeners.ShareTaskImageTarget;
import app.sharetask.listeners.ShareTaskReloadClickListener;
import app.sharetask.listeners.ShareTaskSubscriber;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareTaskDetialActivity extends BaseActivity {

    public static final String URL_EXTRA_KEY = "URL";

    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mRelativeLayout)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.progressbar)
    public NumberProgressBar mNumberProgressBar;
    @BindView(R.id.tv_read_reward)
    public TextView tvReadReward;
    @BindView(R.id.btn_share)
    public TextView btnShare;
    /**
     * Read only by onBackPressed, which reports result 1001 when it is true; nothing in this class
     * sets it.
     */
    public boolean shared = false;
    public ShareTaskEntity shareTask;
    public WebView webView;
    public String url;
    public String position;
    /**
     * Each client and listener receives this activity; onDestroy nulls the two WebView clients
     * after the view is destroyed.
     */
    public WebChromeClient chromeClient = new ShareTaskDetailChromeClient(this);
    public WebViewClient webViewClient = new ShareTaskDetailWebViewClient(this);
    public UMShareListener shareListener = new ShareResultListener(this);

    // 供外部监听器调用
    public static void shareLink(ShareTaskDetialActivity activity) {
        activity.doShareLink();
    }

    public static void shareImage(ShareTaskDetialActivity activity) {
        activity.doShareImage();
    }

    /**
     * Exposes the WebView to outside listeners; it is null once onDestroy has run.
     */
    public static WebView getWebView(ShareTaskDetialActivity activity) {
        return activity.webView;
    }

    /**
     * Called by initView right after the WebView is created, so the settings and both clients are
     * in place before initData loads the first url.
     */
    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setSupportZoom(false);// 不支持缩放
        CookieManager.getInstance().setAcceptCookie(true);// 接受cookie

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        webView.setLongClickable(false);
        webView.setScrollbarFadingEnabled(true);// 设置滚动条是否有淡入淡出效果
        webView.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY);
        // 启用H5缓存
        webView.setDrawingCacheEnabled(true);
        settings.setAppCacheEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 1024 * 1024 * 9 = 9,437,184 bytes, a 9 MB cap on the app cache.
        settings.setAppCacheMaxSize(1024 * 1024 * 9);
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(true);

        // From API 21 the WebView blocks http content on https pages by default, so compatibility
        // mode is set explicitly, allowing passive content such as images but not scripts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);

    }

    /**
     * Needs a non-empty share_url. Glide delivers the share picture as a Bitmap to
     * ShareTaskImageTarget later, while the title and url, joined with no separator, go to the
     * clipboard at once.
     */
    private void doShareLink() {
        if (shareTask == null || TextUtils.isEmpty(shareTask.share_url))
            return;

        Glide.with(this).asBitmap().load(shareTask.share_pic).into(new ShareTaskImageTarget(this));
        String text = shareTask.title + shareTask.share_url;
        ClipboardCopier.copyToClipboard(this, text);
    }

    /**
     * Needs a non-empty share_pic. The cache name is the text from the last '/' on, slash
     * included, so ".../a/b.png" becomes "/b.png" in the cache directory. A cached file is shared
     * at once; otherwise the picture is downloaded first.
     */
    private void doShareImage() {
        if (shareTask == null || TextUtils.isEmpty(shareTask.share_pic))
            return;

        showLoadingDialog();
        String source = shareTask.share_pic;
        int strPos = source.lastIndexOf("/");
        String fileNmae = source.substring(strPos, source.length());
        File file = new File(StorageUtils.getCachePath(this), fileNmae);
        if (file.exists()) {
            shareWithImage(shareTask, file.getPath());
        } else {
            downloadSharePic(shareTask);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (shareTask.status == 2)
                return;
            submitShareTask(shareTask);
        }
    }

    @Override
    public void onBackPressed() {
        if (shared) {
            setResult(1001);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRelativeLayout.removeAllViews();
        if (null != webView) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
        UMShareAPI.get(this).release();
        chromeClient = null;
        webViewClient = null;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        shareTask = bundle.getParcelable("SHARE_TASK");
        position = bundle.getString("POSITION");
        if (shareTask == null)
            return;

        url = shareTask.url;
        updateView(shareTask);

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initView() {
        // Built on the application context, so the view does not hold the activity as its context.
        webView = new WebView(getApplicationContext());
        configureWebView();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.progressbar);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_share);
        mRelativeLayout.addView(webView, layoutParams);

        btnShare.setOnClickListener(new ShareTaskDetailBackClickListener(this));
        mMultipleStatusView.setOnRetryClickListener(new ShareTaskReloadClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_task_detial;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_activity_share);
    }

    /**
     * Status 2 submits nothing; any other status submits on every call.
     */
    public void onShareClick() {
        if (shareTask.status == 2)
            return;
        submitShareTask(shareTask);
    }

    public static void submitShareTaskFor(ShareTaskDetialActivity activity,
                                          ShareTaskEntity shareTask) {
        activity.submitShareTask(shareTask);
    }

    /**
     * 确定提交分享任务
     */
    private void submitShareTask(final ShareTaskEntity shareTask) {
        Map<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        // task_id is sent unless it is 0, when id is used: task_id 0 with id 57 sends "57",
        // task_id 12 sends "12".
        params.put("task_id", String.valueOf(shareTask.task_id == 0 ?
                shareTask.id : shareTask.task_id));
        params.put("position", position);

        Logger.log("========", "参数：" + position);

        Logger.log("=================", "分享：任务id" + String.valueOf(shareTask.task_id == 0 ? shareTask.id : shareTask.task_id));

        ApiClient.getInstance(this).api.actionShareTask(ParamUtils.buildQueryString(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareTaskSubscriber(this, shareTask));
    }

    /**
     * 根据分享数据，下载分享文件
     */
    private void downloadSharePic(final ShareTaskEntity shareTask) {
        // Fetches share_pic as raw bytes and hands them to ShareTaskFileTarget with the source url
        // and task.
        String source = shareTask.share_pic;
        Glide.with(this).as(byte[].class).load(source).into(new ShareTaskFileTarget(this, source,
                shareTask));
    }


    /**
     * Status 1 shows the earned summary with a share-again label, 0 shows the per-reader reward,
     * and any other value shows the summary with the ended label and makes the button unclickable.
     * Locale.US keeps the numbers in ASCII digits, and Html.fromHtml renders the font tags as red
     * text.
     */
    public void updateView(ShareTaskEntity task) {
        if (task.status == 1) {
            btnShare.setText(getString(R.string.share_task_btn_share_again));
            tvReadReward.setText(Html.fromHtml(String.format(Locale.US,
                    "有效阅读<font color='red'>%d人</font>，已赚到<font color='red'>%d金币</font>",
                    task.valid_cnt, task.user_reward_cnt)));
        } else if (task.status == 0) {
            btnShare.setText(getString(R.string.share_task_btn_share));
            tvReadReward.setText(Html.fromHtml(String.format(Locale.US,
                    "每个好友阅读<font color='red'>+%d金币</font>", task.reward_num)));
        } else {
            tvReadReward.setText(Html.fromHtml(String.format(Locale.US,
                    "有效阅读<font color='red'>%d人</font>，已赚到<font color='red'>%d金币</font>",
                    task.valid_cnt, task.user_reward_cnt)));
            btnShare.setText(getString(R.string.share_task_btn_share_end));
            btnShare.setClickable(false);
        }
    }

    /**
     * Runs on the calling thread: decodes the picture at path, makes a QR code of share_url at
     * size 280 and overlays the two with the arguments 750 and 750, then saves the result to a
     * file. That file and the title-plus-url text go to ShareUtil, whose outcome reaches
     * shareListener; the loading dialog opened by doShareImage is closed last.
     */
    public void shareWithImage(ShareTaskEntity shareTask, String path) {
        //图片
        Bitmap mBit = BitmapFactory.decodeFile(path);
        File bitmapFile;

        //二维码
        Bitmap quite = BitmapUtils.createQrCode(shareTask.share_url, 280, "utf-8",
                null, null, Color.BLACK, Color.WHITE, null);

        //合成
        Bitmap bitmap = BitmapUtils.overlayBitmap(mBit, quite, 750, 750);

        //转file
        bitmapFile = BitmapUtils.saveBitmapToFile(this, bitmap);

        String text = shareTask.title + shareTask.share_url;
        ClipboardCopier.copyToClipboard(this, text);

        ShareUtil.shareImage(this, text, bitmapFile, shareListener);
        dismissLoadingDialog();
    }


    /**
     * Writes fileData under fileName in the cache directory through StorageUtils and returns that
     * file; errors from StorageUtils reach the caller.
     */
    public File saveFile(String fileName, byte[] fileData) throws Exception {

        File file = new File(StorageUtils.getCachePath(this), fileName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return StorageUtils.writeBytesToFile(fileData, StorageUtils.getCachePath(ShareTaskDetialActivity.this), fileName);
    }

}
