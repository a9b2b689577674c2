/*
 * Builds a three-page gallery of invitation cards that the user can save to the gallery or share,
 * each showing the user's earnings, invite code and a QR code for a download or share link.
 * initData inflates the pages, fills them through setUserCash, wires the pager, tab indicator and
 * click handlers, and then asks the server for share captions. The share button picks a random
 * caption, appends the link and copies it to the clipboard. It then shares a snapshot of the
 * visible card and reports the share to the server, so the pager's current item decides which card
 * is captured.
 */
package com.ly.qrb.view.activity.wallet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ly.qrb.R;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.adapter.ErCodePagerAdapter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import app.network.ApiClient;
import app.util.BitmapUtils;
import app.util.ClipboardCopier;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ScreenSizeUtils;
import app.util.ShareImageHelper;
import app.util.ShareUtil;
import app.util.ToastUtils;

import wallet.listeners.ShareErCodeSubscriber;
import wallet.listeners.SharePageChangeListener;
import wallet.listeners.SharePyqSubscriber;
import wallet.listeners.ShareResultListener;
import wallet.listeners.ShareTabAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ShareErCodeActivity extends BaseActivity implements View.OnClickListener {
    //app下载链接
    public static final String DOWNLOAD_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ly.qrb";
    //标签图片
    public static final int[] TAB_IMAGES = {
            R.mipmap.tab_img1, R.mipmap.tab_img2, R.mipmap.tab_img3
    };
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.magic)
    public MagicIndicator magicIndicator;
    @BindView(R.id.btn_save_ercode)
    public TextView btnSaveErcode;
    @BindView(R.id.btn_share)
    public TextView btnShare;
    @BindView(R.id.jt_left)
    public TextView jtLeft;
    @BindView(R.id.jt_right)
    public TextView jtRight;
    @BindView(R.id.im_item_back)
    public ImageView imItemBack;
    /**
     * Captions for the share action; while this is null or empty, sharing copies nothing to the
     * clipboard and passes an empty caption.
     */
    public ArrayList<String> shareTexts;
    public UserEntity user;
    public ErCodePagerAdapter pagerAdapter;
    public List<View> pageViews;
    //友盟分享
    public UMShareListener shareListener = new ShareResultListener(this);

    /**
     * Static access to the tab images for code that has no instance field at hand.
     */
    public static int[] getTabImages() {
        return TAB_IMAGES;
    }

    @Override
    public String getTitleText() {
        return "晒收入";
    }

    /**
     * 加载指示器
     */
    public void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new ShareTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 设置页面滑动监听
     */
    public void setupPageListener() {
        viewpager.addOnPageChangeListener(new SharePageChangeListener(this));
    }

    /**
     * 分享后通知服务器
     */
    public void reportShareToken() {
        // Without a token the server is not told about the share; the share itself has already
        // happened by the time this runs.
        if (app.getToken() == null) return;
        String queryStr = "token=" + app.getToken();
        ApiClient.getInstance(this)
                .api
                .shareBalanceTask(queryStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareErCodeSubscriber(this));
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // The captions request needs a logged-in user with a token; otherwise shareTexts stays as
        // it was and sharing goes ahead without a caption.
        if(app.getCurrentUser() == null || app.getCurrentUser().getToken()==null) return;
        String queryStr = "token=" + app.getCurrentUser().getToken();
        ApiClient.getInstance(this)
                .api
                .getShareCopyWriter(queryStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SharePyqSubscriber(this));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results coming back from share targets are passed on to the share library as well, since
        // its listener is only called through this path.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back and the back image both finish with result code 13, so the caller gets the same
        // result either way.
        setResult(13);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_item_back:
                setResult(13);
                finish();
                break;
            case R.id.jt_left:
                int pre = viewpager.getCurrentItem();
                if (pre <= pageViews.size() - 1) {
                    viewpager.setCurrentItem(pre - 1);
                }
                jtRight.setEnabled(true);
                break;
            case R.id.jt_right:
                int next = viewpager.getCurrentItem();
                pageViews.size();
                if (next <= pageViews.size() - 1) {
                    viewpager.setCurrentItem(next + 1);
                }
                jtLeft.setEnabled(true);
                break;
            case R.id.btn_save_ercode:
                // The file name is the current time in milliseconds plus "_ttt.jpg", so each save
                // produces a new file instead of overwriting the last one.
                File afile = ShareImageHelper.saveBitmapToFile(this, getCurrentPageBitmap(), System.currentTimeMillis() + "_ttt.jpg");
                if (afile == null) {
                    ToastUtils.showLongText(this, "图片保存失败");
                    break;
                }
                // A media-scanner broadcast for the saved file makes it appear in the device
                // gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(afile);
                intent.setData(uri);
                sendBroadcast(intent);
                ToastUtils.showLongText(this, "图片保存成功");
                break;
            case R.id.btn_share:
                // With no share URL the click is ignored completely: nothing is copied, saved,
                // shared or reported.
                if (TextUtils.isEmpty(app.getShareUrl())) return;
                String url = app.getShareUrl();
                // The preference is stored as an object and parsed through its string form; a
                // value of 1 swaps the share URL for the download URL.
                int CIRCLE_SHARE = Integer.parseInt(PrefsHelper.getValue(this, "WEIXIN_CIRCLE_SHARE", 0).toString());
                if (CIRCLE_SHARE == 1) {
                    url= PrefsHelper.getValue(this, "DOWNLOAD_URL_TYPE", ShareErCodeActivity.DOWNLOAD_URL).toString();
                }
                final StringBuffer sb = new StringBuffer();
                if (shareTexts !=null &&shareTexts.size()>0) {
                    // The index is reduced modulo the list size; with three captions, a draw of 7
                    // gives 7 % 3 = 1, the second caption, followed directly by the URL.
                    int random = Math.abs(getRandom().nextInt())%shareTexts.size();
                    Logger.log("-----------","随机数字"+random);
                    sb.append(shareTexts.get(random));
                    sb.append(url);
                    ClipboardCopier.copyToClipboard(this,sb.toString());
                }
                // The card on the visible page is saved again under a new timestamped name and
                // shared along with the caption.
                File file = ShareImageHelper.saveBitmapToFile(this, getCurrentPageBitmap(), System.currentTimeMillis() + "_ttt.jpg");
                ShareUtil.shareImage(activity, sb.length() == 0 ? "" : sb.toString(), file);
                reportShareToken();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The share library's resources for this activity are released when it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void initData() {
        user = app.getCurrentUser();
        pageViews = new ArrayList<>();
        // The pages are inflated without a parent; the pager adapter is given them in this order,
        // which matches TAB_IMAGES.
        View page1 = LayoutInflater.from(this).inflate(R.layout.layout_share1, null);
        View page2 = LayoutInflater.from(this).inflate(R.layout.layout_share2, null);
        View page3 = LayoutInflater.from(this).inflate(R.layout.layout_share3, null);
        setUserCash(page1);
        setUserCash(page2);
        setUserCash(page3);
        pageViews.add(page1);
        pageViews.add(page2);
        pageViews.add(page3);
        // The adapter is set before the indicator and page listener are attached, and the caption
        // request runs last, once the pages are on screen.
        pagerAdapter = new ErCodePagerAdapter(pageViews, this);
        viewpager.setAdapter(pagerAdapter);
        setupIndicator();
        setupPageListener();
        setClickListeners();
        refreshUserInfo();
    }

    public void setUserCash(View par) {
        TextView tvCash = par.findViewById(R.id.tv_user_cash1);
        //我的邀请码
        TextView tvInviteCode = par.findViewById(R.id.tv_invite_code);
        // Earnings and invite code are filled in only for a logged-in user with a balance above
        // zero; otherwise the layout's own text stays. A balance of 12.5 shows as "我又赚了12.5元", and
        // the invite code is "QRB" followed by the user id.
        if (user != null) {
            if (0.0 < user.getBalance()) {
                tvCash.setText("我又赚了" + user.getBalance() + "元");
                tvInviteCode.setText(Html.fromHtml(String.format("<font color='#3A3A3A'>我的邀请码</font><br/><big><font color='#FE7710'>QRB%s</font></big>",user.getUser_id())));
            }
        }
        ImageView imgUserErCode = par.findViewById(R.id.img_user_ercode);
        //二维码图片
        String url = app.getShareUrl();
        // This preference key is separate from the one the share button reads; when it is 1, the
        // QR code encodes the download URL instead of the share URL.
        int circleShare =  Integer.parseInt(PrefsHelper.getValue(this, "DOWNLOAD_TYPE", 0).toString());
        if (circleShare == 1) {
            url = PrefsHelper.getValue(this, "DOWNLOAD_URL_TYPE", ShareErCodeActivity.DOWNLOAD_URL).toString();
        }
        // The QR code is drawn at 90 dp, converted to pixels for this screen.
        ShareImageHelper.loadQrCode(url, imgUserErCode, ScreenSizeUtils.dp2px(this.activity, 90.0F));
    }
    //获取当前页面截图
    public Bitmap getCurrentPageBitmap() {
        int currentItem = viewpager.getCurrentItem();
        // Only the ll_yaoqing_card part of the page is captured, and it must be a LinearLayout,
        // because of the cast.
        return BitmapUtils.fromView(ShareErCodeActivity.this, (LinearLayout) pageViews.get(currentItem).findViewById(R.id.ll_yaoqing_card));
    }
    public Random random;
    public Random getRandom() {
        // The Random is created on first use and then reused; the check is repeated inside the
        // lock so that only one instance is ever assigned.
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
     * One listener, this activity's onClick, handles all five controls by view id.
     */
    public void setClickListeners() {
        jtLeft.setOnClickListener(this);
        jtRight.setOnClickListener(this);
        btnSaveErcode.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        imItemBack.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ercode_share;
    }

    @Override
    public void initView() {
    }

}
