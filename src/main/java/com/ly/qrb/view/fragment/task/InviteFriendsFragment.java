/*
 * Runs the invite-friends screen. Setup binds click handlers, sizes the banner and starts the
 * one-key invite animation. It then asks the API for share copy and union info when the current
 * user has a token. Results are observed on the main thread by subscriber objects that are handed
 * this fragment. Static forwarders expose the private rule, badge and image-share methods to code
 * outside the instance. Share buttons read flags, URLs and texts from PrefsHelper to choose
 * between a web-page share, a QR-composited image share and clipboard copies, and each click is
 * logged to analytics. refreshInviteData runs again on resume, on visibility changes and on
 * user-update events, so the union request can repeat several times.
 */
package com.ly.qrb.view.fragment.task;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.BannerEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.view.activity.WebViewActivity;
import com.ly.qrb.view.activity.login.WChatLoginActivity;
import com.ly.qrb.view.activity.wallet.ErCodeActivity;
import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;
import com.ly.qrb.view.activity.wallet.ShouTuActivity;
import com.ly.qrb.view.adapter.BannerAdapter;
import com.ly.qrb.view.fragment.BaseFragment;
import com.ly.qrb.widget.AutoScrollViewPager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.network.ApiClient;
import app.util.AnalyticsLogger;
import app.util.BitmapUtils;
import app.util.ClipboardCopier;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.util.ScreenSizeUtils;
import app.util.ShareImageHelper;
import app.util.ShareUtil;
import app.util.ShareUtils;
import app.util.StorageUtils;
import app.util.ToastUtils;
import app.invite.callbacks.InviteRetryClickListener;
import app.invite.callbacks.InviteShareClickListener;
import app.invite.callbacks.NoNetworkRunnable;
import app.invite.callbacks.ShareImageTarget;
import app.invite.callbacks.ShareMsgSubscriber;
import app.invite.callbacks.StringListTypeToken;
import app.invite.callbacks.UnionInfoSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;

public class InviteFriendsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_mdm_ercode)
    public TextView btnMdmerCode;
    @BindView(R.id.btn_share_pyq)
    public TextView btnSharePyq;
    @BindView(R.id.btn_share_wx)
    public TextView btnShareWx;
    @BindView(R.id.btn_share_qq)
    public TextView btnShareQq;
    @BindView(R.id.btn_share_zone)
    public TextView btnShareZone;
    @BindView(R.id.tv_banner_stjc)
    public TextView tvBannerStjc;
    @BindView(R.id.btn_share_qrcode)
    public TextView btnShareQrcode;
    @BindView(R.id.tv_stjc)
    public TextView tvStjc;
    @BindView(R.id.tv_qx)
    public TextView tvQx;
    @BindView(R.id.rl_yjst)
    public RelativeLayout rlYjst;
    @BindView(R.id.btn_yjst)
    public Button btnYjst;
    @BindView(R.id.tv_con_cnt)
    public TextView tvConCnt;
    @BindView(R.id.tv_invite_code)
    public TextView tvInviteCode;
    @BindView(R.id.rl_invite_reward_rule)
    public RelativeLayout rlInviteRewardRule;
    @BindView(R.id.layout_banner)
    public View layoutBanner;
    @BindView(R.id.vp_banner)
    public AutoScrollViewPager mBanner;
    @BindView(R.id.rg_point)
    public RadioGroup rgPoint;
    @BindView(R.id.ll_invite_reward_rule)
    public LinearLayout llInviteRewardRule;
    @BindView(R.id.iv_union_reward)
    public LinearLayout ivUnionReward;
    @BindView(R.id.tv_union_num)
    public TextView tvUnionNum;

    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;
    /**
     * Filled through setInviteCode. The tv_invite_code click does nothing while it is empty.
     */
    public String inviteCode;
    public BannerAdapter bannerAdapter;
    /**
     * Candidate share sentences. One is picked at random for the moments-style and zone shares;
     * when the list is null or empty, no text is prepended.
     */
    public ArrayList<String> shareTexts;
    public Random random;
    public static final String SHARE_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ly.qrb";
    /**
     * Reset from app.getInviteAddress() at the start of every click, so it only carries the
     * current invite address.
     */
    public String shareUrl = null;

    /**
     * Passed to mMultipleStatusView in bindListeners so the status view's retry button reaches
     * this fragment.
     */
    public final View.OnClickListener retryListener=new InviteRetryClickListener(this);

    /**
     * 调整banner高度
     */
    private void adjustBannerHeight() {
        // The cast assumes the banner's parent is a FrameLayout. Height keeps a 600:250 ratio to
        // the screen width, for example 1080 px wide gives 1080 * 250 / 600 = 450 px.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBanner.getLayoutParams();
        int layoutHeight = (int) (ScreenSizeUtils.getScreenWidth((Context) getActivity()) * (250f / 600));
        layoutParams.height = layoutHeight;
        layoutParams.width = ScreenSizeUtils.getScreenWidth((Context) getActivity());
        mBanner.setLayoutParams(layoutParams);
    }

    /**
     * Creates the Random lazily on first use. Both share branches reuse this one instance to pick
     * a text index.
     */
    public Random getRandom() {
        if(random == null){
            synchronized (Random.class){
                if(random == null){
                    random = new Random();
                }
            }
        }
        return random;
    }

    /**
     * Static forwarders such as this one give outside code a way to reach the private
     * buildRewardRules, showUnionReward and shareInviteImage.
     */
    public static void showRewardRules(InviteFriendsFragment fragment, List list) {
        fragment.buildRewardRules(list);
    }

    /**
     * Stores the code and returns the same value.
     */
    public static String setInviteCode(InviteFriendsFragment fragment, String inviteCode) {
        fragment.inviteCode = inviteCode;
        return inviteCode;
    }

    public static void setUnionRewardVisible(InviteFriendsFragment fragment, boolean show) {
        fragment.showUnionReward(show);
    }

    public static void shareImage(InviteFriendsFragment fragment, String content, SHARE_MEDIA media, String url, Bitmap bitmap) {
        fragment.shareInviteImage(content, media, url, bitmap);
    }

    /**
     * banner 页面
     * @param bannerlist
     */
    public void showBanners(List<BannerEntity> bannerlist) {

        // A null or empty list leaves the banner layout and dots as they were.
        if (bannerlist == null || bannerlist.size() == 0) {
            return;
        }
        layoutBanner.setVisibility(View.VISIBLE);
        int bannerTotalCnt = bannerlist.size();

        // Indicator dots are rebuilt on each call, and only when there is more than one page. The
        // first dot starts checked.
        rgPoint.removeAllViews();
        if(bannerTotalCnt > 1) {
            for (int i = 0; i < bannerTotalCnt; i++) {
                RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.radiobutton, null);
                rgPoint.addView(rb);
            }
            ((RadioButton) rgPoint.getChildAt(0)).setChecked(true);
        }

        // The adapter is created once, with the login state at that moment. Later calls swap its
        // list, and onEventMainThread updates its login flag. Looping is on only for two or more
        // banners.
        if (bannerAdapter == null) {
            boolean isLogined = false;
            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                isLogined = true;
            }
            bannerAdapter = new BannerAdapter(getActivity(), bannerlist, isLogined,0);
            mBanner.setAdapter(bannerTotalCnt > 1 ? bannerAdapter.setLooping(true) : bannerAdapter.setLooping(false));
            bannerAdapter.notifyDataSetChanged();
        } else {
            bannerAdapter.setBannerList(bannerlist);
            bannerAdapter.setLooping(bannerTotalCnt > 1);
            bannerAdapter.notifyDataSetChanged();
        }
        bannerAdapter.setCurrentChannelId(4);
        // The old listener is removed before a new one is added, so exactly one listener tracks
        // the current page count.
        if (radioPageChangeListener != null) {
            mBanner.removeOnPageChangeListener(radioPageChangeListener);
        }
        radioPageChangeListener = new RadioPageChangeListener(bannerTotalCnt);
        mBanner.addOnPageChangeListener(radioPageChangeListener);
    }

    /**
     * Replaced on every showBanners call. It holds the page count used to map looping pager
     * positions onto dots.
     */
    private RadioPageChangeListener radioPageChangeListener;

    /**
     Page change listener for radio related to the viewpager
     * 用于radio相关viewpager的页面切换监听
     */
    private class RadioPageChangeListener implements ViewPager.OnPageChangeListener {
        public int pageCount;

        public RadioPageChangeListener(int pageCount) {
            this.pageCount = pageCount;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With a single banner no dots are inflated, so this return also keeps the modulo
            // below from running in that case.
            if(rgPoint == null || rgPoint.getChildCount() == 0){
                return;
            }
            // Maps a looping adapter position back to a dot. For example, with 3 pages position 7
            // selects dot 7 % 3 = 1.
            int curentPager = position % pageCount;
            RadioButton rb = (RadioButton) rgPoint.getChildAt(curentPager);
            if(rb != null){
                rb.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 显示联盟商家奖励小红框
     */
    private void showUnionReward(boolean show){
        if (show){
            // Places the badge below tvConCnt, at its height plus 27.5 dp. The left margin centers
            // the badge under tvConCnt's window x position: x 100, width 200 and badge width 80
            // give 100 + 100 - 40 = 160. The widths are 0 until layout has run.
            int parentTop = ScreenSizeUtils.dp2px(context,27.5f) + tvConCnt.getHeight();
            int[] ints = new int[2];
            tvConCnt.getLocationInWindow(ints);
            int parentLeft = ints[0] + tvConCnt.getWidth() /2 - ivUnionReward.getWidth() / 2;
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)ivUnionReward.getLayoutParams();
            param.leftMargin = parentLeft;
            param.topMargin = parentTop;
            ivUnionReward.setLayoutParams(param);
            // Tapping the badge goes to InviteShareClickListener. Hiding uses INVISIBLE rather
            // than GONE, so the badge keeps its space in the layout.
            ivUnionReward.setOnClickListener(new InviteShareClickListener(this));
            ivUnionReward.setVisibility(View.VISIBLE);
        }else{
            ivUnionReward.setVisibility(View.INVISIBLE);
        }
    }

    public InviteFriendsFragment() {
    }

    /*获取邀请信息*/
    public void loadInviteInfo() {

        // Skipped without a logged-in token. The token is sent as a "token=..." parameter string,
        // the request runs on the io scheduler, and ShareMsgSubscriber receives the result on the
        // main thread.
        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
            String tokenparam = "token=" + app.getCurrentUser().getToken();

            ApiClient.getInstance(getActivity()).api.getShareCopyWriter(tokenparam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShareMsgSubscriber(this));
        }
    }

    /**
     * 刷新联盟信息
     */
    public void refreshInviteData() {

        // When offline, no request is made. If the status view exists, NoNetworkRunnable is posted
        // to run after 2500 ms; otherwise the method just returns.
        if(!NetworkUtils.isConnected(activity)){
            if(mMultipleStatusView != null){
                //加载不出来刷新
                mMultipleStatusView.postDelayed(new NoNetworkRunnable(this), 2500);
            }
            return;
        }


            // The union-info request is sent only for a logged-in user with a token, and
            // UnionInfoSubscriber handles the response on the main thread.
            if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                String tokenparam = "token=" + app.getCurrentUser().getToken();
                ApiClient.getInstance(getActivity()).api.getUserUnionInfo(tokenparam)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UnionInfoSubscriber(this));
            }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result on to UMShareAPI so the share SDK can finish callbacks for
        // shares started from this screen.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View view) {
        // Title and description fall back to the built-in defaults when the preference keys are
        // absent. They are used by the web-page and picture shares below.
        String shareTitle = (String) PrefsHelper.getValue(context, "SHARE_TITLE", "闲暇时间赚点外快！");//如果获取不到就取默认
        String shareDescribe = (String) PrefsHelper.getValue(context, "SHARE_DESCRIBE", "看新闻还能赚零钱，赶快试试~");

        app.sendProcessBroadcast();
        if (app != null)
            shareUrl = app.getInviteAddress();

        switch (view.getId()) {
            // Opens the QR code screen only when an invite address exists, but the analytics
            // events are sent either way.
            case R.id.btn_mdm_ercode:
                if (!TextUtils.isEmpty(app.getInviteAddress())) {
                    launchActivity(ErCodeActivity.class);
                }
                MobclickAgent.onEvent(context, "erweima");//友盟点击二维码按钮事件
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 3, "25", -1);


                break;
            case R.id.tv_stjc:
                // Opens WebViewActivity with the value of app.getNickName() as its "URL" extra,
                // and only when that value is non-null.
                if (app.getNickName() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", app.getNickName());
                    launchActivityWithBundle(WebViewActivity.class, bundle);
                    MobclickAgent.onEvent(context, "shoutujiaocheng2");//友盟点击收徒教程事件
                    AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 3, "27", -1);
                }
                break;
            case R.id.tv_banner_stjc:
                if (app.getNickName() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", app.getNickName());
                    launchActivityWithBundle(WebViewActivity.class, bundle);
                    MobclickAgent.onEvent(context, "shotujiaocheng1");//友盟点击收徒教程事件
                }
                break;
            case R.id.tv_qx:
                rlYjst.setVisibility(View.GONE);
                break;
            case R.id.btn_yjst:
                rlYjst.setVisibility(View.VISIBLE);
                // Setting a click listener, even a null one, makes the overlay clickable, so taps
                // on it are consumed instead of reaching the views underneath.
                rlYjst.setOnClickListener(null);
                MobclickAgent.onEvent(context, "yijianshotu");//友盟点击一键收徒事件
                break;
            case R.id.tv_con_cnt:
                Bundle bundle = new Bundle();
                bundle.putString("TUDI_TYPE", "1");
                launchActivityWithBundle(ShouTuActivity.class, bundle);
                MobclickAgent.onEvent(context, "tudiliebiao");//友盟点击徒弟列表事件
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 3, "33", -1);
                break;
            case R.id.tv_invite_code:
                // The return also skips the analytics below, though this case logs none.
                if (TextUtils.isEmpty(inviteCode)) {
                    return;
                }
                copyInviteCode(getActivity(), inviteCode);
                break;
            case R.id.btn_share_qrcode:
                launchActivity(ShareErCodeActivity.class);
                MobclickAgent.onEvent(context, "shaishouru");//友盟点击晒收入
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 3, "26", -1);
                break;
            case R.id.btn_share_wx:
                // A nonzero WEIXIN_SHARE flag triggers the picture share with the stored
                // DOWNLOAD_URL_TYPE, or SHARE_URL by default. With the flag at 0, this button
                // shares nothing and only logs analytics.
                if (Integer.parseInt(PrefsHelper.getValue(activity, "WEIXIN_SHARE", 0).toString()) != 0) {
                    //分享图片
                    String url = PrefsHelper.getValue(activity, "DOWNLOAD_URL_TYPE", SHARE_URL).toString();
                    shareWithPicture(SHARE_MEDIA.WEIXIN, url, shareDescribe);
                }


                MobclickAgent.onEvent(getActivity(), "weixin");//友盟点击微信事件
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 3, "21", -1);
                break;

            case R.id.btn_share_pyq:

                // Without an invite address, the whole case returns: no share, no clipboard copy
                // and no analytics.
                if (TextUtils.isEmpty(app.getInviteAddress())) {
                    return;
                }
                StringBuffer circle_texts = new StringBuffer();

                if (shareTexts != null && shareTexts.size() != 0) {
                    // Picks a random text; for example, nextInt() = -10 with 4 texts gives
                    // abs(-10) % 4 = 2.
                    int index = Math.abs(getRandom().nextInt()) % shareTexts.size();
                    String text = shareTexts.get(index);
                    circle_texts.append(text);
                }

                int weixin_ziping = Integer.parseInt(PrefsHelper.getValue(activity, "WEIXIN_CIRCLE_SHARE", 0).toString());
                // With WEIXIN_CIRCLE_SHARE at 0, a 415 px QR of the invite address is drawn at
                // (180, 1730) on the redpack_shares.jpg asset, saved to a file and shared with the
                // text plus address. Otherwise the picture path is used with the download URL
                // appended.
                if (weixin_ziping == 0) {
                    circle_texts.append(app.getInviteAddress());

                    Logger.log(InviteFriendsFragment.class.getName(), "=========================InviteFriendsFragment=====");

                    Bitmap erCodeBitmap = BitmapUtils.createQrCode(app.getInviteAddress(), 415,
                            "utf-8", null, "0"
                            , Color.BLACK, Color.WHITE, null);
                    Bitmap bitmap = BitmapUtils.loadAssetBitmap(activity, "redpack_shares.jpg");
                    Bitmap combineBitmap = BitmapUtils.overlayBitmap(bitmap, erCodeBitmap, 180, 1730);

                    File file = ShareImageHelper.saveBitmapToFile(activity, combineBitmap, "taotoutiao_pyq.jpg");
                    ShareUtil.shareImage(context, circle_texts.length() == 0 ? "" : circle_texts.toString(), file);
                } else {
                    String url = PrefsHelper.getValue(activity, "DOWNLOAD_URL_TYPE", SHARE_URL).toString();
                    circle_texts.append(url);
                    shareWithPicture(SHARE_MEDIA.WEIXIN_CIRCLE, url, circle_texts.length() == 0 ? "" : circle_texts.toString());

                }


                // The composed text is copied in either branch, so the user can paste it next to
                // the shared image.
                ClipboardCopier.copyToClipboard(getActivity(), circle_texts.toString());
                MobclickAgent.onEvent(context, "pengyouquan");//友盟点击朋友圈
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 3, "22", -1);
                break;
            case R.id.btn_share_qq:

                // A QQ_SHATE flag of 0 shares a web page with the invite address. Any other value
                // shares a QR picture that points at the download URL.
                if (Integer.parseInt(PrefsHelper.getValue(activity, "QQ_SHATE", 0).toString()) == 0) {
                    if (TextUtils.isEmpty(shareUrl))
                        shareUrl = app.getInviteAddress();
                    ShareUtils.shareWebPage(getActivity(), SHARE_MEDIA.QQ, null, shareTitle, shareDescribe, shareUrl);

                } else {
                    String url = PrefsHelper.getValue(activity, "DOWNLOAD_URL_TYPE", SHARE_URL).toString();
                    shareWithPicture(SHARE_MEDIA.QQ, url, shareDescribe);
                }
                MobclickAgent.onEvent(context, "qq");//友盟点击qq
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 3, "23", -1);
                break;
            case R.id.btn_share_zone:

                StringBuffer kj_sharetexts = new StringBuffer();
                if (shareTexts != null && shareTexts.size() != 0) {
                    int index = Math.abs(getRandom().nextInt()) % shareTexts.size();
                    String text = shareTexts.get(index);
                    kj_sharetexts.append(text);
                }

                // The QZONE_SHARE flag picks between a web page share and a picture share,
                // following the same 0 rule as QQ. The URL that was actually shared is appended to
                // the random text, which is then copied to the clipboard.
                if (Integer.parseInt(PrefsHelper.getValue(activity, "QZONE_SHARE", 0).toString()) == 0) {
                    if (TextUtils.isEmpty(shareUrl))
                        shareUrl = app.getInviteAddress();
                    kj_sharetexts.append(shareUrl);
                    ShareUtils.shareWebPage(getActivity(), SHARE_MEDIA.QZONE, null, shareTitle, shareDescribe, shareUrl);
                } else {
                    String url = PrefsHelper.getValue(activity, "DOWNLOAD_URL_TYPE", SHARE_URL).toString();
                    shareWithPicture(SHARE_MEDIA.QZONE, url, shareDescribe);
                    kj_sharetexts.append(url);

                }
                ClipboardCopier.copyToClipboard(getActivity(), kj_sharetexts.toString());
                MobclickAgent.onEvent(context, "kongjian");//友盟点击空间事件
                AnalyticsLogger.getInstance().logEvent(app.getUid(), "tab2", 3, "24", -1);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return  R.layout.fragment_multiple_invitefriend;
    }

    @Override
    public void initView() {
        // The check keeps initView from registering twice if it runs again. onDestroy undoes this
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The loading state is shown before the requests so the status view covers the screen
        // until a subscriber changes it.
        mMultipleStatusView.showLoading();

        refreshInviteData();

        loadInviteInfo();
    }

    @Override
    public void bindListeners() {
        btnShareWx.setOnClickListener(this);
        btnSharePyq.setOnClickListener(this);
        btnShareQq.setOnClickListener(this);
        btnShareZone.setOnClickListener(this);
        btnShareQrcode.setOnClickListener(this);
        btnMdmerCode.setOnClickListener(this);
        tvStjc.setOnClickListener(this);
        tvBannerStjc.setOnClickListener(this);
        tvQx.setOnClickListener(this);
        btnYjst.setOnClickListener(this);
        tvConCnt.setOnClickListener(this);
        tvInviteCode.setOnClickListener(this);
        mMultipleStatusView.setOnRetryClickListener(retryListener);
    }

    @Override
    public void initData() {

        // Listeners are bound here rather than in initView. The banner is sized before any
        // showBanners call fills it.
        bindListeners();
        adjustBannerHeight();

        tvStjc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.one_key_invite_anim);
        // The one-key invite button animation repeats forever with a linear interpolator.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(context, android.R.interpolator.linear);
        btnYjst.setAnimation(animation);
        animation.start();
    }


    /**
     * rewardRuleList没用
     * @param rewardRuleList
     */

     private void buildRewardRules(List<BannerEntity> rewardRuleList) {
        // Clearing first means repeated calls replace the three fixed rule rows instead of
        // appending more.
        llInviteRewardRule.removeAllViews();
        Rewardrulesitemholder ruleItem = new Rewardrulesitemholder(context, llInviteRewardRule,
                R.mipmap.icon_reward_rules_num_1,
                "首次邀请1名好友，获得", "2元", "从【任务中心】-【新手任务】中领取");
        Rewardrulesitemholder ruleItem2 = new Rewardrulesitemholder(context, llInviteRewardRule,
                R.mipmap.icon_reward_rules_num_2,
                "每天邀请1名好友，获得", "1元", "从【任务中心】-【日常任务】中领取");


        // Uses the six-argument form, so a trailing title text follows the highlighted amount.
        Rewardrulesitemholder ruleItem3 = new Rewardrulesitemholder(context, llInviteRewardRule,
                R.mipmap.icon_reward_rules_num_3,
                "每个好友可领取", "15元", "红包", "自邀请好友的30天内，好友每天阅读或观看视频超过500金币，您每天可获得5000金币红包，红包奖励每天从【我的好友】中领取");



        llInviteRewardRule.addView(ruleItem.rootView);
        llInviteRewardRule.addView(ruleItem2.rootView);
        llInviteRewardRule.addView(ruleItem3.rootView);

    }

     /**
      * Builds one reward-rule row. The five-argument constructor passes an empty trailing title.
      * The inflated row is exposed as rootView for the caller to add.
      */
     class Rewardrulesitemholder {
        public View rootView;

        @BindView(R.id.iv_reward_rules_num)
        public ImageView tvRewardRulesNum;

        @BindView(R.id.tv_reward_rules_title)
        public TextView tvRewardRulesTitle;

        @BindView(R.id.tv_reward_rules_content)
        public TextView tvRewardRulesContent;

        public Rewardrulesitemholder(Context context, ViewGroup rootContainer,
                                     @DrawableRes int numDrawableRes,
                                     String titleLeftText,
                                     String titleBoldText,
                                     String titleRightText,
                                     String content) {
            bindViews(context, rootContainer, numDrawableRes, titleLeftText, titleBoldText, titleRightText, content);
        }

        public Rewardrulesitemholder(Context context, ViewGroup rootContainer,
                                     @DrawableRes int numDrawableRes,
                                     String titleLeftText,
                                     String titleBoldText,
                                     String content) {
            bindViews(context, rootContainer, numDrawableRes, titleLeftText, titleBoldText, "", content);
        }

        public void bindViews(Context context, ViewGroup rootContainer,
                              @DrawableRes int numDrawableRes,
                              String titleLeftText,
                              String titleBoldText,
                              String titleRightText,
                              String content){
            // Inflating with attachToRoot false leaves adding the row to the caller.
            // ButterKnife.bind then fills the three fields through the generated binding.
            rootView = LayoutInflater.from(context).
                    inflate(R.layout.layout_reward_rules, rootContainer, false);
            ButterKnife.bind(this, rootView);

            tvRewardRulesNum.setImageDrawable(context.getResources().getDrawable(numDrawableRes));
            // Builds a title where the middle part is enlarged and colored. For example, "A", "2"
            // and "B" give A<font color="#ff6153"><big>2</big></font>B, which Html.fromHtml
            // renders.
            String htmlStr = String.format("%s<font color=\"#ff6153\"><big>%s</big></font>%s",
                    titleLeftText, titleBoldText, titleRightText);
            tvRewardRulesTitle.setText(Html.fromHtml(htmlStr));

            tvRewardRulesContent.setText(content);
        }


    }



    /**
     * 在这里判断每次加载当前页面需要执行的操作
     *
     * @param isVisible
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Refreshes every time the visibility changes, whether the tab is becoming visible or
        // hidden.
        refreshInviteData();
        Logger.log("==========", "邀请tab刷新数据");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with the visibility hooks, this can send the union request more than once per
        // appearance.
        refreshInviteData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only when the tab becomes visible and app is set.
        if (isVisibleToUser && app != null) {
            Logger.log("==========", "邀请tab setUserVisibleHint");
            refreshInviteData();
        }
    }


    //判断登录信息有被修改以后重新请求

    @Subscribe
    public void onEventMainThread(UserInfoUpdate event) {
        if (event.isUpdate()) {
            // The IS_UPDATE preference is cleared after one refresh, so later update events skip
            // the refresh until it is set again.
            if ((boolean) PrefsHelper.getValue(context, "IS_UPDATE", false)) {
                refreshInviteData();
                PrefsHelper.putValue(context, "IS_UPDATE", false);
            }
            // The banner adapter exists only after showBanners, and its login flag is kept in step
            // with the current token.
            if (bannerAdapter != null) {
                boolean isLogined = false;
                if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
                    isLogined = true;
                }
                bannerAdapter.setLoggedIn(isLogined);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus drops its reference to this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public  void startActivityWithLogin(Intent intent,Class<?> cls,int type){
        // 判断登录
        if (app.getCurrentUser() != null && app.getCurrentUser().getToken() != null) {
            intent.setClass(context, cls);

        } else {
            Bundle bundle = new Bundle();
            //这里用来传递type值
            bundle.putInt("TYPE", type);
            intent.putExtras(bundle);
            intent.setClass(context, WChatLoginActivity.class);
        }
        context.startActivity(intent);
    }

    public  void copyInviteCode(Context context, String invitecode){
        // The clip has a null label and the code as its plain text, and a long toast confirms the
        // copy.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText(null, invitecode);
        cmb.setPrimaryClip(myClip);
        ToastUtils.showLongText(context, "邀请码复制成功");

    }

    private void shareWithPicture(SHARE_MEDIA media, String url, String content) {
        // INVITE_PICS holds a JSON list of image URLs. When it is empty, unparseable to a list, or
        // an empty list, the code falls through to the share_pic.png asset.
        String imageUrlsStr = PrefsHelper.getValue(activity, "INVITE_PICS", "").toString();
        if(!TextUtils.isEmpty(imageUrlsStr)){
            List<String> pictureList = JsonUtil.fromJson(imageUrlsStr, new StringListTypeToken(this));
            if(pictureList != null && pictureList.size() > 0){
                // Picks an index in [0, size): 3 pictures and Math.random() = 0.7 give (int) 2.1 =
                // 2.
                int index = (int)(Math.random() * pictureList.size());
                String pictureUrl = pictureList.get(index);
                // The file name keeps the part from the last "/" on and is looked up in the cache
                // path.
                String fileName = pictureUrl.substring(pictureUrl.lastIndexOf("/"), pictureUrl.length());
                File file = new File(StorageUtils.getCachePath(activity), fileName);
                // A cached file is decoded and shared at once. Otherwise Glide loads the bytes and
                // ShareImageTarget is given the URL, text, media and link, so no share happens
                // here.
                if(file.exists()){
                    String filePath = file.getPath();
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    shareInviteImage(content, media, url, bitmap);
                }else{
                    Glide.with(activity).as(byte[].class).load(pictureUrl).into(new ShareImageTarget(this, pictureUrl, content, media, url));
                }
                return;
            }
        }
        Bitmap bitmap = BitmapUtils.loadAssetBitmap(activity, "share_pic.png");
        shareInviteImage(content, media, url, bitmap);
    }

    private void shareInviteImage(String content, SHARE_MEDIA media, String url, Bitmap bitmap) {
        // Draws a 320 px QR of url over the image at (200, 524), then watermarks the invite code
        // from the current user's id. Without a logged-in user nothing is shared.
        if (app.getCurrentUser() == null) {
            return;
        }
        Bitmap erCodeBitmap = BitmapUtils.createQrCode(url, 320, "utf-8", null, "0"
                , Color.BLACK, Color.WHITE, null);
        Bitmap combineBitmap = BitmapUtils.overlayBitmap(bitmap, erCodeBitmap, 200, 524);
        Bitmap shareBitmap = BitmapUtils.addTextWatermark(combineBitmap, new StringBuffer("我的邀请码\nQRB").append(app.getCurrentUser().getUser_id()).toString());
        // WEIXIN sends the bitmap directly. WEIXIN_CIRCLE saves it to a file and shares the file
        // with the text. Every other media goes through ShareUtils.shareImage.
        if(media == SHARE_MEDIA.WEIXIN){
            ShareUtil.share(activity, media, "YOUR_WECHAT_APP_ID", "", content, content, shareBitmap);
        }else if(media == SHARE_MEDIA.WEIXIN_CIRCLE){
            File file = BitmapUtils.saveBitmapToFile(activity, shareBitmap);
            ShareUtil.shareImage(activity, content, file);
        }else {
            ShareUtils.shareImage(activity, media, content, shareBitmap, null);
        }
    }
}
