/*
 * Shows an invite screen that loads the user's invite data and offers sharing to several targets,
 * QR code and rule pages, and copying of the invite code. Loading starts in initView, and again
 * when the page is shown by setUserVisibleHint, on the hidden transition, or when a UserInfoUpdate
 * event arrives with IS_UPDATE set. Responses go to subscriber classes that hold this fragment.
 * For each share button a preference flag chooses the path: 0 shares a web page link, and any
 * other value goes through sharePicture. sharePicture picks an invite image, and shareBitmap
 * overlays a QR code of the download url plus a text watermark before handing the image to the
 * share helpers.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.ly.qrb.R;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.view.activity.wallet.ErCodeActivity;
import com.ly.qrb.view.activity.wallet.InviteRuleActivity;
import com.ly.qrb.view.activity.wallet.ShareErCodeActivity;
import com.ly.qrb.view.fragment.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.network.ApiClient;
import app.util.BitmapUtils;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.util.ShareUtil;
import app.util.ShareUtils;
import app.util.StorageUtils;
import app.util.ToastUtils;
import app.callback.ThrottledClickListener;
import app.invite.callbacks.CopyInviteCodeClickListener;
import app.invite.callbacks.InviteInfoSubscriber;
import app.invite.callbacks.InvitePicListType;
import app.invite.callbacks.InvitePicTarget;
import app.invite.callbacks.ShareMessageSubscriber;
import app.invite.callbacks.ShareStatusListener;
import app.invite.callbacks.YunKongNoNetworkRunnable;
import app.invite.callbacks.YunKongRetryClickListener;

import java.io.File;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.Glide;

/**
 * 云控 邀请好友页面
 */
public class YunKongInviteFriendsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * This is the fallback link when the DOWNLOAD_URL_TYPE preference is unset, and it becomes the
     * QR code content in picture shares.
     */
    public static final String DOWNLOAD_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ly.qrb";
    /**
     * The fields are public because YunKongInviteFriendsFragment_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.btn_share_wx)
    public TextView btnShareWx;
    @BindView(R.id.btn_share_pyq)
    public TextView btnSharePyq;
    @BindView(R.id.btn_share_qq)
    public TextView btnShareQq;
    @BindView(R.id.btn_share_zone)
    public TextView btnShareZone;
    @BindView(R.id.btn_share_qrcode)
    public TextView btnShareQrcode;
    @BindView(R.id.btn_mdm_ercode)
    public TextView btnMdmerCode;
    /**
     * btnYjst is bound to btn_yunkong_invite, which is the id onClick switches on to show rlYjst.
     */
    @BindView(R.id.btn_yunkong_invite)
    public TextView btnYjst;
    @BindView(R.id.rl_yjst)
    public RelativeLayout rlYjst;
    @BindView(R.id.tv_qx)
    public TextView tvQx;
    @BindView(R.id.tv_yk_invitecode)
    public TextView tvInviteCode;
    @BindView(R.id.tv_copy_text)
    public TextView tvCopyText;
    @BindView(R.id.tv_stjc)
    public TextView tvStjc;
    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;

    /**
     * Starts null and is filled from app.getShareUrl() the first time the QQ or QZONE link branch
     * finds it empty. Later link shares reuse the cached value.
     */
    public String shareUrl = null;     //二维码分享地址
    /**
     * Nothing in this class assigns it. getInviteCode reads it, and onClick passes it as
     * INVITE_CODE to the rule page.
     */
    public String inviteCode;  //邀请码
    public Random random;

    /**
     * A single listener instance handles taps on both tvCopyText and tvInviteCode.
     */
    public ThrottledClickListener copyListener = new CopyInviteCodeClickListener(this);
    @Override
    public int getLayoutId() {
        return R.layout.fragment_multiple_yunkong_invitefriend;
    }

    /**
     * Creates the Random on the first call using double-checked locking on Random.class. Later
     * calls return that same instance.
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
     * Does nothing without a current user that has a token. Otherwise it requests the share text
     * on an io scheduler, and ShareMessageSubscriber, which holds this fragment, receives the
     * result on the main thread.
     */
    public void fetchInviteInfo() {
        if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
            return;
        }

        // The token is sent with a token= prefix, so a token abc goes out as token=abc.
        String token = "token=" + app.getCurrentUser().getToken();
        ApiClient.getInstance(getActivity())
                .api.getShareCopyWriter(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareMessageSubscriber(this));
    }

    /**
     * Retry taps on the status view go to YunKongRetryClickListener, which receives this fragment.
     */
    public final View.OnClickListener retryListener = new YunKongRetryClickListener(this);

    /**
     * Without a network no request is made, and YunKongNoNetworkRunnable is posted on the status
     * view after 2500 ms. If that view is not bound, nothing happens. With a network and a token,
     * union info is fetched off the main thread and handled by InviteInfoSubscriber on the main
     * thread.
     */
    public void refreshData() {
        if (!NetworkUtils.isConnected(activity)) {
            if (mMultipleStatusView == null) {
                return;
            }
            mMultipleStatusView.postDelayed(new YunKongNoNetworkRunnable(this), 2500);
            return;
        }

        if (app.getCurrentUser() == null || app.getCurrentUser().getToken() == null) {
            return;
        }

        String token = "token=" + app.getCurrentUser().getToken();
        ApiClient.getInstance(getActivity())
                .api.getUserUnionInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteInfoSubscriber(this));
    }

    /**
     * Link shares pass this listener, so ShareStatusListener, which holds this fragment, receives
     * the share outcome.
     */
    public UMShareListener shareListener = new ShareStatusListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of screens opened by the share SDK arrive here, so they are forwarded to
        // UMShareAPI as well as to the superclass.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Title and description come from preferences, with built-in defaults when unset. Both are
        // read before the switch, so every tap reads them, even for buttons that never use them.
        String title = (String) PrefsHelper.getValue(context, "SHARE_TITLE", "闲暇时间赚点外快！");
        String desc = (String) PrefsHelper.getValue(context, "SHARE_DESCRIBE", "看新闻还能赚零钱，赶快试试~");
        switch (v.getId()) {
            // 分享微信
            case R.id.btn_share_wx:
                // The flag is stored as an object and parsed through toString. 0 means a link
                // share; any other number, for example 1, means sharePicture with the
                // DOWNLOAD_URL_TYPE url. A non-numeric value throws NumberFormatException.
                if (Integer.parseInt(PrefsHelper.getValue(activity, "WEIXIN_SHARE", 0).toString()) == 0) {
                    ShareUtil.share(activity, SHARE_MEDIA.WEIXIN, "YOUR_WECHAT_APP_ID", app.getShareUrl(), title, desc, null);

                } else {
                    String url = PrefsHelper.getValue(activity, "DOWNLOAD_URL_TYPE", DOWNLOAD_URL).toString();
                    sharePicture(SHARE_MEDIA.WEIXIN, url, desc);
                }
                MobclickAgent.onEvent(getActivity(), "weixin");
                break;
            case R.id.btn_share_pyq:
                // Returns without logging when no share url is known. Otherwise this branch only
                // requests the share text, and ShareMessageSubscriber gets the result.
                if (TextUtils.isEmpty(app.getShareUrl())) return;
                fetchInviteInfo();
                MobclickAgent.onEvent(context, "pengyouquan");
                break;
            case R.id.btn_share_qq:
                // This follows the same 0-versus-other rule as the WEIXIN branch, read from the
                // QQ_SHATE key exactly as spelled. The writer of that preference must use the same
                // key.
                if (Integer.parseInt(PrefsHelper.getValue(activity, "QQ_SHATE", 0).toString()) == 0) {
                    if (TextUtils.isEmpty(shareUrl)) {
                        shareUrl = app.getShareUrl();
                    }
                    ShareUtils.shareWebPage(getActivity(), SHARE_MEDIA.QQ, shareListener, title, desc, shareUrl);

                } else {
                    String url = PrefsHelper.getValue(activity, "DOWNLOAD_URL_TYPE", DOWNLOAD_URL).toString();
                    sharePicture(SHARE_MEDIA.QQ, url, desc);
                }
                MobclickAgent.onEvent(context, "qq");
                break;
            case R.id.btn_share_zone:
                if (Integer.parseInt(PrefsHelper.getValue(activity, "QZONE_SHARE", 0).toString()) == 0) {
                    if (TextUtils.isEmpty(shareUrl)) {
                        shareUrl = app.getShareUrl();
                    }

                    ShareUtils.shareWebPage(getActivity(), SHARE_MEDIA.QZONE, shareListener, title, desc, shareUrl);
                } else {
                    String url = PrefsHelper.getValue(activity, "DOWNLOAD_URL_TYPE", DOWNLOAD_URL).toString();
                    sharePicture(SHARE_MEDIA.QZONE, url, desc);
                }
                MobclickAgent.onEvent(context, "kongjian");
                break;
            case R.id.btn_share_qrcode:
                launchActivity(ShareErCodeActivity.class);
                MobclickAgent.onEvent(context, "shaishouru");
                break;
            case R.id.btn_mdm_ercode:
                // The QR code page opens only when a share url exists, but the event is logged
                // either way.
                if (!TextUtils.isEmpty(app.getShareUrl())) {
                    launchActivity(ErCodeActivity.class);
                }
                MobclickAgent.onEvent(context, "erweima");
                break;
            case R.id.btn_yunkong_invite:
                rlYjst.setVisibility(View.VISIBLE);
                // View.setOnClickListener makes a view clickable even when given null. The overlay
                // therefore consumes taps instead of passing them to the buttons behind it, and
                // tv_qx hides it again.
                rlYjst.setOnClickListener(null);
                MobclickAgent.onEvent(context, "yijianshotu");
                break;
            case R.id.tv_qx:
                rlYjst.setVisibility(View.GONE);
                break;
            case R.id.tv_stjc:
                //邀请规则
                String url = app.getInviteRuleUrl();
                // Without a rule url the tap is ignored, and no event is logged.
                if (url == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("URL", url);
                bundle.putString("WEB_TITLE", "奖励规则");
                bundle.putString("INVITE_CODE", inviteCode);
                launchActivityWithBundle(InviteRuleActivity.class, bundle);
                MobclickAgent.onEvent(context, "shoutujiaocheng2");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded registration in initView, so it unregisters only a
        // subscriber that is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Refreshes only when the event reports an update and the IS_UPDATE preference is true. It
     * then resets the flag to false, so that one stored flag causes a single refresh.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(UserInfoUpdate updateEvent) {
        if (updateEvent.isUpdate()) {
            boolean isUpdate = (boolean) PrefsHelper.getValue(context, "IS_UPDATE", false);
            if (isUpdate) {
                Logger.log("---------", "http领取奖励时，更新用户信息");
                refreshData();
                PrefsHelper.putValue(context, "IS_UPDATE", false);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check on app skips the refresh while app is not yet set.
        if (isVisibleToUser) {
            if (app != null)
                refreshData();
        }
    }

    @Override
    public void initView() {
        // EventBus rejects registering the same subscriber twice, so the check lets initView run
        // more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册EventBus
            EventBus.getDefault().register(this);
        }
        mMultipleStatusView.showLoading();
        refreshData();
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
        tvQx.setOnClickListener(this);
        btnYjst.setOnClickListener(this);
        tvCopyText.setOnClickListener(copyListener);
        tvInviteCode.setOnClickListener(copyListener);
        mMultipleStatusView.setOnRetryClickListener(retryListener);
    }

    @Override
    public void initData() {
        bindListeners();
        // Paint.setFlags replaces the whole flag set, leaving UNDERLINE_TEXT_FLAG as the only flag
        // on this text's paint.
        tvStjc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Only the hidden transition refreshes here, while the shown case goes through
        // setUserVisibleHint.
        if (!isVisible) {
            refreshData();
        }
    }

    /**
     * Copies the code as plain text with a null label, then shows a long toast. The context
     * parameter shadows the fragment's own context field.
     */
    public void copyToClipboard(Context context, String inviteCode) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, inviteCode);
        cm.setPrimaryClip(clipData);
        ToastUtils.showLongText(context, "邀请码复制成功");
    }

    private void sharePicture(SHARE_MEDIA share_media, final String url, final String desc) {
        // INVITE_PICS holds a JSON list of image urls. If it is empty, or does not parse into a
        // non-empty list, the bundled asset share_pic.png is shared instead.
        final String imageUrl_json = PrefsHelper.getValue(activity, "INVITE_PICS", "").toString();
        if (!TextUtils.isEmpty(imageUrl_json)) {
            List<String> imgUrls = JsonUtil.fromJson(imageUrl_json, new InvitePicListType(this));
            if (imgUrls != null && imgUrls.size() > 0) {
                // This picks an index in [0, size). For example, with 3 urls and v = 0.7, the
                // product 2.1 truncates to index 2.
                double v = Math.random();
                String imageUrl = imgUrls.get((int) (v * imgUrls.size()));

                // The file name keeps its leading slash, so a url ending in /a/b.png gives /b.png,
                // and new File joins it under the cache directory.
                String filename = imageUrl.substring(imageUrl.lastIndexOf("/"), imageUrl.length());
                File file = new File(StorageUtils.getCachePath(activity), filename);
                // A cached copy is decoded and shared right away. Otherwise Glide loads the image
                // as bytes into InvitePicTarget, which gets the url, text, target and link.
                if (file.exists()) {
                    Bitmap decodeFile = BitmapFactory.decodeFile(file.getPath());
                    shareBitmap(desc, share_media, url, decodeFile);
                    return;
                }
                Glide.with(activity).as(byte[].class).load(imageUrl).into(new InvitePicTarget(this, imageUrl, desc, share_media, url));
                return;
            }
        }
        Bitmap bitmap = BitmapUtils.loadAssetBitmap(activity, "share_pic.png");
        shareBitmap(desc, share_media, url, bitmap);
    }

    private void shareBitmap(String desc, SHARE_MEDIA share_media, String url, Bitmap sourceBitmap) {
        // The watermark needs the user id, so nothing is shared without a current user.
        if (app.getCurrentUser() == null) {
            return;
        }
        // The QR code is built from the download url, not the image url, and is then drawn onto
        // the source picture with overlayBitmap.
        Bitmap qrcodeBitmap = BitmapUtils.createQrCode(url, 320, "utf-8", null, "0", Color.BLACK, Color.WHITE, null);
        Bitmap compositeBitmap = BitmapUtils.overlayBitmap(sourceBitmap, qrcodeBitmap, 200, 524);
        StringBuffer buffer = new StringBuffer();
        // The label has two lines: the fixed heading, then QRB followed by the user id. For
        // example, user id 42 gives QRB42.
        final String label = buffer.append("我的邀请码\nQRB").append(app.getCurrentUser().getUser_id()).toString();
        Bitmap watermarkBitmap = BitmapUtils.addTextWatermark(compositeBitmap, label);

        // WEIXIN takes the bitmap directly, WEIXIN_CIRCLE needs it saved to a file first, and
        // every other target goes through ShareUtils.shareImage.
        if (share_media == SHARE_MEDIA.WEIXIN) {
            ShareUtil.share(activity, share_media, "YOUR_WECHAT_APP_ID", "", desc, desc, watermarkBitmap);

        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            File midFile = BitmapUtils.saveBitmapToFile(activity, watermarkBitmap);
            ShareUtil.shareImage(activity, desc, midFile);

        } else {
            ShareUtils.shareImage(activity, share_media, desc, watermarkBitmap, null);
        }
    }

    /**
     * These static methods give other classes access to inviteCode and to the private sharePicture
     * and shareBitmap methods.
     */
    public static String getInviteCode(YunKongInviteFriendsFragment fragment) {
        return fragment.inviteCode;
    }

    public static void shareTo(YunKongInviteFriendsFragment fragment, SHARE_MEDIA media, String url, String desc) {
        fragment.sharePicture(media, url, desc);
    }

    public static void shareBitmap(YunKongInviteFriendsFragment fragment, String desc, SHARE_MEDIA media, String url, Bitmap bitmap) {
        fragment.shareBitmap(desc, media, url, bitmap);
    }
}
