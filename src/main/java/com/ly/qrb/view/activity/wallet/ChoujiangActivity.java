/*
 * Hosts a web page in a WebView and bridges it to native code. The page calls this activity's
 * @JavascriptInterface methods under the name "tttcallback" to log analytics events, open a
 * big-image ad screen, play a reward video or jump to another screen by channel number. initView
 * records a start time and configures the WebView. initData builds the page URL from a system
 * property and the app token and loads it, or shows a no-network or empty status view instead.
 * Links to other hosts leave the WebView through an ACTION_VIEW intent, and onDestroy reports the
 * seconds spent on the screen.
 */
package com.ly.qrb.view.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ly.qrb.R;
import com.ly.qrb.model.eventbus.NewsJumpEvent;
import com.ly.qrb.view.TaoApplication;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.activity.costdetail.CostDetailActivity;
import com.ly.qrb.view.activity.login.InviteCodeTaskActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.activity.sharetask.ShareTaskActivity;
import com.ly.qrb.view.fragment.NovelFragment;
import com.sdk.searchsdk.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import app.ads.AdManager;
import app.util.AppNavigator;
import app.util.Logger;
import app.util.NetworkUtils;
import org.greenrobot.eventbus.EventBus;
import wallet.listeners.ChoujiangChromeClient;
import wallet.listeners.ChoujiangLoadingClickListener;
import wallet.listeners.ChoujiangRewardCallback;
import wallet.listeners.ChoujiangValueCallback;
import wallet.listeners.RewardTaskCallback;

import java.util.HashMap;
import java.util.Map;

public class ChoujiangActivity extends BaseActivity
{
    public static final String EXTRA_URL		= "URL";
    public static final String EXTRA_WEB_TITLE	= "WEB_TITLE";

    @BindView(R.id.tv_title)
    public TextView			tvTitle;
    @BindView(R.id.main_multiplestatusview)
    public MultipleStatusView	multipleStatusView;
    @BindView(R.id.web_view)
    public WebView				mWebView;
    @BindView(R.id.progressbar)
    public NumberProgressBar 	mNumberProgressBar;

    /**
     * Set in initView and read in onDestroy to measure time on screen.
     */
    public long startTime;
    /**
     * Page URL built in initData; its host is also the reference that ExternalUrlWebViewClient
     * compares links against.
     */
    public String	url;
    public String	webTitle;
    /**
     * Makes zpjzcgjrzpym send its event at most once per activity instance.
     */
    public boolean rewardReported;
    public int pendingChannel;
    /**
     * Created as a field initializer, so it already exists when configWebView attaches it.
     */
    public WebChromeClient chromeClient = new ChoujiangChromeClient(this);

    /**
     * Static entry point that lets other classes run script in this activity's WebView through the
     * private evaluateScript.
     */
    public static void runScript(ChoujiangActivity activity, String script) {
        activity.evaluateScript(script);
    }

    private void evaluateScript(String script) {
        // evaluateJavascript exists from API 19 and reports the result to ChoujiangValueCallback;
        // older versions fall back to loading a javascript: URL, which returns no result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(script, new ChoujiangValueCallback(ChoujiangActivity.this));
        }else {
            mWebView.loadUrl("javascript:" + script);
        }
    }

    @Override
    public String getTitleText()
    {
        return "";
    }
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_novel;
    }
    /**
     * Each method of this kind sends an analytics event whose id equals the method's own name, so
     * the page fires the event by calling that name on tttcallback.
     */
    @JavascriptInterface
    public void bxertcdjksp()
    {
        MobclickAgent.onEvent(getApplicationContext() , "bxertcdjksp");
    }
    @JavascriptInterface
    public void bxerwltcdjksp()
    {
        MobclickAgent.onEvent(getApplicationContext() , "bxerwltcdjksp");
    }
    @JavascriptInterface
    public void bxerwltcdjlk()
    {
        MobclickAgent.onEvent(getApplicationContext() , "bxerwltcdjlk");
    }
    @JavascriptInterface
    public void bxsantcdjksp()
    {
        MobclickAgent.onEvent(getApplicationContext() , "bxsantcdjksp");
    }
    @JavascriptInterface
    public void bxsanwltcdjksp()
    {
        MobclickAgent.onEvent(getApplicationContext() , "bxsanwltcdjksp");
    }
    @JavascriptInterface
    public void bxsanwltcdjlk()
    {
        MobclickAgent.onEvent(getApplicationContext() , "bxsanwltcdjlk");
    }
    @JavascriptInterface
    public void bxytcdjksp()
    {
        MobclickAgent.onEvent(getApplicationContext() , "bxytcdjksp");
    }
    @JavascriptInterface
    public void bxywltcdjksp()
    {
        MobclickAgent.onEvent(getApplicationContext() , "bxywltcdjksp");
    }
    @JavascriptInterface
    public void bxywltcdjlk()
    {
        MobclickAgent.onEvent(getApplicationContext() , "bxywltcdjlk");
    }

    @Override
    public void onBackPressed()
    {
        // Back first walks the WebView's history; the activity closes only once there is no page
        // left to go back to.
        if (mWebView.canGoBack())
        {
            mWebView.goBack();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy()
    {
        // The WebView is destroyed before the duration is reported; the null check skips this step
        // when the field is unset.
        if (null != mWebView)
        {
            mWebView.destroy();
        }
        long endTime = System.currentTimeMillis();
        // Example: a startTime of 10000 ms and an end of 75500 ms give 65500 ms, and integer
        // division yields 65 seconds, so fractions of a second are dropped.
        int seconds = (int) ((endTime - startTime) / 1000);
        Map<String,String> map = new HashMap<String,String>();
        map.put("name","choujiang");
        // The duration is sent as the numeric value of event zpsctj, tagged with name=choujiang.
        MobclickAgent.onEventValue(activity,"zpsctj",map,seconds);
        super.onDestroy();
    }

    @Override
    public void initData()
    {
        // The server base comes from the system property qrb.server, falling back to a local
        // address, and the token from app.getToken() is appended as a query parameter.
        url = System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/index.php?do=turntable/index&token=" + app.getToken();
        // The network check comes first, so no load is attempted while offline.
        if (!NetworkUtils.isConnected(this))
        {
            // 显示网络错误界面
            multipleStatusView.showNoNetwork();
            return;
        }
        if (TextUtils.isEmpty(url))
        {
            // 显示空白页面
            multipleStatusView.showEmpty();
            return;
        }
        // The content view is shown before loading starts.
        multipleStatusView.showContent();
        mWebView.loadUrl(url);
    }

    @Override
    public void initView()
    {
        // Measured from view setup, so the reported time includes page loading.
        startTime = System.currentTimeMillis();
        configWebView();
        // 点击错误页面时，重新加载此页面
        multipleStatusView.setOnRetryClickListener(new ChoujiangLoadingClickListener(this));
    }

    @JavascriptInterface
    public void startBigAd()
    {
        Logger.info(TAG , "INFO:CONSOLE 大图广告");
        // Opens ChoujiangBigImgAdActivity, which requests a native ad and runs a countdown.
        openActivity(ChoujiangBigImgAdActivity.class);
    }
    @JavascriptInterface
    public void startJump(final String channelId)
    {
        Logger.info(TAG , "INFO:CONSOLE 右上角跳转,channelId=" + channelId);
        try
        {
            // The page passes the channel as a string. A value that is not a number, such as
            // "abc", makes parseInt throw; the exception is caught and logged, and no jump
            // happens.
            this.jumpByChannel(Integer.parseInt(channelId));
        }
        catch (Exception e)
        {
            Logger.error(TAG , e.getMessage() , e);
        }
    }
    @JavascriptInterface
    public void startRewardVideo()
    {
        Logger.info(TAG , "INFO:CONSOLE 点击激励视频");
        Logger.info(TAG , "INFO:CONSOLE onVideo");
        // The process broadcast is sent before the reward video is requested, the same order used
        // for channel 13.
        TaoApplication.getInstance().sendProcessBroadcast();
        // The video's outcome comes back through ChoujiangRewardCallback, which holds this
        // activity.
        AdManager.getInstance().showRewardVideo("UWP20A", false, ChoujiangActivity.this, new ChoujiangRewardCallback(ChoujiangActivity.this));
    }
    @SuppressLint("SetJavaScriptEnabled")
    public void configWebView()
    {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for both the page and the tttcallback bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(false);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 缩放方式
        webSettings.setSupportZoom(false);
        CookieManager.getInstance().setAcceptCookie(true);
        // Plugin state is set only on versions above API 8.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
        {
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        mWebView.setLongClickable(false);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setWebChromeClient(chromeClient);
        // All in-page navigation is filtered by ExternalUrlWebViewClient.
        mWebView.setWebViewClient(new ExternalUrlWebViewClient());

        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setDomStorageEnabled(true);

        // Exposes every @JavascriptInterface method of this activity to the page as tttcallback;
        // only pages loaded after this call see it, so it has to come before the loadUrl in
        // initData.
        mWebView.addJavascriptInterface(this, "tttcallback");
    }
    @JavascriptInterface
    public void zpdhbxerkq()
    {
        MobclickAgent.onEvent(getApplicationContext() , "zpdhbxerkq");
    }
    @JavascriptInterface
    public void zpdhbxskq()
    {
        MobclickAgent.onEvent(getApplicationContext() , "zpdhbxskq");
    }
    @JavascriptInterface
    public void zpdhbxykq()
    {
        MobclickAgent.onEvent(getApplicationContext() , "zpdhbxykq");
    }
    @JavascriptInterface
    public void zpdjgbdtgg()
    {
        MobclickAgent.onEvent(getApplicationContext() , "zpdjgbdtgg");
    }
    @JavascriptInterface
    public void zpdjkscj()
    {
        MobclickAgent.onEvent(getApplicationContext() , "zpdjkscj");
    }
    @JavascriptInterface
    public void zpjbhbtc()
    {
        MobclickAgent.onEvent(getApplicationContext() , "zpjbhbtc");
    }
    @JavascriptInterface
    public void zpjbhbtcdjgb()
    {
        MobclickAgent.onEvent(getApplicationContext() , "zpjbhbtcdjgb");
    }
    @JavascriptInterface
    public void zpjbhbtcdjksp()
    {
        MobclickAgent.onEvent(getApplicationContext() , "zpjbhbtcdjksp");
    }
    @JavascriptInterface
    public void zpjzcgjrzpym()
    {
        // The flag is set before logging, so later calls from the page are ignored.
        if (!rewardReported) {
            rewardReported = true;
            MobclickAgent.onEvent(getApplicationContext(), "zpjzcgjrzpym");
        }
    }
    @JavascriptInterface
    public void zplqjbjl()
    {
        MobclickAgent.onEvent(getApplicationContext() , "zplqjbjl");
    }
    @JavascriptInterface
    public void zpymxhddj()
    {
        MobclickAgent.onEvent(getApplicationContext() , "zpymxhddj");
    }
    /** 点击跳转到不同的任务 */
    private void jumpByChannel(int channelId)
    {
        // Every jump request sends event zpxfiocndj first, even for ids the switch does not
        // handle.
        MobclickAgent.onEvent(getApplicationContext() , "zpxfiocndj");
        Intent intent = null;
        // Ids without a case, such as 11, 14, 17 or anything above 18, do nothing beyond the
        // analytics event.
        switch (channelId)
        {
        case 1:
            openActivity(InviteFriendsActivity.class);
            break;
        case 2:
            openActivity(InviteCodeTaskActivity.class);
            break;
        case 3:
            // Cases 3, 4, 12 and 18 all start MainActivity as a new task with a JUMP_TYPE extra;
            // only that string differs, except for the extra event that case 4 posts.
            intent = new Intent(getApplicationContext() , MainActivity.class);
            intent.putExtra("JUMP_TYPE" , "头条");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            break;
        case 4:
            intent = new Intent(getApplicationContext() , MainActivity.class);
            intent.putExtra("JUMP_TYPE" , "头条");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // After starting MainActivity, case 4 also posts NewsJumpEvent(1) on the default
            // EventBus.
            EventBus.getDefault().post(new NewsJumpEvent(1));
            break;
        case 5:
            openActivity(ShareErCodeActivity.class);
            break;
        case 6:
            // The cost detail screen receives COST_TYPE=coin and RESULT_CODE_TYPE=TASK_CENTER.
            Bundle bundle = new Bundle();
            bundle.putString("COST_TYPE" , "coin");
            bundle.putString("RESULT_CODE_TYPE" , "TASK_CENTER");
            intent = new Intent(getApplicationContext() , CostDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            break;
        case 7:
            intent = new Intent(getApplicationContext() , SearchActivity.class);
            startActivity(intent);
            break;
        case 8:
            openActivity(ShareTaskActivity.class);
            break;

        case 9:
            AppNavigator.from(this).navigate();
            TaoApplication.getInstance().sendProcessBroadcast();
            break;
        case 10:
            openActivity(CashOutActivity.class);
            break;
        case 12:
            intent = new Intent(getApplicationContext() , MainActivity.class);
            intent.putExtra("JUMP_TYPE" , "视频");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            break;
        case 13:
            TaoApplication.getInstance().sendProcessBroadcast();
            // Channel 13 sends the process broadcast and then requests a reward video whose result
            // goes to RewardTaskCallback.
            AdManager.getInstance().showRewardVideo("UWPG0T", true,this, new RewardTaskCallback(this));
            break;
        case 15:
            openActivity(BindMobileActivity.class);
            break;
        case 16:
            // Channel 16 only requests ad slot info; no screen is opened here.
            AdManager.requestAdSlotInfo(activity);
            break;

        case 18:
            intent = new Intent(getApplicationContext() , MainActivity.class);
            intent.putExtra("JUMP_TYPE" , "玩赚");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            break;
        }
    }
    public void startWChatLogin(Bundle b)
    {
        Intent intent = new Intent(activity , WChatLoginActivity.class);
        // Extras are copied only when a bundle is given; with null, WChatLoginActivity starts with
        // no extras.
        if (b != null)
        {
            intent.putExtras(b);
        }
        startActivity(intent);
    }
    /**
     * Declared as an inner class so it can read the activity's url and start activities.
     */
    class ExternalUrlWebViewClient extends WebViewClient
    {
        public ExternalUrlWebViewClient()
        {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,String url)
        {
            Log.i(NovelFragment.class.getName() , "============shouldOverrideUrlLoading===" + url);
            // A link with an http or https scheme and the same host as url stays in the WebView
            // (false is returned). A different host, or another scheme such as tel:, is handed to
            // the system and returns true.
            if ((url.startsWith("https://") || url.startsWith("http://"))
                    && TextUtils.equals(Uri.parse(url).getHost() , Uri.parse(ChoujiangActivity.this.url).getHost()))
            {
                return false;
            }
            else
            {
                try
                {
                    Uri uri = Uri.parse(url);
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(uri);
                    // With component and selector cleared, the intent is resolved only by its
                    // action, category and data.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    // If starting the intent fails, for example because no app handles the link,
                    // the stack trace is printed and true is still returned, so the WebView does
                    // not load it.
                    e.printStackTrace();
                }
                return true;
            }
        }
    }
}
